/*
 * Forwards params to ApiClient.service.getRingHotWords, returning its HotWordResult response
 * without checking for success.
 */
package unnamed

import com.obsadex.ringelves.repository.bean.HotWordResult
import com.cssq.base.net.BaseResponse

suspend fun getRingHotWords(params: HashMap<String, Any>): BaseResponse<HotWordResult> =
    ApiClient.service.getRingHotWords(params)
