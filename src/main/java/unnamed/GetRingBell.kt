package unnamed

import com.obsadex.ringelves.repository.bean.ServiceRingBillBean
import com.cssq.base.net.BaseResponse

/**
 * The payload is a read-only List of ServiceRingBillBean.
 */
suspend fun getRingBell(params: HashMap<String, Any>): BaseResponse<List<ServiceRingBillBean>> =
    ApiClient.service.getRingBell(params)
