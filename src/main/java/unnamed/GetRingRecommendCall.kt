/*
 * Passes the caller's parameter map straight to the API's getRingRecommend request, returning its
 * result.
 */
package unnamed

import java.util.HashMap

suspend fun getRingRecommendCall(params: HashMap<String, Any>) =
    ApiClient.getApi().getRingRecommend(params)
