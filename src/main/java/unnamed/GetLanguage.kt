/*
 * Forwards params to ApiClient.service.getLanguage and returns the LanguagesBean-typed response
 * unchanged, adding no handling.
 */
package unnamed

import com.obsadex.ringelves.repository.bean.LanguagesBean
import com.cssq.base.net.BaseResponse

suspend fun getLanguage(params: HashMap<String, Any>): BaseResponse<LanguagesBean> =
    ApiClient.service.getLanguage(params)
