/*
 * Fetches the VIP plans from the server on viewModelScope and publishes them through a LiveData
 * that VipActivity observes.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.obsadex.ringelves.repository.bean.VipComboModel
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.MineRepository
import unnamed.handleFailure
import unnamed.ifSuccess
import unnamed.vipList

/** The VIP page's plans, as the server lists them. */
class VipActivityViewModel : BaseViewModel<MineRepository>() {

    val plans = MutableLiveData<List<VipComboModel>>()

    fun loadPlans() {
        viewModelScope.launch {
            // plans is not touched on failure, so any earlier list stays.
            ApiClient.request { vipList(HashMap()) }.ifSuccess { plans.value = it }.handleFailure()
        }
    }
}
