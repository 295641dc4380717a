/*
 * Passes the caller's parameter map straight to the API's getScenes request, returning its result.
 */
package unnamed

import java.util.HashMap

suspend fun getScenesCall(params: HashMap<String, Any>) =
    ApiClient.getApi().getScenes(params)
