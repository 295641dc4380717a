/*
 * Passes the caller's parameter map straight to the API's getSceneById request, returning its
 * result.
 */
package unnamed

import java.util.HashMap

suspend fun getSceneByIdCall(params: HashMap<String, Any>) =
    ApiClient.getApi().getSceneById(params)
