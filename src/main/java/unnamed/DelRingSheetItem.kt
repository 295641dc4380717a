/*
 * Suspends while passing params as-is to ApiClient.service.delRingSheetItem, returning an
 * Any-typed response.
 */
package unnamed

import com.cssq.base.net.BaseResponse

suspend fun delRingSheetItem(params: HashMap<String, Any>): BaseResponse<Any> =
    ApiClient.service.delRingSheetItem(params)
