/*
 * Passes the caller's parameter map straight to the API's getRingsRank request, returning its
 * result.
 */
package unnamed

import java.util.HashMap

suspend fun getRingsRankCall(params: HashMap<String, Any>) =
    ApiClient.getApi().getRingsRank(params)
