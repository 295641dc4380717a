package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.cssq.base.net.BaseResponse
import kotlinx.coroutines.launch
import unnamed.MineRepository

/** The one list of a Mine-tab screen, filled by the screen's loader; a failed call (null) keeps it. */
class RingListViewModel<T> : BaseViewModel<MineRepository>() {

    val list = MutableLiveData<List<T>>()

    fun load(loader: suspend MineRepository.() -> List<T>?) {
        viewModelScope.launch { repository.loader()?.let { list.value = it } }
    }
}

/** The reply's data, or null after showing its error. */
fun <T> BaseResponse<T>.dataOrToast(): T? = if (isSuccess()) data else null.also { handleError() }
