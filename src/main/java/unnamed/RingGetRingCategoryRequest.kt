package unnamed

import com.obsadex.ringelves.repository.bean.RingGetRingCategoryBean
import com.cssq.base.net.BaseResponse

import java.util.HashMap

/**
 * 铃声分类，请求参数为空
 */
internal fun ringGetRingCategoryRequest(): suspend () -> BaseResponse<RingGetRingCategoryBean> =
    { ApiClient.getApiService().ringGetRingCategory(HashMap()) }
