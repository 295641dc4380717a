package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.AppRepository
import unnamed.checkResult
import unnamed.onSuccess

class SetPasswordViewModel : BaseViewModel<AppRepository>() {

    private val passwordResult = MutableLiveData<Boolean>()
    val passwordResultLive: LiveData<Boolean> = passwordResult

    fun changePassword(newPassword: String, confirmPassword: String, oldPassword: String = "") {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()
            // Empty when the account has no password yet; the two new entries are passed as typed,
            // with no local check that they match (the server checks).
            params["oldPassword"] = oldPassword
            params["newPassword"] = newPassword
            params["confirmPassword"] = confirmPassword
            repository.changePassword(params)
                .onSuccess<Any> {
                    // Only ever set to true; a failed call leaves the previous value.
                    passwordResult.value = true
                }.checkResult()
        }
    }

}
