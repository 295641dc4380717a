/*
 * Passes the caller's parameter map straight to the API's getSingers request, returning its
 * result.
 */
package unnamed

import java.util.HashMap

suspend fun getSingersCall(params: HashMap<String, Any>) =
    ApiClient.getApi().getSingers(params)
