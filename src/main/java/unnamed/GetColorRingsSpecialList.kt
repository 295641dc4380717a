/*
 * Delegates to ApiClient.service.getColorRingsSpecialList with params untouched; the response
 * carries a RingGetRingListBean, not a bare list.
 */
package unnamed

import com.obsadex.ringelves.repository.bean.RingGetRingListBean
import com.cssq.base.net.BaseResponse

suspend fun getColorRingsSpecialList(params: HashMap<String, Any>): BaseResponse<RingGetRingListBean> =
    ApiClient.service.getColorRingsSpecialList(params)
