package unnamed

import com.cssq.base.net.BaseResponse

/**
 * Carries only out Any, so callers get no typed payload from this check.
 */
suspend fun doCenterCheckMobileVerifyCode(params: HashMap<String, Any>): BaseResponse<out Any> =
    ApiClient.service.doCenterCheckMobileVerifyCode(params)
