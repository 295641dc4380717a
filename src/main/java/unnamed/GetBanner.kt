/*
 * Passes params straight to ApiClient.service.getBanner, returning its FreeBannerBean response
 * exactly as received.
 */
package unnamed

import com.obsadex.ringelves.repository.bean.FreeBannerBean
import com.cssq.base.net.BaseResponse

suspend fun getBanner(params: HashMap<String, Any>): BaseResponse<FreeBannerBean> =
    ApiClient.service.getBanner(params)
