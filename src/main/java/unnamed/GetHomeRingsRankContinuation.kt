package unnamed

import com.obsadex.ringelves.repository.bean.RinkingListBean
import com.cssq.base.net.BaseResponse

/**
 * out List makes the payload read-only here; callers cannot add RinkingListBean elements.
 */
suspend fun getHomeRingsRank(params: HashMap<String, Any>): BaseResponse<out List<RinkingListBean>> =
    ApiClient.service.getHomeRingsRank(params)
