package unnamed

import com.obsadex.ringelves.repository.bean.LoginInfoModel
import com.cssq.base.net.BaseResponse

import java.util.HashMap

/**
 * 游客登录
 */
internal fun registerTouristRequest(map: HashMap<String, Any>): suspend () -> BaseResponse<LoginInfoModel> =
    { ApiClient.getApiService().loginRegisterTourist(map) }
