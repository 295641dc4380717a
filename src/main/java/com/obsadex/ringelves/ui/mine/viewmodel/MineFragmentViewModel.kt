/*
 * Gathers the counts and account data for a "mine" screen and publishes each result to a LiveData
 * field that the UI observes. Every method starts its work in viewModelScope, so nothing is posted
 * after the view model is cleared. Network data comes from the repository and is unwrapped with
 * ifSuccess. Local counts come from the counter objects and LocalRingUtil. Member and login info
 * are also written to UserSettings. Unregistering runs unregister and then logout, in that order.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.bean.CenterInfoBean
import com.obsadex.ringelves.repository.bean.ColorRingListItemBean
import com.obsadex.ringelves.repository.bean.MemberInfo
import com.obsadex.ringelves.repository.bean.Singer
import com.obsadex.ringelves.repository.bean.VipTypeBean
import com.obsadex.ringelves.util.LocalRingUtil
import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.LogUtil
import com.cssq.base.util.ToastUtil
import com.google.gson.Gson
import kotlinx.coroutines.launch
import unnamed.DownRingCounter
import unnamed.MineRepository
import unnamed.RecentRingCounter
import unnamed.UserSettings
import unnamed.handleFailure
import unnamed.ifFailure
import unnamed.ifSuccess

class MineFragmentViewModel: BaseViewModel<MineRepository>() {
    private val vipTypeList = MutableLiveData<List<VipTypeBean>>()
    val recentlyRingCount = MutableLiveData<Int>()
    val downRingCount = MutableLiveData<Int>()
    private val colorRing = MutableLiveData<ColorRingListItemBean>()
    private val colorRingBackup = MutableLiveData<ColorRingListItemBean>()
    private val singer = MutableLiveData<Singer>()
    val localRingCountLive = MutableLiveData<Int>()
    val usuallyRingTotal = MutableLiveData<Int>()
    val ringBillCount = MutableLiveData<Int>()
    /**
     * Only loadInfo writes this private holder, and observers get the read-only centerInfoLive
     * view of it.
     */
    private val _centerInfo = MutableLiveData<CenterInfoBean>()
    val centerInfoLive: LiveData<CenterInfoBean> = _centerInfo

    val logoutSuccess = MutableLiveData<Boolean>()
    val unregisterSuccess = MutableLiveData<Boolean>()
    val memberInfo = MutableLiveData<MemberInfo>()

    fun loadVipInfo() {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            // The member info is saved to UserSettings before it is posted, so the stored settings
            // and the observed value match.
            repository.getVipInfo(params).ifSuccess {
                UserSettings.saveMemberInfo(it)
                memberInfo.value = it
            }.handleFailure()
        }
    }

    fun loadInfo() {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            repository.getCenterInfo(params).ifSuccess {
                _centerInfo.value = it
            }.handleFailure()
        }
    }

    fun loadRecentlyRingCount() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the value can be set directly instead
            // of through postValue.
            recentlyRingCount.value = RecentRingCounter.count()
        }
    }

    fun loadDownRingCount() {
        viewModelScope.launch {
            downRingCount.value = DownRingCounter.count()
        }
    }

    fun loadRingBillCount() {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            repository.loadRingOrder(params).ifSuccess {
                // The bill count is the size of the returned list and not a separate total field.
                ringBillCount.value = it.size
            }.handleFailure()
        }
    }

    fun loadUsuallyRingCount() {
        viewModelScope.launch {
            // first page of up to 100 items, only the total is used
            val params = HashMap<String, Any>()
            params["type"] = 1
            params["page"] = 1
            params["pageSize"] = 100
            repository.getUsuallyList(params).ifSuccess {
                // The response's total is published, not the number of items in the page that was
                // requested.
                usuallyRingTotal.value = it.total
            }.handleFailure()
        }
    }

    fun loadLocalRingCount(context: Context) {
        viewModelScope.launch {
            val list = LocalRingUtil.getLocalRingList(context)
            // The whole list is serialized to JSON on each call, and then the size is posted.
            LogUtil.d("ringlog","本地铃声:"+ Gson().toJson(list))
            localRingCountLive.value = list.size
        }
    }

    /**
     * 注销登录
     */
    fun logout(onSuccess: () -> Unit) {
        viewModelScope.launch {
            repository.logout().ifSuccess {
                // The login info that logout returns is saved before logoutSuccess is set and
                // onSuccess runs, so the callback sees the updated settings.
                UserSettings.saveLoginInfo(it)
                logoutSuccess.value = true
                onSuccess()
            }.handleFailure()
        }
    }

    /**
     * 注销账号
     */
    fun unregister() {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            repository.unregister(params).ifSuccess {
                // Logout is called only after unregister succeeds. A failure at either step shows
                // the same toast and sets unregisterSuccess to false, so observers cannot tell
                // which step failed.
                repository.logout().ifSuccess {
                    UserSettings.saveLoginInfo(it)

                    ToastUtil.showShort("注销成功！")
                    unregisterSuccess.value = true
                }.ifFailure {
                    ToastUtil.showShort("注销失败")
                    unregisterSuccess.value = false
                }
            }.ifFailure {
                ToastUtil.showShort("注销失败")
                unregisterSuccess.value = false
            }
        }
    }
}
