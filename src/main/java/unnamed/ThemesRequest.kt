/*
 * Wraps the themes API call in a suspend lambda.
 */
package unnamed

import com.obsadex.ringelves.repository.bean.ThemesBean
import com.cssq.base.net.BaseResponse

import java.util.HashMap

/**
 * No request happens before invocation.
 */
internal fun themesRequest(map: HashMap<String, Any>): suspend () -> BaseResponse<ThemesBean> =
    { ApiClient.getApiService().getThemes(map) }
