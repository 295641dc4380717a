/*
 * Loads pages of ringtones for one banner ID through the repository and publishes them to the
 * screen as lists of RingtoneBean. loadRingtones sends page 1 to ringtoneFlow and any other page
 * to otherRingtoneFlow. Both are hot shared flows, so the screen must collect them before it asks
 * for data. categoryNameOf is a lookup on its own that turns a numeric category code into a
 * display label.
 */
package com.obsadex.ringelves.ui.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.RingtoneRepository
import com.obsadex.ringelves.repository.bean.RingGetRingCategoryColBean
import com.cssq.base.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class HomeBannerDetailViewModel : BaseViewModel<RingtoneRepository>() {

    /**
     * With no replay and no buffer, a list emitted while nothing is collecting is lost, and emit
     * suspends until the active collectors have taken the value.
     */
    private val ringtoneChannel = MutableSharedFlow<List<RingtoneBean>>()
    val ringtoneFlow: SharedFlow<List<RingtoneBean>> = ringtoneChannel.asSharedFlow()

    private val otherRingtoneChannel = MutableSharedFlow<List<RingtoneBean>>()
    val otherRingtoneFlow: SharedFlow<List<RingtoneBean>> = otherRingtoneChannel.asSharedFlow()
    fun loadRingtones(id: Int,page:Int,pageSize:Int){
        viewModelScope.launch {
            // The repository gets the request as a map keyed by "id", "page" and "pageSize", so
            // these key spellings must stay as they are.
            val request = HashMap<String, Any>()
            request["id"] = id
            request["page"] = page
            request["pageSize"] = pageSize
            val result = repository.getColorRingList(request)
            result.mapSuccess { ringList ->
                val datas = mutableListOf<RingtoneBean>()
                // If data is null, the loop is skipped and an empty list is still emitted. Each
                // null field becomes an empty string, and every entry is marked isCollection =
                // true.
                ringList.data?.forEach { ring ->
                    datas.add(
                        RingtoneBean(
                            id = ring.id ?: "",
                            url = ring.audiourl ?: "",
                            iconUrl = ring.imgurl ?: "",
                            musicName = ring.title ?: "",
                            singer = ring.singer ?: "",
                            duration = ring.duration ?: "",
                            playCount = ring.listencount ?: "",
                            desc = ring.aword ?: "",
                            isCollection = true,
                            ring
                        )
                    )
                }
                // the first page replaces the list, later pages are appended
                if (page == 1){
                    ringtoneChannel.emit(datas)
                }else{
                    otherRingtoneChannel.emit(datas)
                }
            }.handleError()
        }
    }

    /**
     * Any code missing from the table, for example 0, returns an empty string.
     */
    fun categoryNameOf(type: Int): String {
        return when (type) {
            317137 -> "网络流行"
            317141 -> "怀旧老歌"
            317145 -> "搞笑音乐"
            317149 -> "电子音乐"
            317153 -> "古风音乐"
            317157 -> "纯音乐"
            else -> ""
        }
    }

    private val categoryChannel = MutableSharedFlow<List<RingGetRingCategoryColBean>>()
    val categoryFlow: SharedFlow<List<RingGetRingCategoryColBean>> = categoryChannel.asSharedFlow()

}
