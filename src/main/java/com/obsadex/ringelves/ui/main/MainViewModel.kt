package com.obsadex.ringelves.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.obsadex.ringelves.repository.bean.MemberInfo
import kotlinx.coroutines.launch
import unnamed.MineRepository
import unnamed.UserSettings
import unnamed.handleFailure
import unnamed.ifSuccess

/** State shared by MainActivity's tabs. */
class MainViewModel : BaseViewModel<MineRepository>() {

    val memberInfo = MutableLiveData<MemberInfo>()

    /** With no session stored (a first start), signs in as a new tourist: the call logout makes. */
    fun registerTourist() {
        if (UserSettings.getToken().isNotEmpty()) return
        viewModelScope.launch {
            repository.logout().ifSuccess { UserSettings.saveLoginInfo(it) }.handleFailure()
        }
    }
}
