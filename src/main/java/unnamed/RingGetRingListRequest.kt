/*
 * Wraps the ring-list API call for later execution.
 */
package unnamed

import com.obsadex.ringelves.repository.bean.RingGetRingListBean
import com.cssq.base.net.BaseResponse

import java.util.HashMap

/**
 * Each invocation of the lambda sends a request.
 */
internal fun ringGetRingListRequest(map: HashMap<String, Any>): suspend () -> BaseResponse<RingGetRingListBean> =
    { ApiClient.getApiService().ringGetRingList(map) }
