/*
 * Passes the caller's parameter map straight to the API's centerUpdateInfo request, returning its
 * result.
 */
package unnamed

import java.util.HashMap

suspend fun centerUpdateInfoCall(params: HashMap<String, Any>) =
    ApiClient.getApi().centerUpdateInfo(params)
