/*
 * Suspends while passing params unchanged to ApiClient.service.doCenterCenterInfo and returns its
 * CenterInfoBean response directly.
 */
package unnamed

import com.obsadex.ringelves.repository.bean.CenterInfoBean
import com.cssq.base.net.BaseResponse

suspend fun doCenterCenterInfo(params: HashMap<String, Any>): BaseResponse<CenterInfoBean> =
    ApiClient.service.doCenterCenterInfo(params)
