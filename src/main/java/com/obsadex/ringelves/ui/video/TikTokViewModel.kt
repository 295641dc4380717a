package com.obsadex.ringelves.ui.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.obsadex.ringelves.repository.bean.VideoBean
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.RingRepository
import unnamed.handleFailure
import unnamed.ifSuccess
import unnamed.ringCollectRingRequest
import unnamed.videoInfoRequest

/** The video pager's like button: collects (type 2) or un-collects a video, then reads it back. */
class TikTokViewModel : BaseViewModel<RingRepository>() {

    /** A page's video as the server has it after a like or unlike. */
    val changed = MutableLiveData<Pair<Int, VideoBean>>()

    fun like(position: Int, video: VideoBean, liked: Boolean) {
        val id = video.id.orEmpty()
        viewModelScope.launch {
            ApiClient.request(ringCollectRingRequest(hashMapOf("id" to id, "type" to 2, "isCollect" to if (liked) 1 else 2))).handleFailure()
            ApiClient.request(videoInfoRequest(hashMapOf("id" to id))).ifSuccess { changed.value = position to it }.handleFailure()
        }
    }
}
