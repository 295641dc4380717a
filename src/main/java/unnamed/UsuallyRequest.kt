/*
 * Wraps the getUsually API call in a suspend lambda.
 */
package unnamed

import com.obsadex.ringelves.repository.bean.UsuallyListBean
import com.cssq.base.net.BaseResponse

import java.util.HashMap

/**
 * Returns the call's BaseResponse unchanged.
 */
internal fun usuallyRequest(map: HashMap<String, Any>): suspend () -> BaseResponse<UsuallyListBean> =
    { ApiClient.getApiService().getUsually(map) }
