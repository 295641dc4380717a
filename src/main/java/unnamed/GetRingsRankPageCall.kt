/*
 * Passes the caller's parameter map straight to the API's getRingsRankPage request, returning its
 * result.
 */
package unnamed

import java.util.HashMap

suspend fun getRingsRankPageCall(params: HashMap<String, Any>) =
    ApiClient.getApi().getRingsRankPage(params)
