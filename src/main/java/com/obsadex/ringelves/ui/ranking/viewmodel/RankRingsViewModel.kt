package com.obsadex.ringelves.ui.ranking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import kotlinx.coroutines.launch
import unnamed.RingRepository
import unnamed.handleFailure
import unnamed.handleSuccess

/** One ranking's rings from the server, a page at a time, in rank order. */
class RankRingsViewModel : BaseViewModel<RingRepository>() {

    /** The last page loaded: its number and its rings. */
    val page = MutableLiveData<Pair<Int, List<RingtoneBean>>>()

    fun load(rankType: Int, page: Int) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>("id" to rankType, "rankType" to rankType, "page" to page, "pageSize" to PAGE_SIZE)
            repository.fetchRankList(params).handleSuccess { result ->
                this@RankRingsViewModel.page.value = page to result.data.orEmpty().map {
                    RingtoneBean(it.id, it.audiourl, it.imgurl, it.title, it.singer, it.duration, it.listencount, it.aword)
                }
            }.handleFailure()
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
