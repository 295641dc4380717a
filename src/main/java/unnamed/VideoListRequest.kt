package unnamed

import com.obsadex.ringelves.repository.bean.VideoData
import com.cssq.base.net.BaseResponse

import java.util.HashMap

/**
 * 视频列表
 */
internal fun videoListRequest(map: HashMap<String, Any>): suspend () -> BaseResponse<VideoData> =
    { ApiClient.getApiService().getVideoList(map) }
