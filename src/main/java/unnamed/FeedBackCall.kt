/*
 * Passes the caller's parameter map straight to the API's feedBack request, returning its result.
 */
package unnamed

import java.util.HashMap

suspend fun feedBackCall(params: HashMap<String, Any>) =
    ApiClient.getApi().feedBack(params)
