/*
 * Passes the caller's parameter map straight to the API's centerUpdatePassword request, returning
 * its result.
 */
package unnamed

import java.util.HashMap

suspend fun centerUpdatePasswordCall(params: HashMap<String, Any>) =
    ApiClient.getApi().centerUpdatePassword(params)
