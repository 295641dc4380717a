/*
 * Delegates to ApiClient.service.vipList; the out-projected type admits a payload that is any
 * subtype of List<VipComboModel>.
 */
package unnamed

import com.obsadex.ringelves.repository.bean.VipComboModel
import com.cssq.base.net.BaseResponse

suspend fun vipList(params: HashMap<String, Any>): BaseResponse<out List<VipComboModel>> =
    ApiClient.service.vipList(params)
