package com.obsadex.ringelves.ui.main

import androidx.lifecycle.MutableLiveData
import com.cssq.base.base.BaseViewModel
import com.obsadex.ringelves.repository.bean.MemberInfo
import unnamed.MineRepository

/** State shared by MainActivity's tabs. */
class MainViewModel : BaseViewModel<MineRepository>() {

    val memberInfo = MutableLiveData<MemberInfo>()
}
