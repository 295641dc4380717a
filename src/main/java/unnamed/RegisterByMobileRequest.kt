package unnamed

import com.obsadex.ringelves.repository.bean.LoginInfoModel
import com.cssq.base.net.BaseResponse

import java.util.HashMap

/**
 * 手机号登录
 */
internal fun registerByMobileRequest(map: HashMap<String, Any>): suspend () -> BaseResponse<LoginInfoModel> =
    { ApiClient.getApiService().registerByMobile(map) }
