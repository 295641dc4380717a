/*
 * Wraps the theme-banner API call for deferred execution.
 */
package unnamed

import com.obsadex.ringelves.repository.bean.ThemeFreeBannerBean
import com.cssq.base.net.BaseResponse

import java.util.HashMap

/**
 * Passes the map as it stands when invoked.
 */
internal fun themeBannerRequest(map: HashMap<String, Any>): suspend () -> BaseResponse<ThemeFreeBannerBean> =
    { ApiClient.getApiService().getThemeBanner(map) }
