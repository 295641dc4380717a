package unnamed

import com.obsadex.ringelves.repository.bean.CallVideoCategoryList
import com.cssq.base.net.BaseResponse

import java.util.HashMap

/**
 * 查询视频分类
 */
internal fun videoCategoryRequest(map: HashMap<String, Any>): suspend () -> BaseResponse<CallVideoCategoryList> =
    { ApiClient.getApiService().getVideoCategory(map) }
