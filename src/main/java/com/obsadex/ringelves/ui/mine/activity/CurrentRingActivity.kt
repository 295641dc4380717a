/*
 * Lists the phone's current call, notification and alarm rings. loadData reads each default ring's
 * URI from RingtoneManager and its title from the media store, then hands the list to
 * RingListViewModel. The view model's list feeds CurrentRingAdapter.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.media.RingtoneManager
import android.provider.MediaStore
import com.cssq.base.base.AdBaseActivity
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityCurrentRingBinding
import com.obsadex.ringelves.repository.bean.SaveRingBean
import com.obsadex.ringelves.ui.mine.adapter.CurrentRingAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.RingListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The rings the phone uses now for calls, notifications and alarms, by their titles in the media store. */
class CurrentRingActivity : AdBaseActivity<RingListViewModel<SaveRingBean>, ActivityCurrentRingBinding>() {

    private val adapter = CurrentRingAdapter()

    override fun getLayoutId() = R.layout.activity_current_ring

    override fun initView() {
        titled(mDataBinding.titleBar, "当前铃声")
        mDataBinding.recyclerView.showList(adapter)
    }

    override fun initDataObserver() = mViewModel.list.observe(this) { adapter.setList(it) }

    override fun loadData() = mViewModel.load {
        // The media store queries run on the IO dispatcher, away from the main thread.
        withContext(Dispatchers.IO) {
            // Keys 1, 2 and 3 become SaveRingBean's type for call, notification and alarm. A slot
            // with no ring gives a null URI and is dropped by mapNotNull, so with no alarm set the
            // list holds two rows.
            mapOf(1 to RingtoneManager.TYPE_RINGTONE, 2 to RingtoneManager.TYPE_NOTIFICATION, 3 to RingtoneManager.TYPE_ALARM).mapNotNull { (type, slot) ->
                RingtoneManager.getActualDefaultRingtoneUri(this@CurrentRingActivity, slot)?.let { uri ->
                    SaveRingBean(type, contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.TITLE), null, null, null)?.use {
                        // A failed query or an empty cursor gives a null title; use closes the
                        // cursor either way.
                        if (it.moveToFirst()) it.getString(0) else null
                    })
                }
            }
        }
    }
}
