package unnamed

import com.obsadex.ringelves.repository.bean.RingGetRingInfoBean
import com.cssq.base.net.BaseResponse

import java.util.HashMap

/**
 * 获取铃声
 */
internal fun ringGetRingInfoRequest(map: HashMap<String, Any>): suspend () -> BaseResponse<RingGetRingInfoBean> =
    { ApiClient.getApiService().ringGetRingInfo(map) }
