/*
 * Requests page 1 of a rank list, 20 items, in viewModelScope, and passes the first item's cover
 * image URL to the caller; failures go to handleFailure.
 */
package com.obsadex.ringelves.ui.ranking.viewmodel

import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.RingRepository
import unnamed.handleFailure
import unnamed.handleSuccess

class XreeRankViewModel : BaseViewModel<RingRepository>() {

    // 加载榜单封面图
    fun getRankCover(rankType: Int, onSuccess: (String) -> Unit) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["id"] = rankType
            params["page"] = 1
            params["pageSize"] = 20
            params["rankType"] = rankType

            // id and rankType carry the same value. onSuccess runs once with the first item's
            // imgurl, or with "" when that is null. A null or empty list never calls it.
            repository.fetchRankList(params).handleSuccess {
                if (!it.data.isNullOrEmpty()) {
                    val first = it.data[0]
                    onSuccess(first.imgurl ?: "")
                }
            }.handleFailure()
        }
    }
}
