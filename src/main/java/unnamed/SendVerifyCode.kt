package unnamed

import com.cssq.base.net.BaseResponse

/**
 * Payload type is Any, so callers can read data only as Any.
 */
suspend fun sendVerifyCode(params: HashMap<String, Any>): BaseResponse<Any> =
    ApiClient.service.sendVerifyCode(params)
