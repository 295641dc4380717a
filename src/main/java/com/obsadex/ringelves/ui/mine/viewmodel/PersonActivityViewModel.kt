package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.ToastUtil
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.App
import com.obsadex.ringelves.repository.bean.CenterInfoBean
import com.obsadex.ringelves.repository.bean.LoginInfoModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.ApiClient
import unnamed.centerUpdateInfoCall
import unnamed.MineRepository
import unnamed.UserSettings
import unnamed.handleFailure
import unnamed.ifSuccess
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The profile page: the user centre info, its edits on the server, log out and account cancelling. */
class PersonActivityViewModel : BaseViewModel<MineRepository>() {

    private val centerInfo = MutableLiveData<CenterInfoBean>()
    private val restartEvent = MutableLiveData<Boolean>()
    private val finishEvent = MutableLiveData<Unit>()
    private val constellationList = MutableLiveData(App.instance.resources.getStringArray(R.array.constellations).toList())

    /** Loads and edits run one at a time, in the order made: a load answered before an edit cannot land after it. */
    private val requests = Mutex()

    fun getCenterInfo(): LiveData<CenterInfoBean> = centerInfo

    /** True once the session has changed under the page: the main screen opens again. */
    fun getRestartEvent(): LiveData<Boolean> = restartEvent

    fun getFinishEvent(): LiveData<Unit> = finishEvent

    fun getConstellationList(): LiveData<List<String>> = constellationList

    fun loadPersonInfo() = refreshPersonInfo()

    fun refreshPersonInfo() {
        viewModelScope.launch {
            requests.withLock { repository.getCenterInfo(HashMap()).ifSuccess { centerInfo.value = it }.handleFailure() }
        }
    }

    /** 1 男, 2 女. */
    fun updateGender(gender: Int) = update("gender", gender)

    fun updateBirthday(date: Date) = updateBirthday(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date))

    fun updateBirthday(birth: String) = update("birth", birth)

    fun updateConstellation(constellation: String) = update("constellation", constellation)

    /** The server answers an edit with the updated info. */
    private fun update(key: String, value: Any) {
        viewModelScope.launch {
            requests.withLock { ApiClient.request { centerUpdateInfoCall(hashMapOf(key to value)) }.ifSuccess { centerInfo.value = it }.handleFailure() }
        }
    }

    /** Logging out signs in as a tourist, then the page gives way to the main screen. */
    fun logout(onSuccess: () -> Unit) {
        viewModelScope.launch {
            repository.logout().ifSuccess {
                UserSettings.saveLoginInfo(it)
                onSuccess()
                backToMain()
            }.handleFailure()
        }
    }

    /** Once the server has deleted the account, its session gives way to a tourist's (or to none). */
    fun cancelAccount() {
        viewModelScope.launch {
            repository.unregister(HashMap()).ifSuccess {
                UserSettings.saveLoginInfo(repository.logout().data ?: LoginInfoModel())
                ToastUtil.showShort("注销成功！")
                backToMain()
            }.handleFailure()
        }
    }

    private fun backToMain() {
        restartEvent.value = true
        finishEvent.value = Unit
    }
}
