/*
 * Drives the now-playing screen: it observes the current track from a fragment-scoped
 * PlayerViewModel and copies it into the cover images, titles and lyric panels, into a history
 * table and into an activity-scoped PlayMusicViewModel that the dialogs and action buttons read
 * from. Nearly every layout and click branch is chosen by AccountState style checks, so one class
 * serves many screen variants whose views may or may not exist. The ring-setting and some share
 * flows pause playback, run a reward ad, then poll every 200 ms until the fragment is resumed and
 * can show the ring dialog. The onPause and onResume calls keep a resumed flag that gates that
 * dialog.
 */
package com.obsadex.ringelves.ui.play.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.allen.library.shape.ShapeButton
import com.obsadex.ringelves.databinding.FragmentMusicBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.db.table.RingHistoryEntity
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.receiver.RingtoneSetReceiver
import com.obsadex.ringelves.ui.RingtoneMenuHelper
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.play.dialog.AddRingBillDialog
import com.obsadex.ringelves.ui.play.dialog.BottomSetRingDialog
import com.obsadex.ringelves.ui.play.dialog.BottomSetTimerDialog
import com.obsadex.ringelves.ui.play.dialog.RingBillDialog
import com.obsadex.ringelves.ui.play.dialog.RingListDialog
import com.obsadex.ringelves.ui.play.dialog.SetMoreCenterDialog
import com.obsadex.ringelves.ui.play.dialog.SetMoreDialog
import com.obsadex.ringelves.ui.play.dialog.SetRingDialog
import com.obsadex.ringelves.ui.play.dialog.SetTimerDialog
import com.obsadex.ringelves.ui.play.viewmodel.PlayMusicViewModel
import com.obsadex.ringelves.util.BlurTransformation
import com.obsadex.ringelves.util.CrbtManager
import com.obsadex.ringelves.util.CrbtSwitch
import com.obsadex.ringelves.util.MusicDownloadHelper
import com.obsadex.ringelves.util.RingSlotSetter
import com.obsadex.ringelves.util.WXWrapper
import com.obsadex.ringelves.util.throttleClick
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.AdBaseLazyFragment
import com.cssq.base.base.BaseViewModel
import com.cssq.base.util.LogUtil
import com.cssq.tools.util.clickDelay
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hnzm.freerbtshow.R
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import unnamed.ArrowIconHelper
import unnamed.PlayerViewModelBinder
import unnamed.RingHistoryDao
import unnamed.ViewVisibilityUtils

/**
 * 音乐
 */
class MusicFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentMusicBinding>() {

    /**
     * Scoped to this fragment, unlike playMusicViewModel, which is scoped to the activity; pause,
     * play and the playing-item LiveData all go through this instance.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this)[PlayerViewModel::class.java]
    }

    /**
     * Last value from getSleepTimerStarted; it is read only when the SetMoreDialog branch builds
     * BottomSetTimerDialog.
     */
    private var sleepTimerStarted = false

    /**
     * Set true just before a reward ad starts and cleared only at the end of showRingSetDialog;
     * the poll loops keep rescheduling themselves while it stays true.
     */
    private var adPending = false
    /**
     * Starts true and is flipped by onPause and onResume; showRingSetDialog does nothing while it
     * is false, so the dialog waits until this screen is back in front.
     */
    private var resumed = true
    /**
     * One poll step: while a ring dialog is still owed, it tries to show it and queues the next
     * step. Example: the ad's reward fires while the fragment is paused, so a tick finds resumed
     * false, showRingSetDialog returns early with adPending still true, and the tick reschedules.
     * After onResume, the next tick shows the dialog and clears adPending, so the one extra tick
     * already queued does nothing.
     */
    private val settingLoopTick = Runnable {
        if (adPending) {
            showRingSetDialog()
            startSettingLoop()
        }
    }
    private val shareLoopTick = Runnable {
        if (adPending) {
            showRingSetDialog()
            startShareLoop()
        }
    }

    /**
     * Starts the ad-then-ring-dialog flow and pauses playback first; the ring dialog's dismiss
     * callback resumes it.
     */
    private fun onSettingAdClick(v: View) {
        adPending = true
        playerViewModel.pause()
        startRewardVideoAD(onReward = { startSettingLoop() })
    }

    /**
     * Runs the same flow as onSettingAdClick; it is attached to btnSetting for a different set of
     * styles.
     */
    private fun onSettingDialogClick(v: View) {
        adPending = true
        playerViewModel.pause()
        startRewardVideoAD(onReward = { startSettingLoop() })
    }

    /**
     * The loop is driven by postDelayed on a view rather than a timer, so its ticks run on the
     * main thread where the dialog can be shown.
     */
    private fun startSettingLoop() {
        LogUtil.d("zfj", "-------loop-----------")
        // btnSetting is looked up by id because not every layout variant has it; when it is
        // missing, nothing is posted and no tick runs.
        mDataBinding.root.findViewById<View>(R.id.btnSetting)?.postDelayed({ settingLoopTick.run() }, 200)
    }

    /**
     * Same polling as startSettingLoop, but it posts on ivShare, which every binding has, so the
     * first tick is always queued.
     */
    private fun startShareLoop() { 
        LogUtil.d("zfj", "-------loop-----------")
        mDataBinding.ivShare.postDelayed({ shareLoopTick.run() }, 200)
    }

    /**
     * Records each played track in the history table, skipping items with an empty musicId, which
     * is used as the entity id.
     */
    private fun saveHistory(item: MusicItem) {
        if (item.musicId.isNotEmpty()) {
            lifecycleScope.launch {
                // MusicItem fields are copied one to one, except that the entity's size field
                // receives playCount.
                val entity = RingHistoryEntity(
                    id = item.musicId,
                    title = item.title,
                    artist = item.artist,
                    album = item.album,
                    uri = item.uri,
                    iconUri = item.iconUri,
                    duration = item.duration,
                    size = item.playCount
                )
                // The insert happens before getAll so the list that is read back and logged
                // already contains this track.
                RingHistoryDao.insert(entity)
                val list = RingHistoryDao.getAll()
                LogUtil.d("zfj", "保存的历史记录：${Gson().toJson(list)}")

            }
        }
    }

    /**
     * Builds a fresh bottom sheet on every call, listing the menu entries from RingtoneMenuHelper;
     * the actual work for a tapped entry is left to handleMoreSheetClick.
     */
    private fun showMoreSheet() {
        val bottomSheetDialog = MyBottomSheetDialog(requireContext())
        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val rvMoreSheetList =binding.rvMoreSheet
        val moreSheetAdapter = MoreSheetAdapter()
         
        rvMoreSheetList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rvMoreSheetList.adapter = moreSheetAdapter

        // The two flags are passed to RingtoneMenuHelper unchanged; the same helper both builds
        // these items and handles their clicks.
        val moreSheetItems = RingtoneMenuHelper.buildMoreSheetItems(false, true)
        moreSheetAdapter.setList(moreSheetItems)

        // The tapped entry is read back from the adapter's data by position and cast to
        // MoreSheetBean, the type setList was given.
        moreSheetAdapter.setOnItemClickListener { adapter, _,
                    position ->
            val item = adapter.data[position] as MoreSheetBean
            // The current MusicItem is turned into a RingtoneBean with numeric duration and
            // playCount converted to strings and isCollection forced false; with no current item,
            // the tap only closes the sheet.
            playMusicViewModel.getCurrentMusicItem()?.let { musicItem ->
                val currentRingtoneBean = RingtoneBean(
                    parentBean = musicItem,
                    id = musicItem.musicId,
                    url = musicItem.uri,
                    iconUrl = musicItem.iconUri,
                    musicName = musicItem.title,
                    singer = musicItem.artist,
                    duration = musicItem.duration.toString(),
                    playCount = musicItem.playCount.toString(),
                    desc = musicItem.album,
                    isCollection = false
                )
                RingtoneMenuHelper.handleMoreSheetClick(
                    requireActivity() as AdBaseActivity<*, *>,
                    item, currentRingtoneBean
                )
            }
            // Dismisses on every tap, whether or not a current item existed.
            bottomSheetDialog.dismiss()
        }

        // 取消按钮点击事件
        binding.tvCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

         

        // 将视图添加到BottomSheetDialog
        bottomSheetDialog.setContentView(binding.root)
        // The sheet container from the library layout is found by id through the dialog window
        // after setContentView, because that container only exists once content has been set.
        val window = bottomSheetDialog.window
        val layout = window?.findViewById<View>(com.cssq.ad.R.id.design_bottom_sheet)
        // Clears the container's own background so only the inflated layout's background shows.
        layout?.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetDialog.show()
    }

    /**
     * Shows the ring-type dialog for the current track and settles the pending ad flag; it is
     * called from the poll loops after a reward ad.
     */
    private fun showRingSetDialog() {
        // Returns before clearing adPending, so a paused fragment keeps the poll loop alive until
        // onResume sets resumed again.
        if (!resumed) return
        playMusicViewModel.getCurrentMusicItem()?.let { selectedMusicItem ->
            val setRingCallBack = object : SetRingDialog.RingTypeListener {
                // Type 4 goes to RingtoneSetReceiver; every other type value is passed through to
                // RingSlotSetter as the slot to set.
                override fun onRingSelected(type: Int) {
                    if (type == 4) {
                        RingtoneSetReceiver.setRingtone(
                            selectedMusicItem.uri,
                            selectedMusicItem.title,
                            selectedMusicItem.musicId,
                            requireActivity() as AdBaseActivity<*, *>,
                            false
                        )
                    } else {
                        RingSlotSetter.setRing(
                            type,
                            selectedMusicItem.title,
                            selectedMusicItem.musicId,
                            selectedMusicItem.uri,
                            requireActivity() as AdBaseActivity<*, *>,
                            false
                        )
                    }
                }

                // Called however the dialog closes, whether or not a ring was set. It follows the
                // pause() call made just before the reward ad started.
                override fun dismiss() {
                    playerViewModel.play()
                }
            }

            // The plain SetRingDialog is used only when none of the six listed styles is active;
            // any one of them switches to BottomSetRingDialog. Both are shown under
            // SetRingDialog's tag.
            val dialog = if (
                !AccountState.isBottomDialogStyle() &&
                !AccountState.isAlbumTitleStyle() &&
                !AccountState.isBlurBackgroundStyle() &&
                !AccountState.isSetAdStyle() &&
                !AccountState.isSetAdRotateStyle() &&
                !AccountState.isMarginTitleStyle()
            )  SetRingDialog(setRingCallBack) else BottomSetRingDialog(setRingCallBack)

            dialog.show(
                childFragmentManager,
                SetRingDialog::class.java.simpleName
            )
        }
        // Cleared even when there is no current item and nothing was shown, which ends the poll
        // loop either way.
        adPending = false
    }

    override fun getLayoutId() = R.layout.fragment_music

    /**
     * Scoped to the activity, so this view model is shared with the dialogs and other screens that
     * read the current item and favorite state.
     */
    private val playMusicViewModel by lazy {
        ViewModelProvider(requireActivity())[PlayMusicViewModel::class.java]
    }

    /**
     * Wires three streams: playing item to the on-screen views and shared state, favorite flag to
     * the heart icons, and sleep-timer flag to the cached field.
     */
    override fun initDataObserver() {
        // A null item is not skipped: the text views below are set to empty strings and the images
        // are loaded from an empty string.
        playerViewModel.getPlayingMusicItem().observe(this) { item ->
            if (item != null) {
                // History, shared item and favorite check happen only for a non-null item;
                // checkFavorite runs after setMusicId and setMusicItem, so it is checked against
                // this track.
                saveHistory(item)
                LogUtil.d("zfj", "当前播放的音乐:${Gson().toJson(item)}")
                playMusicViewModel.setMusicId(item.musicId)
                playMusicViewModel.setMusicItem(item)
                playMusicViewModel.checkFavorite()
            }
            // Cover target depends on style: the set-more style loads into ivCover with no error
            // image, the center-menu style loads no main cover at all, the music-cover style loads
            // into iv_music_cover if present, and every other style loads into ivCover with the
            // app logo as fallback.
            if (AccountState.isSetMoreStyle()) {
                Glide.with(requireContext())
                    .load(item?.iconUri ?: "")
                    .into(mDataBinding.ivCover)
            } else if (AccountState.isCenterMenuStyle()) {
            } else {
                // iv_music_cover exists only in some layouts, hence the nullable lookup.
                if (AccountState.isMusicCoverStyle()) {
                    val ivMusicCover = mDataBinding.root.findViewById<ImageFilterView>(R.id.iv_music_cover)
                    ivMusicCover?.let {
                       Glide.with(requireContext())
                            .load(item?.iconUri ?: "")
                            .error(R.drawable.img_local_ring)
                            .into(it)
                    }
                } else {
                    Glide.with(requireContext())
                        .load(item?.iconUri ?: "")
                        .error(R.drawable.icon_app_logo)
                        .into(mDataBinding.ivCover)
                }
            }
            // Both small covers are loaded for every style; findViewById is used with a non-null
            // type here, so these layouts are expected to contain both ids.
            Glide.with(requireContext())
                .load(item?.iconUri ?: "")
                .into(mDataBinding.root.findViewById<ImageView>(R.id.ivSmallCover))
            Glide.with(requireContext())
                .load(item?.iconUri ?: "")
                .into(mDataBinding.root.findViewById<ImageView>(R.id.ivSmallCover2))
            // Only the center-menu style adds a singer label prefix before the artist name.
            mDataBinding.tvArtist.text =
                if (AccountState.isCenterMenuStyle()) "歌手：${item?.artist ?: ""}" else item?.artist ?: ""
            mDataBinding.tvTitle.text = item?.title ?: ""
            mDataBinding.tvLyrics.text = item?.album ?: ""
            mDataBinding.tvArtist2.text = item?.artist ?: ""
            mDataBinding.tvTitle2.text = item?.title ?: ""
            mDataBinding.tvLyrics2.text = item?.album ?: ""
            // This style overwrites the titles set just above. Example: album "A" and title "B"
            // give "A(B)"; an empty title leaves just "A", since the parentheses are added only to
            // a non-empty title.
            if (AccountState.isAlbumTitleStyle()) {
                var ringName = item?.title ?: ""
                if (!TextUtils.isEmpty(ringName)) {
                    ringName = "($ringName)"
                }
                // The primary lyrics line is hidden because the album already appears in the
                // title; the secondary panel still shows it in tvLyrics2.
                mDataBinding.tvTitle.text = (item?.album ?: "") + ringName
                mDataBinding.tvLyrics.visibility = View.GONE
                mDataBinding.tvTitle2.text = (item?.album ?: "") + ringName
                mDataBinding.tvLyrics2.text = item?.album ?: ""
            }
            // The blurred cover goes into a custom target instead of an ImageView, because it is
            // applied as a view background.
            if (AccountState.isBlurBackgroundStyle()) {
                Glide.with(requireContext())
                    .load(item?.iconUri)
                    .error(R.drawable.icon_app_logo)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(requireContext(), 150, 1)))
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // llMusicBg is looked up when the image arrives, and view may be null
                            // by then, in which case the result is dropped.
                            val llMusicBg = view?.findViewById<View>(R.id.llMusicBg)
                            llMusicBg?.background = resource
                        }
                    })
            }
        }

        // ivFavorite always follows the flag; ivFavorite2 and the text label exist only in some
        // layouts and are updated only for the styles that show them.
        playMusicViewModel.favoriteLiveData.observe(this) { isFavorite ->
            mDataBinding.ivFavorite.setImageResource(if (isFavorite) R.drawable.icon_favorite else R.drawable.icon_favorite_default)
            if (AccountState.isShapeButtonStyle()) {
                val ivFavorite2 = mDataBinding.root.findViewById<ImageView>(R.id.ivFavorite2)
                ivFavorite2?.setImageResource(if (isFavorite) R.drawable.icon_favorite else R.drawable.icon_favorite_default)
            }
            // In the WeChat-share style, the label text and the second heart are switched
            // together, so both always show the same state.
            if (AccountState.isWechatShareStyle()) {
                if (isFavorite) {
                    mDataBinding.root.findViewById<TextView>(R.id.tv_favorite)?.text = "已收藏"
                    val ivFavorite2 = mDataBinding.root.findViewById<ImageView>(R.id.ivFavorite2)
                    ivFavorite2?.setImageResource(R.drawable.icon_favorite)
                } else {
                    mDataBinding.root.findViewById<TextView>(R.id.tv_favorite)?.text = "收藏"
                    val ivFavorite2 = mDataBinding.root.findViewById<ImageView>(R.id.ivFavorite2)
                    ivFavorite2?.setImageResource(R.drawable.icon_favorite_default)
                }
            }
        }

        // Cached so the timer dialog can be built with the current timer state without observing it
        // again.
        playerViewModel.getSleepTimerStarted().observe(this) { started ->
            sleepTimerStarted = started
        }
    }
 

    /**
     * Marks the fragment as not in front, which holds back the ring dialog while an ad or another
     * screen covers it.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * Each resume reapplies the status-bar setup and restarts the cover rotation, which covers the
     * case where an ad or another screen was shown on top.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        // Branch order decides the status bar: the first matching style wins, so an account that
        // has both dark-font and light-bar styles gets dark status-bar text.
        if (AccountState.isDarkFontStyle() || AccountState.isShapeButtonStyle()) {
            ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarView(mDataBinding.vStatusBar).init()
        } else if (AccountState.isBottomDialogStyle() || AccountState.isLightBarStyle() || AccountState.isBlurBackgroundStyle() || AccountState.isCenterMenuStyle()) {
            ImmersionBar.with(this).statusBarDarkFont(false)
                .statusBarView(mDataBinding.vStatusBar).init()
        } else if (AccountState.isMarginTitleStyle()) {
            ImmersionBar.with(this)
                .titleBarMarginTop(mDataBinding.vStatusBar).init()
        } else if (AccountState.isTitleBarStyle()) {
            ImmersionBar.with(this).statusBarDarkFont(false)
                .titleBar(mDataBinding.vStatusBar).init()
        } else {
            ImmersionBar.with(this)
                .statusBarView(mDataBinding.vStatusBar).init()
        }
        // These styles keep a still cover, so no rotation is started.
        if (AccountState.isPlainCoverStyle() || AccountState.isLightBarStyle() || AccountState.isStillCoverStyle() || AccountState.isAddBillMenuStyle() || AccountState.isTitleBarStyle() || AccountState.isAdShareStyle() || AccountState.isAddBillStyle() || AccountState.isSheetMenuStyle() || AccountState.isSetMoreStyle() || AccountState.isCenterMenuStyle()) {
        } else if (AccountState.isSetAdRotateStyle() || AccountState.isActionRowStyle()) {
            // An existing animation is restarted instead of replaced, so repeated resumes do not
            // stack new animation objects on flCover.
            if (mDataBinding.flCover.animation == null) {
                mDataBinding.flCover.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim))
            } else {
                mDataBinding.flCover.animation.start()
            }
        } else if (AccountState.isSpinningCoverStyle()) {
            // This style always loads and starts a new rotation, replacing any animation already
            // on flCover.
            val rotateAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim)
            mDataBinding.flCover.startAnimation(rotateAnim)
        } else if (AccountState.isMusicCoverStyle()) {
            val ivMusicCover = mDataBinding.root.findViewById<ImageFilterView>(R.id.iv_music_cover)
            ivMusicCover?.let {
                if (it.animation == null) {
                   it.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim))
                } else {
                      it.animation.start()
                }
            }
        } else {
            if (mDataBinding.ivCover.animation == null) {
                mDataBinding.ivCover.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anim))
            } else {
                mDataBinding.ivCover.animation.start()
            }
        }
    }

    /**
     * Sets up every click handler once; because most views are found by id and are optional, a
     * listener is attached only where the active layout contains that view.
     */
    override fun initView() {
         
        // When color ringback is hidden, some styles remove the whole ll_crbt row, while the
        // others, except WeChat share, only make ivCrbt invisible so it keeps its space.
        if (CrbtSwitch.isCrbtHidden()) {
            if (AccountState.isAddBillStyle() || AccountState.isSetAdStyle() || AccountState.isMarginTitleStyle() || AccountState.isSetAdRotateStyle() || AccountState.isSetMoreStyle()
                || AccountState.isAddBillMenuStyle() || AccountState.isTitleBarStyle() || AccountState.isCenterMenuStyle() || AccountState.isMusicCoverStyle()
            ) {
                view?.findViewById<View>(R.id.ll_crbt)?.let {
                    ArrowIconHelper.gone(it)
                }
            } else if (!AccountState.isWechatShareStyle()) {
                view?.findViewById<View>(R.id.ivCrbt)?.let {
                    ArrowIconHelper.invisible(it)
                }
            }
        }
        // The same icon means share in the WeChat-share style and opening color ringback in every
        // other style.
        view?.findViewById<View>(R.id.ivCrbt)?.throttleClick {
            if (AccountState.isWechatShareStyle()) {
                playMusicViewModel.getCurrentMusicItem()?.let { musicItem ->
                    val currentRingtoneBean = RingtoneBean(
                        parentBean = musicItem,
                        id = musicItem.musicId,
                        url = musicItem.uri,
                        iconUrl = musicItem.iconUri,
                        musicName = musicItem.title,
                        singer = musicItem.artist,
                        duration = musicItem.duration.toString(),
                        playCount = musicItem.playCount.toString(),
                        desc = musicItem.album,
                        isCollection = false
                    )
                    WXWrapper(this@MusicFragment.requireContext()).shareRingtoneToFriend(currentRingtoneBean, this@MusicFragment.requireContext())
                }
                 
            } else {
                // With no current item, an empty id is passed instead of skipping the call.
                CrbtManager.openCrbt(
                    requireActivity(),
                    playMusicViewModel.getCurrentMusicItem()?.musicId ?: ""
                )
            }
        }
         
        // The add-to-list icon is wired only for these styles; inside, the two add-bill styles get
        // AddRingBillDialog and the rest get RingBillDialog.
        if (AccountState.isAddBillStyle() || AccountState.isMarginTitleStyle() || AccountState.isSetMoreStyle() || AccountState.isAddBillMenuStyle() || AccountState.isTitleBarStyle() || AccountState.isCenterMenuStyle() || AccountState.isWechatShareStyle() || AccountState.isAdShareStyle() || AccountState.isSpinningCoverStyle()) {
            view?.findViewById<ImageView>(R.id.iv_add_sheet)
                ?.throttleClick {
                    (if (AccountState.isAddBillStyle() || AccountState.isAddBillMenuStyle()) AddRingBillDialog() else RingBillDialog())
                        .show(childFragmentManager, RingBillDialog::class.java.simpleName)
                }
        }
        // Only toggles the flag; the icon changes through favoriteLiveData, which the observer
        // above renders.
        mDataBinding.ivFavorite.throttleClick {
            playMusicViewModel.toggleFavorite()
        }
        // For these styles, btnSetting starts the reward-ad flow; the next block may replace this
        // listener, since setOnClickListener keeps only the last one.
        if (AccountState.isShapeButtonStyle() || AccountState.isWechatShareStyle()) {
            mDataBinding.root.findViewById<ImageView>(R.id.ivFavorite2)?.throttleClick {
                playMusicViewModel.toggleFavorite()
            }
            mDataBinding.root.findViewById<View>(R.id.btnSetting)?.setOnClickListener { onSettingAdClick(it) }
        }
        // Set after the block above, so for a style in both sets this listener is the one that
        // stays.
        if (AccountState.isAddBillStyle() || AccountState.isMarginTitleStyle() || AccountState.isAddBillMenuStyle() || AccountState.isTitleBarStyle() || AccountState.isSpinningCoverStyle() || AccountState.isMusicCoverStyle()) {
            mDataBinding.root.findViewById<View>(R.id.btnSetting)?.setOnClickListener { onSettingDialogClick(it) }
        }
        // The download-ad icon is made visible for every style.
        ArrowIconHelper.visible(mDataBinding.ivDownloadAd)
        // The more button opens something different per style, and the first matching branch wins.
        // Example: an account with both the add-bill and the sheet-menu styles gets
        // SetTimerDialog, not the sheet.
        mDataBinding.ivMore.throttleClick {
            // This branch shows the timer dialog on the activity's fragment manager; the other
            // branches use childFragmentManager.
            if (AccountState.isAddBillStyle() || AccountState.isAddBillMenuStyle() || AccountState.isTitleBarStyle() || AccountState.isMusicCoverStyle()) {
                SetTimerDialog().show(requireActivity().supportFragmentManager, SetTimerDialog::class.java.simpleName)
            } else if (AccountState.isSetAdStyle() || AccountState.isMarginTitleStyle() || AccountState.isSetAdRotateStyle()) {
                RingBillDialog().show(childFragmentManager, RingBillDialog::class.java.simpleName)
            } else if (AccountState.isSheetMenuStyle()) {
                showMoreSheet()
            } else if (AccountState.isCenterMenuStyle()) {
                // The center menu delegates to the timer dialog or color ringback; its dismiss
                // callback does nothing, because this path never paused playback.
                SetMoreCenterDialog(object : SetMoreCenterDialog.Listener {
                    override fun onTimerSelected() {
                        SetTimerDialog().show(childFragmentManager, SetTimerDialog::class.java.simpleName)
                    }

                    override fun onCrbtSelected() {
                        CrbtManager.openCrbt(
                            requireActivity(),
                            playMusicViewModel.getCurrentMusicItem()?.musicId ?: ""
                        )
                    }

                    override fun dismiss() {

                    }
                })
                    .show(childFragmentManager, SetMoreDialog::class.java.simpleName)
            } else if (AccountState.isSetMoreStyle() || AccountState.isWechatShareStyle()) {
                SetMoreDialog(object : SetMoreDialog.Listener {
                    // In the set-more style, the cached sleepTimerStarted is passed into
                    // BottomSetTimerDialog; the WeChat-share style gets the plain SetTimerDialog.
                    override fun onTimerSelected() {
                        (if (AccountState.isSetMoreStyle()) BottomSetTimerDialog(sleepTimerStarted) else SetTimerDialog())
                            .show(childFragmentManager, SetTimerDialog::class.java.simpleName)
                    }

                    override fun onCrbtSelected() {
                        CrbtManager.openCrbt(
                            requireActivity(),
                            playMusicViewModel.getCurrentMusicItem()?.musicId ?: ""
                        )
                    }

                    override fun dismiss() {

                    }
                })
                    .show(childFragmentManager, SetMoreDialog::class.java.simpleName)
            } else if (AccountState.isActionRowStyle()) {
                AddRingBillDialog().show(childFragmentManager, AddRingBillDialog::class.java.simpleName)
            } else {
                RingListDialog()
                    .show(childFragmentManager, RingListDialog::class.java.simpleName)
            }
        }
        // The bottom-sheet timer is used for the four listed styles and the centered
        // SetTimerDialog for the rest; both share one tag.
        view?.findViewById<View>(R.id.ivTimeToClose)?.throttleClick {
            (if (AccountState.isBlurBackgroundStyle() || AccountState.isSetAdStyle() || AccountState.isMarginTitleStyle() || AccountState.isSetAdRotateStyle()) BottomSetTimerDialog(
            ) else SetTimerDialog())
                .show(childFragmentManager, SetTimerDialog::class.java.simpleName)
        }
        // Tapping the lyrics line swaps to the second lyrics panel; clLyrics2 and tvLyrics2 swap
        // back. Which extra views hide or show depends on style.
        mDataBinding.clLyrics.throttleClick {
            // These styles keep the lyrics fixed, so the tap is ignored.
            if (AccountState.isFixedLyricsStyle() || AccountState.isAddBillStyle() || AccountState.isSetAdRotateStyle()) return@throttleClick
            ArrowIconHelper.visible(mDataBinding.clLyrics2)
            if (AccountState.isLyricsPanelStyle() || AccountState.isDarkFontStyle() || AccountState.isBottomDialogStyle() || AccountState.isLightBarStyle() || AccountState.isBlurBackgroundStyle()
                || AccountState.isLyricsToggleStyle() || AccountState.isShapeButtonStyle() || AccountState.isStillCoverStyle()
            ) {
                ArrowIconHelper.gone(mDataBinding.clLyrics)
            } else if (AccountState.isLyricsCoverStyle()) {
                ArrowIconHelper.gone(mDataBinding.clLyrics)
                ArrowIconHelper.gone(mDataBinding.flCover)
            }
            // Checked separately, not as an else branch, so the album-title style hides the cover
            // as well whatever the branch above did.
            if (AccountState.isAlbumTitleStyle()) {
                ArrowIconHelper.gone(mDataBinding.clLyrics)
                ArrowIconHelper.gone(mDataBinding.flCover)
            }
        }
        // Undoes what a tap on clLyrics does; only the fixed-lyrics style ignores it here.
        mDataBinding.clLyrics2.throttleClick {
            if (AccountState.isFixedLyricsStyle()) return@throttleClick
            ArrowIconHelper.gone(mDataBinding.clLyrics2)
            if (AccountState.isLyricsPanelStyle() || AccountState.isDarkFontStyle() || AccountState.isBottomDialogStyle() || AccountState.isLightBarStyle() || AccountState.isBlurBackgroundStyle()
                || AccountState.isLyricsToggleStyle() || AccountState.isShapeButtonStyle() || AccountState.isStillCoverStyle()
            ) {
                ArrowIconHelper.visible(mDataBinding.clLyrics)
            } else if (AccountState.isLyricsCoverStyle()) {
                ArrowIconHelper.visible(mDataBinding.flCover)
                ArrowIconHelper.visible(mDataBinding.clLyrics)
            }
            if (AccountState.isAlbumTitleStyle()) {
                ArrowIconHelper.visible(mDataBinding.clLyrics)
                ArrowIconHelper.visible(mDataBinding.flCover)
            }
        }
        // Repeats the clLyrics2 handler so a tap on the text inside the panel also swaps back.
        mDataBinding.tvLyrics2.throttleClick {
            if (AccountState.isFixedLyricsStyle()) return@throttleClick
            ArrowIconHelper.gone(mDataBinding.clLyrics2)
            if (AccountState.isLyricsPanelStyle() || AccountState.isDarkFontStyle() || AccountState.isBottomDialogStyle() || AccountState.isLightBarStyle() || AccountState.isBlurBackgroundStyle()
                || AccountState.isLyricsToggleStyle() || AccountState.isShapeButtonStyle() || AccountState.isStillCoverStyle()
            ) {
                ArrowIconHelper.visible(mDataBinding.clLyrics)
            } else if (AccountState.isLyricsCoverStyle()) {
                ArrowIconHelper.visible(mDataBinding.clLyrics)
                ArrowIconHelper.visible(mDataBinding.flCover)
            }
            if (AccountState.isAlbumTitleStyle()) {
                ArrowIconHelper.visible(mDataBinding.clLyrics)
                ArrowIconHelper.visible(mDataBinding.flCover)
            }
        }
        // Downloads only when there is a current item; otherwise the tap does nothing.
        mDataBinding.ivDownload.throttleClick {
            playMusicViewModel.getCurrentMusicItem()?.let {
                MusicDownloadHelper.download(requireActivity() as AdBaseActivity<*, *>, it)
            }
        }
        // In the ad styles, share runs the reward-ad flow, whose share loop then shows the
        // ring-setting dialog; the other styles share the current track to WeChat directly.
        mDataBinding.ivShare.throttleClick {
            if (AccountState.isSetAdStyle() || AccountState.isSetAdRotateStyle() || AccountState.isAdShareStyle() || AccountState.isActionRowStyle()) {
                adPending = true
                playerViewModel.pause()
                startRewardVideoAD(onReward = { startShareLoop() })
            } else {
                // Builds the same RingtoneBean mapping used by the more sheet and the ringback
                // icon before handing it to WXWrapper.
                playMusicViewModel.getCurrentMusicItem()?.let { musicItem ->
                    val currentRingtoneBean = RingtoneBean(
                        parentBean = musicItem,
                        id = musicItem.musicId,
                        url = musicItem.uri,
                        iconUrl = musicItem.iconUri,
                        musicName = musicItem.title,
                        singer = musicItem.artist,
                        duration = musicItem.duration.toString(),
                        playCount = musicItem.playCount.toString(),
                        desc = musicItem.album,
                        isCollection = false
                    )
                    WXWrapper(this@MusicFragment.requireContext()).shareRingtoneToFriend(currentRingtoneBean, this@MusicFragment.requireContext())
                }
            }
        }
        // btnSetting is cast to ShapeButton here; this style swaps in a video-play icon to mark
        // the button as ad-driven.
        if (AccountState.isShapeButtonStyle()) {
            val btnSetting: ShapeButton? =mDataBinding.root.findViewById(R.id.btnSetting);
            btnSetting?.let {  ViewVisibilityUtils.setIcon(it , R.drawable.icon_common_ad_video_play_white)}
        }
        // The ad marker next to the setting control is shown only in the two set-ad styles.
        if (AccountState.isSetAdStyle() || AccountState.isSetAdRotateStyle()) {
            mDataBinding.root.findViewById<View>(R.id.ivSetAd)?.visibility = View.VISIBLE
        }
        // The music-cover and action-row layouts have their own row of controls, and these
        // handlers wire them to the same actions as the top icons.
        if(AccountState.isMusicCoverStyle()){
            mDataBinding.root.findViewById<View>(R.id.tv_add_bell_list)?.clickDelay {
               AddRingBillDialog().show(childFragmentManager, RingBillDialog::class.java.simpleName)
            }
            mDataBinding.root.findViewById<View>(R.id.ll_crbt)?.clickDelay{
                CrbtManager.openCrbt(
                    requireActivity(),
                    playMusicViewModel.getCurrentMusicItem()?.musicId ?: ""
                )
            }
        } else  if(AccountState.isActionRowStyle()){
            // In the action-row style, the ringback, share and download row items mirror ivCrbt,
            // the ad-style ivShare and ivDownload.
            fv<View>(R.id.ll_crbt).clickDelay{
                CrbtManager.openCrbt(
                    requireActivity(),
                    playMusicViewModel.getCurrentMusicItem()?.musicId ?: ""
                )
            }
            // Same pause, reward ad and share-loop sequence as the ad-style ivShare handler.
            fv<View>(R.id.ll_share).clickDelay{
                adPending = true
                playerViewModel.pause()
                startRewardVideoAD(onReward = { startShareLoop() })
            }

            fv<View>(com.cssq.ad.R.id.ll_download).clickDelay{
                playMusicViewModel.getCurrentMusicItem()?.let {
                    MusicDownloadHelper.download(requireActivity() as AdBaseActivity<*, *>,  it)
                }
            }
        }
    }

    /**
     * Binds the player before any observer runs, since the observers and click handlers read its
     * state.
     */
    override fun initVar() {
        super.initVar()
        // Passes the context and the fragment-scoped playerViewModel to PlayerViewModelBinder, so
        // this is the instance that the LiveData observers and the pause and play calls use.
        PlayerViewModelBinder.bind(requireContext(), playerViewModel)
    }

    override fun lazyLoadData() {
    }

    /**
     * Factory that callers use to create the fragment; it takes no arguments, since the fragment
     * reads all of its state from the view models.
     */
    companion object {
        fun create() = MusicFragment()
    }

}
