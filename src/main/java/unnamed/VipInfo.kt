/*
 * Returns ApiClient.service.vipInfo's MemberInfo response for the given params, with no extra
 * handling.
 */
package unnamed

import com.obsadex.ringelves.repository.bean.MemberInfo
import com.cssq.base.net.BaseResponse

suspend fun vipInfo(params: HashMap<String, Any>): BaseResponse<MemberInfo> =
    ApiClient.service.vipInfo(params)
