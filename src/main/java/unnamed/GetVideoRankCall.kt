/*
 * Passes the caller's parameter map straight to the API's getVideoRank request, returning its
 * result.
 */
package unnamed

import java.util.HashMap

suspend fun getVideoRankCall(params: HashMap<String, Any>) =
    ApiClient.getApi().getVideoRank(params)
