package unnamed

import com.cssq.base.net.BaseResponse

/**
 * Carries only Any, so callers get no typed payload from this check.
 */
suspend fun doCenterCheckMobileVerifyCode(params: HashMap<String, Any>): BaseResponse<Any> =
    ApiClient.service.doCenterCheckMobileVerifyCode(params)
