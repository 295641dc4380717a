package unnamed

import com.obsadex.ringelves.repository.bean.ServiceRingBillBean
import com.cssq.base.net.BaseResponse

/**
 * out List accepts any List subtype of ServiceRingBillBean, readable but not writable.
 */
suspend fun getRingBell(params: HashMap<String, Any>): BaseResponse<out List<ServiceRingBillBean>> =
    ApiClient.service.getRingBell(params)
