package unnamed

import com.obsadex.ringelves.repository.bean.LoginInfoModel
import com.cssq.base.net.BaseResponse

import java.util.HashMap

/**
 * 微信注册登录
 */
internal fun registerByWechatRequest(map: HashMap<String, Any>): suspend () -> BaseResponse<LoginInfoModel> =
    { ApiClient.getApiService().registerByWechat(map) }
