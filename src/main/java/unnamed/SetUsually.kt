package unnamed

import com.cssq.base.net.BaseResponse

/**
 * Payload is Any; callers must cast any result content themselves.
 */
suspend fun setUsually(params: HashMap<String, Any>): BaseResponse<Any> =
    ApiClient.service.setUsually(params)
