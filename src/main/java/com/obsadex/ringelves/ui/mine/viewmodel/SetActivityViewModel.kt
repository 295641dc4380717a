/*
 * Logs the user out through AppRepository and signals success through logoutState and an optional
 * callback.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.bean.LoginInfoModel
import com.cssq.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.AppRepository
import unnamed.LoginSession
import unnamed.checkResult
import unnamed.onSuccess

class SetActivityViewModel : BaseViewModel<AppRepository>() {

    val logoutState = MutableLiveData<Boolean>()
    val logoutDone = MutableLiveData<Boolean>()


    /**
     * On success, the returned login info is first saved through LoginSession, then logoutState is
     * set to true, and only then does onSuccess run.
     */
    fun logout(onSuccess: () -> Unit ={}) {
        viewModelScope.launch {
            repository.logout()
                .onSuccess<LoginInfoModel> {
                    LoginSession.saveLogin(it)
                    logoutState.value = true
                    onSuccess()
                }.checkResult()
        }
    }

}
