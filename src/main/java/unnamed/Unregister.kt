/*
 * Passes params to ApiClient.service.unregister unchanged; the Any payload gives callers nothing
 * typed.
 */
package unnamed

import com.cssq.base.net.BaseResponse

suspend fun unregister(params: HashMap<String, Any>): BaseResponse<Any> =
    ApiClient.service.unregister(params)
