package unnamed

import com.obsadex.ringelves.repository.bean.RingGetRingListBean
import com.cssq.base.net.BaseResponse

import java.util.HashMap

/**
 * 专题列表
 */
internal fun specialListRequest(map: HashMap<String, Any>): suspend () -> BaseResponse<RingGetRingListBean> =
    { ApiClient.getApiService().getSpecialList(map) }
