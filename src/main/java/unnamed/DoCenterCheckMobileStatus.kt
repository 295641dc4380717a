/*
 * Hands params unchanged to ApiClient.service.doCenterCheckMobileStatus and returns its
 * RegisterBean-typed response without inspecting it.
 */
package unnamed

import com.obsadex.ringelves.repository.bean.RegisterBean
import com.cssq.base.net.BaseResponse

suspend fun doCenterCheckMobileStatus(params: HashMap<String, Any>): BaseResponse<RegisterBean> =
    ApiClient.service.doCenterCheckMobileStatus(params)
