/*
 * Passes the caller's parameter map straight to the API's getColorRingSheetList request, returning
 * its result.
 */
package unnamed

import java.util.HashMap

suspend fun colorRingSheetListCall(params: HashMap<String, Any>) =
    ApiClient.getApi().getColorRingSheetList(params)
