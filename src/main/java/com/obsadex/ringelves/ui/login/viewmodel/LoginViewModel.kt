/*
 * Runs the login screens' server calls in viewModelScope through ApiClient.request. sendCode
 * reports only success, through its callback. Both kinds of login pass through login, which stores
 * the granted LoginInfoModel with UserSettings and then posts it on loggedIn. Failures of any call
 * are handed to handleFailure.
 */
package com.obsadex.ringelves.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.cssq.base.net.BaseResponse
import com.obsadex.ringelves.repository.bean.LoginInfoModel
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.AppRepository
import unnamed.UserSettings
import unnamed.handleFailure
import unnamed.ifSuccess
import unnamed.registerByMobileRequest
import unnamed.registerTouristRequest
import unnamed.sendVerifyCode

/** The login screens' server calls; a login the server grants becomes the stored session. */
class LoginViewModel : BaseViewModel<AppRepository>() {

    /**
     * Set once for each granted login; the screens close when it changes.
     */
    val loggedIn = MutableLiveData<LoginInfoModel>()

    /** Asks the server to text a verification code to the mobile. */
    fun sendCode(mobile: String, onSent: () -> Unit) {
        viewModelScope.launch {
            // onSent runs only when the server accepts; anything else goes to handleFailure.
            ApiClient.request { sendVerifyCode(hashMapOf("mobile" to mobile)) }.ifSuccess { onSent() }.handleFailure()
        }
    }

    /**
     * The call is built here with the mobile and code as its body, and runs only inside login.
     */
    fun loginByMobile(mobile: String, code: String) = login(registerByMobileRequest(hashMapOf("mobile" to mobile, "code" to code)))

    /**
     * A tourist login sends an empty body.
     */
    fun loginAsTourist() = login(registerTouristRequest(HashMap()))

    private fun login(call: suspend () -> BaseResponse<LoginInfoModel>) {
        viewModelScope.launch {
            ApiClient.request(call).ifSuccess {
                // The session is saved before loggedIn changes, so observers that close screens
                // find it stored.
                UserSettings.saveLoginInfo(it)
                loggedIn.value = it
            }.handleFailure()
        }
    }
}
