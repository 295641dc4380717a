package unnamed

import com.obsadex.ringelves.repository.bean.SongListBean
import com.cssq.base.net.BaseResponse

import java.util.HashMap

/**
 * 列表铃声
 */
internal fun ringFreeGetRingListRequest(map: HashMap<String, Any>): suspend () -> BaseResponse<SongListBean> =
    { ApiClient.getApiService().ringFreeGetRingList(map) }
