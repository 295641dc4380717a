package unnamed

import com.cssq.base.net.BaseResponse

import java.util.HashMap

/**
 * 收藏铃声
 */
internal fun ringCollectRingRequest(map: HashMap<String, Any>): suspend () -> BaseResponse<Any> =
    { ApiClient.getApiService().ringCollectRing(map) }
