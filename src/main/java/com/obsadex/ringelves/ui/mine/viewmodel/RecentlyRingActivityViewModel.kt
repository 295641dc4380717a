/*
 * Backs the recently-rung screen with history entries, a more-sheet menu and a history count, each
 * held in LiveData. Every method launches on viewModelScope, so results are assigned on the main
 * thread and pending work is cancelled when the ViewModel is cleared.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.db.table.RingHistoryEntity
import com.obsadex.ringelves.ui.RingtoneMenuHelper
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.cssq.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.AppRepository
import unnamed.RingHistoryRepository

class RecentlyRingActivityViewModel : BaseViewModel<AppRepository>() {

    private val historyList = MutableLiveData<List<RingHistoryEntity>>()
    val recentlyRingList: LiveData<List<RingHistoryEntity>> = historyList

    val moreSheetList = MutableLiveData<List<MoreSheetBean>>()

    var ringCount = MutableLiveData<Int>()
        private set

    /**
     * A null result from getAll leaves the previous list in place, while an empty result is posted
     * as an empty list.
     */
    fun getList() {
        viewModelScope.launch {
            RingHistoryRepository.getAll()?.let {
                historyList.value = it.toList()
            }
        }
    }

    /**
     * Deleting changes only the stored history; recentlyRingList and ringCount keep their old
     * values until getList or getRecentlyRing runs again.
     */
    fun deleteData(entity: RingHistoryEntity) {
        viewModelScope.launch {
            RingHistoryRepository.delete(entity)
        }
    }


    fun deleteMultiData(entities: Array<RingHistoryEntity>) {
        viewModelScope.launch {
            RingHistoryRepository.deleteAll(entities)
        }
    }


    fun getMoreData() {
        viewModelScope.launch {
            moreSheetList.value = RingtoneMenuHelper.buildOwnMoreSheet()
        }
    }

    fun getRecentlyRing() {
        viewModelScope.launch {
            ringCount.value = RingHistoryRepository.getCount()
        }
    }

}
