package unnamed

import com.obsadex.ringelves.repository.bean.VideoDetailBean
import com.cssq.base.net.BaseResponse

import java.util.HashMap

/**
 * 视频详情
 */
internal fun videoInfoRequest(map: HashMap<String, Any>): suspend () -> BaseResponse<VideoDetailBean> =
    { ApiClient.getApiService().getVideoInfo(map) }
