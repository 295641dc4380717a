/*
 * Passes the caller's parameter map straight to the API's getPutObjectSts request, returning its
 * result.
 */
package unnamed

import java.util.HashMap

suspend fun putObjectStsCall(params: HashMap<String, Any>) =
    ApiClient.getApi().getPutObjectSts(params)
