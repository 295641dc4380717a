package unnamed

import com.obsadex.ringelves.repository.bean.FavoriteRingResult
import com.cssq.base.net.BaseResponse

import java.util.HashMap

/**
 * 我的收藏
 */
internal fun myCollectRequest(map: HashMap<String, Any>): suspend () -> BaseResponse<FavoriteRingResult> =
    { ApiClient.getApiService().myCollect(map) }
