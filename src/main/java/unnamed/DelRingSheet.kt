/*
 * Suspends while forwarding params unchanged to ApiClient.service.delRingSheet; the payload is
 * untyped Any.
 */
package unnamed

import com.cssq.base.net.BaseResponse

suspend fun delRingSheet(params: HashMap<String, Any>): BaseResponse<Any> =
    ApiClient.service.delRingSheet(params)
