/*
 * Builds the entry lists for a ringtone's more-options sheet and carries out whichever entry the
 * user taps. The menu builders read AccountState and CrbtSwitch flags to decide which entries
 * appear and how they are labelled. handleMoreSheetClick then dispatches on the entry type to
 * sharing, downloading, collecting through ApiClient, CRBT, direct ring-slot setting or the
 * set-ring dialog. The RING path runs in a fixed order: a reward video plays, its reward callback
 * sets the shared pendingRingSet flag, a main-thread post 200 ms later shows the set-ring dialog,
 * and showing the dialog clears the flag. Network calls run in the activity's lifecycleScope, and
 * callers are notified only from their success blocks.
 */
package com.obsadex.ringelves.ui

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.obsadex.ringelves.App
import com.obsadex.ringelves.dialog.ShareDialog
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.receiver.RingtoneSetReceiver
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetType
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.dialog.BottomSetRingDialog
import com.obsadex.ringelves.ui.play.dialog.RingBillDialog
import com.obsadex.ringelves.ui.play.dialog.SetRingDialog
import com.obsadex.ringelves.util.MusicDownloadHelper
import com.obsadex.ringelves.util.RingSlotSetter
import com.obsadex.ringelves.util.CrbtManager
import com.obsadex.ringelves.util.CrbtSwitch
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.LogUtil
import com.cssq.base.util.ToastUtil
import com.hnzm.freerbtshow.R
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import unnamed.ApiClient

/**
 * As a Kotlin object this is a single instance, so pendingRingSet is shared by every activity and
 * every call that goes through here.
 */
object RingtoneMenuHelper {

    /** 是否有待弹出的设置铃声弹窗 */
    private var pendingRingSet = false

    /**
     * Sends the collect request with isCollect set to 2. onDone is called only from the block
     * handed to ApiClient.onSuccess.
     */
    private fun cancelCollectRing(
        activity: AdBaseActivity<*, *>,
        id: String,
        onDone: () -> Unit
    ){
        // The request is launched in the activity's lifecycleScope, so it is cancelled when that
        // activity is destroyed.
        activity.lifecycleScope.launch {
            val params = HashMap<String, Any>()
            params["id"] = id
            params["type"] = 1
            params["isCollect"] = 2
            LogUtil.d("devlog", "收藏id:$id")
            val result = ApiClient.request { ApiClient.apiService().collectRing(params) }
            ApiClient.complete(
                ApiClient.onSuccess(result){
                    ToastUtil.showShort("取消收藏成功")
                    onDone()
                })
        }
    }

    /**
     * This is the same request as cancelCollectRing except that isCollect is 1, with a matching
     * success toast.
     */
    private fun collectRing(
        activity: AdBaseActivity<*, *>,
        id: String,
        onDone: () -> Unit
    ){
        activity.lifecycleScope.launch {
            val params = HashMap<String, Any>()
            params["id"] = id
            params["type"] = 1
            params["isCollect"] = 1
            LogUtil.d("devlog", "收藏id:$id")
            val result = ApiClient.request { ApiClient.apiService().collectRing(params) }
            ApiClient.complete(
                ApiClient.onSuccess(result){
                    ToastUtil.showShort("收藏成功")
                    onDone()
                })
        }
    }

    /**
     * Posts showPendingSetRing to a Handler on the main looper, so the check and any dialog run on
     * the main thread whatever thread the reward callback fired on.
     */
    private fun postSetRingDelayed(activity: AdBaseActivity<*, *>, manager: FragmentManager, item: MusicItem) {
        // 使用 200ms 延迟，保证激励视频完全关闭后再弹窗
        Handler(Looper.getMainLooper()).postDelayed({
            showPendingSetRing(activity, manager, item)
        }, 200)
    }

    /**
     * 在浮层关闭后检查是否需要弹出设置铃声对话框
     */
    private fun showPendingSetRing(
        activity: AdBaseActivity<*, *>,
        manager: FragmentManager,
        item: MusicItem
    ) {
        // 仅在标志为 true 时执行，执行后不再循环
        if (pendingRingSet) {
            // showSetRingDialog clears pendingRingSet after showing the dialog. The post that
            // follows therefore normally finds the flag false and the chain ends after one extra
            // 200 ms tick; it goes on only if another reward sets the flag within that window.
            showSetRingDialog(activity, manager, item)
            // 周期性检查保留，以防标志被再次触发
            postSetRingDelayed(activity, manager, item)
        }
    }

    /**
     * Entries are added in a fixed order. For example, with the defaults and CRBT hidden the list
     * is download, favorite, call ring, notification and alarm, which is five entries;
     * showAddToBill appends the ring-bill entry last.
     */
    fun buildMoreSheetItems(showFavorite: Boolean = true, showAddToBill: Boolean = false): List<MoreSheetBean> {
        val sheetItems = mutableListOf<MoreSheetBean>()
        sheetItems.add(MoreSheetBean(R.drawable.upload_icon, "下载", MoreSheetType.UPLOAD))
        if (showFavorite) sheetItems.add(MoreSheetBean(R.drawable.favorite_icon, "收藏", MoreSheetType.FAVORITE))
        if (!CrbtSwitch.isCrbtHidden()) sheetItems.add(MoreSheetBean(R.drawable.crbt_icon, "设为彩铃", MoreSheetType.CRBT))
        sheetItems.add(MoreSheetBean(R.drawable.crbt_icon, "设为来电铃声", MoreSheetType.CALLSHOW))
        sheetItems.add(MoreSheetBean(R.drawable.crbt_icon, "设为通知提示音", MoreSheetType.NOTIFICATION))
        sheetItems.add(MoreSheetBean(R.drawable.crbt_icon, "设为闹钟铃声", MoreSheetType.ALARM))
        if (showAddToBill) sheetItems.add(MoreSheetBean(R.drawable.crbt_icon, "加入铃单", MoreSheetType.RINGBILL))
        return sheetItems
    }

    fun buildOwnMoreSheet(): List<MoreSheetBean>{
        val sheetItems = mutableListOf<MoreSheetBean>()
        // The RING entry is left out only when both the account flag and App's black-ad check are
        // true; if either is false it is shown.
        if (!AccountState.hidesRingOnBlackAd() || !App.instance.isShowBlackAd()){
            sheetItems.add(
                MoreSheetBean(
                    R.drawable.set_ringing_tone_icon,
                    if (AccountState.usesSetAsLabels() || AccountState.usesSetAsRingLabel() || AccountState.usesSetAsRingLabelNoDelete()) "设为铃声" else "设铃声",
                    MoreSheetType.RING
                )
            )
        }
        sheetItems.add(MoreSheetBean(R.drawable.share_icon, "分享", MoreSheetType.SHARE))
        sheetItems.add(MoreSheetBean(R.drawable.upload_icon, "下载", MoreSheetType.UPLOAD))
        sheetItems.add(MoreSheetBean(R.drawable.favorite_icon, "收藏", MoreSheetType.FAVORITE))
        if (!CrbtSwitch.isCrbtHidden()) sheetItems.add(
            MoreSheetBean(
                R.drawable.crbt_icon,
                if (AccountState.usesSetAsLabels()) "设为彩铃" else "设彩铃",
                MoreSheetType.CRBT
            )
        )
        // DETAIL appears only when all eleven flags are false. showsDeleteOption is one of them,
        // so this sheet never holds both DETAIL and DELETE.
        if (!AccountState.usesSetAsLabels() && !AccountState.usesCompactRingMenu() && !AccountState.prefersCompactRingMenu() && !AccountState.showsCompactRingMenu() && !AccountState.hasCompactRingMenu() && !AccountState.hidesDetailAndDelete() && !AccountState.isCompactRingMenu() && !AccountState.usesSetAsRingLabel() && !AccountState.usesSetAsRingLabelNoDelete() && !AccountState.hidesRingDetail() && !AccountState.showsDeleteOption()){
            sheetItems.add(MoreSheetBean(R.drawable.see_detail_icon, "查看详情", MoreSheetType.DETAIL))
        }
        if (AccountState.showsDeleteOption()) {
            // This entry passes 0 as its icon instead of a drawable resource.
            sheetItems.add(MoreSheetBean(0, "删除", MoreSheetType.DELETE))
        }
        return sheetItems
    }

    fun buildSharedMoreSheet(): List<MoreSheetBean>{
        val sheetItems = mutableListOf<MoreSheetBean>()
        // Unlike buildOwnMoreSheet, this sheet always starts with the RING entry, whatever the ad
        // state is.
        sheetItems.add(
            MoreSheetBean(
                R.drawable.set_ringing_tone_icon,
                if (AccountState.usesSetAsLabels() || AccountState.usesSharedSetAsLabels() || AccountState.usesSetAsRingLabelNoDelete()) "设为铃声" else "设铃声",
                MoreSheetType.RING
            )
        )
        sheetItems.add(MoreSheetBean(R.drawable.share_icon, "分享", MoreSheetType.SHARE))
        sheetItems.add(MoreSheetBean(R.drawable.upload_icon, "下载", MoreSheetType.UPLOAD))
        sheetItems.add(MoreSheetBean(R.drawable.favorite_icon, "收藏", MoreSheetType.FAVORITE))
        if (!CrbtSwitch.isCrbtHidden()) sheetItems.add(
            MoreSheetBean(
                R.drawable.crbt_icon,
                if (AccountState.usesSetAsLabels() || AccountState.usesSharedSetAsLabels()) "设为彩铃" else "设彩铃",
                MoreSheetType.CRBT
            )
        )
        // The DELETE entry is added unless either flag is set. Its label switches to "移除该铃声" under
        // the set-as label flags, and it reuses the detail icon.
        if (!AccountState.hidesDetailAndDelete() && !AccountState.usesSetAsRingLabelNoDelete()) {
            sheetItems.add(
                MoreSheetBean(
                    R.drawable.see_detail_icon,
                    if (AccountState.usesSetAsLabels() || AccountState.usesSharedSetAsLabels()) "移除该铃声" else "删除",
                    MoreSheetType.DELETE
                )
            )
        }
        return sheetItems
    }


    /** 显示设置铃声弹窗 */
    private fun showSetRingDialog(
        activity: AdBaseActivity<*, *>,
        manager: FragmentManager,
        item: MusicItem
    ) {
        // The same listener serves whichever dialog class is chosen below, so both dialogs route
        // their selections through this when-else.
        val listener = object : SetRingDialog.RingTypeListener {
            override fun onRingSelected(type: Int) {
                // Type 4 goes through RingtoneSetReceiver.setRingtone. Every other type goes through
                // RingSlotSetter. The menu sends 1 for CALLSHOW, 2 for NOTIFICATION and 3 for
                // ALARM.
                if (type == 4) {
                    // Both branches pass false as the last argument, while the CALLSHOW,
                    // NOTIFICATION and ALARM menu branches pass true.
                    RingtoneSetReceiver.setRingtone(item.uri, item.title, item.musicId, activity, false)
                } else {
                    RingSlotSetter.setRing(type, item.title, item.musicId, item.uri, activity, false)
                }
            }

            // The dismiss callback does nothing, so closing the dialog without a choice leaves no
            // state to reset.
            override fun dismiss() { }
        }

        // If any one of these eight account flags is true, the bottom dialog is used; only when
        // all eight are false is SetRingDialog used.
        val ringDialog =
            if (AccountState.usesBottomRingDialog()
                || AccountState.prefersBottomRingDialog()
                || AccountState.showsBottomRingDialog()
                || AccountState.usesCompactRingMenu()
                || AccountState.prefersCompactRingMenu()
                || AccountState.showsCompactRingMenu()
                || AccountState.hasCompactRingMenu()
                || AccountState.isCompactRingMenu()
            ) {
                BottomSetRingDialog(listener)
            } else {
                SetRingDialog(listener)
            }
        // Both dialog classes are shown under SetRingDialog's simple name as the fragment tag.
        ringDialog.show(manager, SetRingDialog::class.java.simpleName)
        // The flag is cleared only after show has been called, and it is this cleared value that
        // stops the repeat post in showPendingSetRing.
        pendingRingSet = false
    }

    /** 转换 RingtoneBean → MusicItem */
    private fun toMusicItem(bean: RingtoneBean): MusicItem =
        MusicItem.Builder()
            .setMusicId(bean.id)
            .setTitle(bean.musicName)
            .setArtist(bean.singer)
            .setAlbum(bean.desc)
            .setDuration(bean.duration?.toIntOrNull() ?: 0)
            .autoDuration()
            .setPlayCount(bean.playCount?.toIntOrNull() ?: 0)
            .setUri(bean.url)
            .setIconUri(bean.iconUrl)
            .build()

    /**
     * Fetches the ring's info and reports whether it is collected. The callback runs only from the
     * success block, so it never fires when the request does not succeed.
     */
    fun isRingCollected(
        activity: AdBaseActivity<*, *>,
        id: String,
        onSuccess: (Boolean) -> Unit
    ) {
        activity.lifecycleScope.launch {
            val params = HashMap<String, Any>()
            params["id"] = id
            LogUtil.d("devlog", "获取音频信息id:$id")
            val result = ApiClient.request { ApiClient.apiService().getRingInfo(params) }
            ApiClient.complete(
                ApiClient.onSuccess(result) { ringInfo ->
                    val isCollect =
                        ringInfo.data?.isCollect?.toIntOrNull() == 1
                    // The result is true only when isCollect parses to 1: "1" gives true, while
                    // "2", non-numeric text, a null field or null data all give false.
                    onSuccess(isCollect)
                }
            )
        }
    }

    /**
     * Dispatches one tapped sheet entry. toDetail, delete and onCollect default to no-ops, and
     * isCollected chooses between collecting and cancelling for FAVORITE.
     */
    fun handleMoreSheetClick(
        activity: AdBaseActivity<*, *>,
        moreSheetBean: MoreSheetBean,
        ringtoneBean: RingtoneBean,
        toDetail: () -> Unit = {},
        delete: () -> Unit = {},
        isCollected: Boolean = false,
        onCollect: () -> Unit = {}
    ) {
        when (moreSheetBean.type) {
            MoreSheetType.RING -> {
                // 播放激励视频，完成后弹出对话框
                // A new MusicItem is built from the bean on each click, so later changes to the
                // bean do not reach the pending dialog.
                startRewardVideoSetRing(activity, activity.supportFragmentManager, toMusicItem(ringtoneBean))
            }
            MoreSheetType.SHARE -> {
                // A new ShareDialog is built on each tap and handed the bean before it is shown.
                val shareDialog = ShareDialog(activity)
                shareDialog.setRingtone(ringtoneBean)
                shareDialog.show()
            }
            MoreSheetType.UPLOAD -> {
                // The download gets a fresh MusicItem, so duration and play count fall back to 0
                // whenever the bean's strings do not parse.
                MusicDownloadHelper.download(activity, toMusicItem(ringtoneBean))
            }
            MoreSheetType.FAVORITE -> {
                // isCollected true means the ring is already collected, so the click
                // cancels. With the default false it always collects.
                if (!isCollected){
                    collectRing(activity, ringtoneBean.id.orEmpty(), onCollect)
                }else{
                    cancelCollectRing(activity, ringtoneBean.id.orEmpty(), onCollect)
                }

            }
            MoreSheetType.DETAIL -> {
                toDetail.invoke()
            }

            MoreSheetType.DELETE -> {
                delete.invoke()
            }

            MoreSheetType.CRBT -> {
                // The bean's id is passed as it is here, without the orEmpty used in the FAVORITE
                // branch.
                CrbtManager.openCrbt(activity, ringtoneBean.id)
            }

            MoreSheetType.CALLSHOW -> {
                val item = toMusicItem(ringtoneBean)
                // Type 1 goes straight to RingSlotSetter with showAd true; no reward video and no
                // set-ring dialog are involved on this path.
                RingSlotSetter.setRing(
                    type      = 1,
                    title     = item.title,
                    musicId   = item.musicId,
                    uri       = item.uri,
                    activity  = activity,
                    showAd    = true
                )
            }

            MoreSheetType.NOTIFICATION -> {
                val item = toMusicItem(ringtoneBean)
                // This is the same direct call as CALLSHOW but with type 2.
                RingSlotSetter.setRing(
                    type      = 2,
                    title     = item.title,
                    musicId   = item.musicId,
                    uri       = item.uri,
                    activity  = activity,
                    showAd    = true
                )
            }

            MoreSheetType.ALARM -> {
                val item = toMusicItem(ringtoneBean)
                // This is the same direct call as CALLSHOW but with type 3.
                RingSlotSetter.setRing(
                    type      = 3,
                    title     = item.title,
                    musicId   = item.musicId,
                    uri       = item.uri,
                    activity  = activity,
                    showAd    = true
                )
            }

            MoreSheetType.RINGBILL -> {
                // A new RingBillDialog is created without being given the tapped ringtone bean.
                RingBillDialog().show(activity.supportFragmentManager,RingBillDialog::class.java.simpleName)
            }

            else -> {}
        }
    }

    /**
     * The only place that sets pendingRingSet to true is the onReward callback, so if no reward is
     * granted no set-ring dialog appears. The fm argument is the manager the dialog is later shown
     * in.
     */
    fun startRewardVideoSetRing(activity: AdBaseActivity<*, *>, fm: FragmentManager, musicItem: MusicItem){

        activity.startRewardVideoAD(
            onReward = {
                pendingRingSet = true
                // 延迟后弹出设置铃声对话框
                postSetRingDelayed(activity, fm, musicItem)
            }
        )
    }

    /**
     * Builds a MusicItem with only id, title and uri set, leaving duration, artist and icon unset,
     * unlike toMusicItem.
     */
    fun buildMusicItem(id: String, title: String, uri: String): MusicItem =
        MusicItem.Builder()
            .setMusicId(id)
            .setTitle(title)
            .setUri(uri)
            .build()
}
