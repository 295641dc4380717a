/*
 * Passes the caller's parameter map straight to the API's getShowRingsCategory request, returning
 * its result.
 */
package unnamed

import java.util.HashMap

suspend fun getShowRingsCategoryCall(params: HashMap<String, Any>) =
    ApiClient.getApi().getShowRingsCategory(params)
