package unnamed

import com.obsadex.ringelves.repository.bean.RinkingListBean
import com.cssq.base.net.BaseResponse

/**
 * The payload is a read-only List; callers cannot add RinkingListBean elements.
 */
suspend fun getHomeRingsRank(params: HashMap<String, Any>): BaseResponse<List<RinkingListBean>> =
    ApiClient.service.getHomeRingsRank(params)
