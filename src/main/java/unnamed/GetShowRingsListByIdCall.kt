/*
 * Passes the caller's parameter map straight to the API's getShowRingsListById request, returning
 * its result.
 */
package unnamed

import java.util.HashMap

suspend fun getShowRingsListByIdCall(params: HashMap<String, Any>) =
    ApiClient.getApi().getShowRingsListById(params)
