package com.obsadex.ringelves.ui.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.obsadex.ringelves.repository.bean.ColorRingListItemBean
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.RingRepository
import unnamed.getRingHotWords
import unnamed.handleFailure
import unnamed.ifFailure
import unnamed.ifSuccess
import unnamed.ringGetRingListRequest
import unnamed.videoListRequest

/** The search tab's data: the hot words, and the rings and videos the server finds for a keyword. */
class SearchActivityViewModel : BaseViewModel<RingRepository>() {

    /** Hot words as rows of the discovered list (the word is the musicName). */
    val hotWords = MutableLiveData<List<RingtoneBean>>()

    /** The keyword last searched; its results are null until the server answers. */
    var keyword: String? = null
        private set
    val rings = MutableLiveData<List<RingtoneBean>?>()
    val videos = MutableLiveData<List<VideoBean>?>()

    fun loadHotWords() {
        viewModelScope.launch {
            ApiClient.request { getRingHotWords(hashMapOf("pageSize" to 10)) }
                .ifSuccess { hotWords.value = it.list.orEmpty().map { word -> RingtoneBean(word, null, null, word, null, null, null, null) } }
                .handleFailure()
        }
    }

    fun search(keyword: String) {
        this.keyword = keyword
        rings.value = null
        videos.value = null
        val params = hashMapOf<String, Any>("keyword" to keyword, "page" to 1, "pageSize" to 20)
        viewModelScope.launch {
            ApiClient.request(ringGetRingListRequest(params)).ifSuccess { rings.value = it.data.orEmpty().map(::toRingtone) }
                .ifFailure { rings.value = emptyList() }.handleFailure()
            ApiClient.request(videoListRequest(params)).ifSuccess { videos.value = it.data.orEmpty() }
                .ifFailure { videos.value = emptyList() }.handleFailure()
        }
    }

    private fun toRingtone(ring: ColorRingListItemBean) = RingtoneBean(
        ring.id, ring.audiourl, ring.imgurl, ring.title, ring.singer, ring.duration, ring.listencount, ring.aword
    )
}
