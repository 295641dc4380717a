/*
 * Holds the device's audio list as a StateFlow that starts empty. loadLocalRing scans on
 * viewModelScope and replaces the value, and the derived count flow follows each new list.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.obsadex.ringelves.repository.bean.Song
import com.obsadex.ringelves.util.LocalRingUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The local rings: localRings the list, localRingCount how many. */
class LocalRingFragmentViewModel : BaseViewModel<Any>() {

    val localRings = MutableStateFlow<List<Song>>(emptyList())
    val localRingCount = localRings.map { it.size }

    fun loadLocalRing(context: Context) {
        // Each call replaces the whole list.
        viewModelScope.launch { localRings.value = LocalRingUtil.getLocalRingList(context) }
    }
}
