/*
 * Passes the caller's parameter map straight to the API's getColorRingSheet request, returning its
 * result.
 */
package unnamed

import java.util.HashMap

suspend fun colorRingSheetCall(params: HashMap<String, Any>) =
    ApiClient.getApi().getColorRingSheet(params)
