package com.obsadex.ringelves.ui.play.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.ToastUtil
import com.obsadex.ringelves.db.table.RingHistoryEntity
import com.obsadex.ringelves.repository.RingtoneRepository
import com.obsadex.ringelves.repository.bean.ColorRingListItemBean
import kotlinx.coroutines.launch
import snow.player.PlaybackState
import snow.player.PlayerClient
import snow.player.audio.MusicItem
import unnamed.ApiClient
import unnamed.getRingRecommendCall
import unnamed.RingHistoryDao
import unnamed.ifSuccess
import unnamed.ringCollectRingRequest
import unnamed.ringGetRingInfoRequest

/** The player screen's state, shared by PlayMusicActivity and its MusicFragment: the ring shown and whether it is collected. */
class PlayMusicViewModel : BaseViewModel<RingtoneRepository>() {

    private var musicId = ""
    private var musicItem: MusicItem? = null
    val favoriteLiveData = MutableLiveData<Boolean>()

    /** A ring the player is not on yet is fetched, with rings like it after it, and played. */
    fun setMusicId(id: String) {
        musicId = id
        if (id.isEmpty() || PlayerClient.playingMusicItem.value?.musicId == id) return
        viewModelScope.launch {
            ApiClient.request(ringGetRingInfoRequest(hashMapOf<String, Any>("id" to id))).ifSuccess { ring ->
                val like = ApiClient.request { getRingRecommendCall(hashMapOf<String, Any>("id" to id, "pageSize" to 20)) }.data?.data.orEmpty()
                PlayerClient.setPlaylist((listOf(ring) + like).map { it.toMusicItem() }, 0, true)
            }.handleError()
        }
    }

    fun setMusicItem(item: MusicItem) {
        musicItem = item
    }

    fun getCurrentMusicItem(): MusicItem? = musicItem

    /** Counts the taps on the heart, so a check sent before a tap doesn't undo it. */
    private var favoriteTaps = 0

    fun checkFavorite() {
        val id = musicId
        val taps = favoriteTaps
        viewModelScope.launch {
            ApiClient.request(ringGetRingInfoRequest(hashMapOf<String, Any>("id" to id))).ifSuccess {
                if (id == musicId && taps == favoriteTaps) favoriteLiveData.value = it.isCollect == "1"
            }
        }
    }

    fun toggleFavorite() {
        val collect = favoriteLiveData.value != true
        favoriteTaps++
        viewModelScope.launch {
            val params = hashMapOf<String, Any>("id" to musicId, "type" to 1, "isCollect" to if (collect) 1 else 2)
            ApiClient.request(ringCollectRingRequest(params)).ifSuccess {
                favoriteLiveData.value = collect
                ToastUtil.showShort(if (collect) "收藏成功" else "取消收藏成功")
            }.handleError()
        }
    }

    /** A tap that starts the ring playing counts one play in the history. */
    fun recordPlay() {
        val item = musicItem ?: return
        if (PlayerClient.playbackState.value != PlaybackState.PLAYING) return
        viewModelScope.launch {
            RingHistoryDao.insert(with(item) { RingHistoryEntity(musicId, title, artist, album, uri, iconUri, duration, playCount) })
        }
    }

    private fun ColorRingListItemBean.toMusicItem() = MusicItem.Builder().setMusicId(id).setTitle(title).setArtist(singer).setAlbum(aword)
        .setDuration(duration?.toIntOrNull() ?: 0).setPlayCount(listencount?.toIntOrNull() ?: 0).setUri(audiourl).setIconUri(imgurl).build()
}
