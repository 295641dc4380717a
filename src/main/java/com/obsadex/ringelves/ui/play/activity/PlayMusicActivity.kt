/*
 * Drives a music playback screen: it reads an ID from the intent, connects a PlayerViewModel's
 * play mode, playback state, progress and duration to the on-screen controls, and sends button
 * taps back to it. A long series of AccountState style checks decides each control's drawable,
 * click handler, dialog, status bar look and interstitial, both once at setup and again on every
 * ViewPager2 page change. currentPage is shared state: the page callback writes it, and the mode
 * and playback observers read it to choose white or dark icons, which is why the callback also
 * repaints those icons itself. rewardPending and resumed link onRewardClick, scheduleLoop,
 * tickLoop and showSetRingDialog, so the set-ring dialog only opens while the screen is resumed.
 */
package com.obsadex.ringelves.ui.play.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.allen.library.shape.ShapeConstraintLayout
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityPlayMusicBinding
import com.obsadex.ringelves.dialog.ShareDialog
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.dialog.BottomSetRingDialog
import com.obsadex.ringelves.ui.play.dialog.BottomSetTimerDialog
import com.obsadex.ringelves.ui.play.dialog.RingBillDialog
import com.obsadex.ringelves.ui.play.dialog.RingListDialog
import com.obsadex.ringelves.ui.play.dialog.SetRingDialog
import com.obsadex.ringelves.ui.play.dialog.SetTimerDialog
import com.obsadex.ringelves.ui.play.fragment.MusicFragment
import com.obsadex.ringelves.ui.play.viewmodel.PlayMusicViewModel
import com.obsadex.ringelves.util.WXWrapper
import com.cssq.base.util.LogUtil
import com.cssq.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar
import com.hnzm.freerbtshow.R
import snow.player.PlayMode
import snow.player.PlaybackState
import snow.player.lifecycle.PlayerViewModel
import unnamed.bindPlayerViewModel
import unnamed.dp
import unnamed.hideDesignDrawable
import unnamed.makeGone
import unnamed.makeInvisible
import unnamed.makeVisible
import unnamed.setStartDrawable
import unnamed.showDesignDrawable
import unnamed.toColor

@SuppressLint("SetTextI18n")
class PlayMusicActivity : BusinessBaseActivity<PlayMusicViewModel, ActivityPlayMusicBinding>() {

    /**
     * Built on first access from a ViewModelProvider keyed by requireActivity(). Only onShareClick
     * reads it; every other handler goes through mViewModel.
     */
    private val lazyViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PlayMusicViewModel::class.java)
    }

    // Set once a reward ad has been started; the loop keeps polling until the set-ring dialog is shown
    private var rewardPending = false
    /**
     * Starts true and is then kept in step by onResume and onPause. While it is false,
     * showSetRingDialog returns before it clears rewardPending, and that is what keeps tickLoop
     * polling in the background.
     */
    private var resumed = true

    /**
     * Index of the page last reported to pageChangeCallback, 0 until a page is selected. The
     * getPlayMode() and getPlaybackState() observers compare it with 1 to decide on white icons.
     */
    private var currentPage = 0

    fun getCurrentPage(): Int = currentPage

    /**
     * pageChangeCallback writes the page through this setter before it restyles anything, so both
     * observers see the new value the next time they fire.
     */
    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    /**
     * Assigned in initVar. Any read before that throws UninitializedPropertyAccessException, so
     * initDataObserver and the click handlers depend on initVar having run first.
     */
    private lateinit var playerViewModel: PlayerViewModel

    /**
     * Light-status, bottom-image and light-bar styles force false. Every other style gets whatever
     * the base class returns.
     */
    override fun statusBarIsDark(): Boolean {
        if (AccountState.isLightStatusStyle() || AccountState.isBottomImageStyle() || AccountState.isLightBarStyle()) {
            return false
        }

        return super.statusBarIsDark()
    }

    /**
     * n is also the view passed to ImmersionBar's statusBarView in status-view styles.
     */
    override fun statusBarView(): View? = mDataBinding.n

    /**
     * The view argument is not used. A tap on i is handled the same way as the system back key.
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    override fun initVar() {
        super.initVar()
        // A missing intent and a missing ID extra both give an empty string, and setMusicId is
        // still called with it.
        val id = intent?.getStringExtra("ID") ?: ""
        mViewModel.setMusicId(id)
        // Scoped to this activity through ViewModelProvider(this), so the same PlayerViewModel
        // instance is kept across configuration changes for as long as the activity's view model
        // store lives.
        playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
        // bindPlayerViewModel gets the context and the freshly created view model. Every later
        // method reads the same playerViewModel field.
        bindPlayerViewModel(requireContext(), playerViewModel)
    }

    override fun getLayoutId(): Int = R.layout.activity_play_music

    override fun initView() {

        mDataBinding.i.setOnClickListener { onBackClick(it) }

        when {
            // The first when only decides how f looks. Branches are tried in order and only the
            // first true one runs, so a build flagged as both ad-icon and share-icon style takes
            // only the ad-icon branch. Here f's design drawable is hidden and iv_ad is shown if
            // the layout has that view.
            AccountState.isAdIconStyle() -> {
                mDataBinding.f.hideDesignDrawable()
                findViewById<View>(R.id.iv_ad)?.makeVisible()
            }

            // These styles keep f as inflated. The empty branch stops them from reaching the else,
            // which would put the ad-video drawable on f.
            AccountState.isWhiteRingTabStyle() || AccountState.isFullscreenStyle() || AccountState.isPlainStyle() ||
                    AccountState.isBottomRingStyle() || AccountState.isPlainListStyle() || AccountState.isStatusViewStyle() ||
                    AccountState.isDarkFontStyle() || AccountState.isBlackBackStyle() || AccountState.isDarkNoRewardStyle() -> {

            }

            // The view with id iv_share gets onShareClick. f keeps its inflated drawable in this
            // branch, and its click handler is set by the second when.
            AccountState.isShareIconStyle() -> {
                fv<View>(R.id.iv_share).setOnClickListener {
                    onShareClick(it)
                }
            }

            else -> {
                // Every remaining style gets the ad-video drawable on f. White-time, blue-tab and
                // share-text styles then replace it with the white variant, because the second
                // setStartDrawable call overrides the first.
                mDataBinding.f.setStartDrawable(R.drawable.icon_common_ad_video_play)
                if (AccountState.isWhiteTimeStyle() || AccountState.isBlueTabStyle() || AccountState.isShareTextStyle()) {
                    mDataBinding.f.setStartDrawable(R.drawable.icon_common_ad_video_play_white)
                }
            }
        }

        when {
            // The second when decides what a tap on f does. The listed styles get the share
            // dialog. Example: search-icon style is not named in the first when, so unless it is
            // also share-icon style it gets the ad-video drawable there first, and this branch
            // then replaces that with the search drawable and binds onShareDialogClick.
            // isPlainListStyle appears twice, which does not change the result.
            AccountState.isAdIconStyle() || AccountState.isFullscreenStyle() || AccountState.isPlainStyle() ||
                    AccountState.isSearchIconStyle() || AccountState.isPlainListStyle() || AccountState.isPlainListStyle() ||
                    AccountState.isStatusViewStyle() || AccountState.isBlackBackStyle() ||
                    AccountState.isDarkNoRewardStyle() -> {
                if (AccountState.isAdIconStyle() || AccountState.isSearchIconStyle()) {
                    mDataBinding.f.setStartDrawable(R.drawable.ic_search_freerings)
                }
                mDataBinding.f.setOnClickListener { onShareDialogClick(it) }
            }

            else -> {
                // Every unlisted style opens the reward video. This includes styles whose f
                // drawable was left as inflated above, such as white-ring-tab, bottom-ring and
                // dark-font styles.
                mDataBinding.f.setOnClickListener { onRewardClick(it) }
            }
        }

        // Share-text style also binds tvShare to onWeChatShareClick. The ?. call skips this when
        // the layout has no view with that id.
        if (AccountState.isShareTextStyle()) {
            findViewById<View?>(R.id.tvShare)?.setOnClickListener {
                onWeChatShareClick(it)
            }
        }

        // A single MusicFragment is created once and kept in list. The adapter reports list.size
        // items and returns that same instance from createFragment.
        val list = listOf(MusicFragment.create())
        mDataBinding.o.adapter = null
        // The FragmentStateAdapter uses supportFragmentManager and this activity's lifecycle, so
        // the page fragment lives in the activity's own fragment manager.
        mDataBinding.o.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = list.size

            override fun createFragment(position: Int): Fragment = list[position]
        }

        // Registered here and removed in onDestroy. The callback reaches this activity's
        // mDataBinding and playerViewModel, so it must not outlive the activity.
        mDataBinding.o.registerOnPageChangeCallback(pageChangeCallback)

        // Tapping a opens one of two playlist dialogs; onRingListClick chooses which one by style.
        mDataBinding.a.setOnClickListener { onRingListClick(it) }
        // Only the start and end of a drag are forwarded, through onStartTrackingTouch and
        // onStopTrackingTouch. onProgressChanged is empty, so nothing is done for each progress step.
        mDataBinding.k.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                playerViewModel.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                playerViewModel.onStopTrackingTouch(seekBar)
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

        })

        // b, e, d and c call the play-mode, previous, play-pause and next handlers. Their icons
        // are changed by the observers and by the page callback, never by these handlers.
        mDataBinding.b.setOnClickListener { onPlayModeClick(it) }
        mDataBinding.e.setOnClickListener { onPreviousClick(it) }

        mDataBinding.d.setOnClickListener { onPlayPauseClick(it) }

        mDataBinding.c.setOnClickListener { onNextClick(it) }

        // Tapping l or m sets the pager's current item to 0 or 1. Any restyling comes from
        // onPageSelected, not from these listeners.
        mDataBinding.l.setOnClickListener {
            mDataBinding.o.currentItem = 0
        }
        // m and viewPlayMusicVideo are hidden at setup. m still gets its click listener just
        // below.
        mDataBinding.m.visibility = View.GONE
        findViewById<View>(R.id.viewPlayMusicVideo)?.visibility = View.GONE
        mDataBinding.m.setOnClickListener {
            mDataBinding.o.currentItem = 1
        }

        // Clock, bottom-timer and share-text styles bind the clock icon. Bottom-timer style gets
        // BottomSetTimerDialog and the other two get SetTimerDialog, but both are shown under the
        // SetTimerDialog tag.
        if (AccountState.isClockStyle() || AccountState.isBottomTimerStyle() || AccountState.isShareTextStyle()) {
            findViewById<ImageView?>(R.id.ivPlayMusicClock)?.clickDelay {
                val dialog = if (AccountState.isBottomTimerStyle()) {
                    BottomSetTimerDialog()
                } else {
                    SetTimerDialog()
                }
                dialog.show(supportFragmentManager, SetTimerDialog::class.java.simpleName)
            }

        } else if (AccountState.isFavoriteStyle()) {
            // Favourite style is tried only when none of the three styles above matched. Its share
            // tap does nothing when there is no current music item. Otherwise it copies the item's
            // fields into a RingtoneBean, turning duration and playCount into strings, and shows
            // that bean in a ShareDialog.
            findViewById<ImageView?>(R.id.iv_music_share)?.clickDelay {
                val item = mViewModel.getCurrentMusicItem() ?: return@clickDelay
                val bean = RingtoneBean(
                    item.musicId, item.uri, item.iconUri, item.title, item.artist,
                    item.duration.toString(), item.playCount.toString(), item.album, false, item
                )
                ShareDialog(requireContext()).also { dialog ->
                    dialog.setRingtone(bean)
                    dialog.show()
                }
            }
            // toggleFavorite only changes state in the view model. The collect icon follows
            // favoriteLiveData in initDataObserver.
            findViewById<ImageView?>(R.id.iv_music_collect)?.clickDelay {
                mViewModel.toggleFavorite()
            }
        }

        // These styles start an interstitial at the end of setup, after every listener and the
        // pager are in place. In ad-icon style fromBack can start another one later.
        if (AccountState.isAdIconStyle() || AccountState.isFullscreenStyle() || AccountState.isPlainStyle() ||
            AccountState.isBottomRingStyle() || AccountState.isPlainListStyle() || AccountState.isStatusViewStyle() ||
            AccountState.isDarkFontStyle() || AccountState.isBlackBackStyle() || AccountState.isDarkNoRewardStyle() ||
            AccountState.isFavoriteStyle()
        ) {
            adStartInterstitial()
        }

    }

    /**
     * Every observer uses this activity as lifecycle owner, so updates stop once it is destroyed.
     * Each observer writes to one view only, and none of them starts or stops playback.
     */
    override fun initDataObserver() {
        // Observed for every style, but the icon only changes in favourite style. That is also the
        // only style for which loadData calls checkFavorite.
        mViewModel.favoriteLiveData.observe(this) { collected ->
            if (AccountState.isFavoriteStyle()) {
                // The view is looked up from the root on every emission. If the layout has no
                // iv_music_collect, the ?. call does nothing.
                mDataBinding.root.findViewById<ImageView?>(R.id.iv_music_collect)
                    ?.setImageResource(
                        if (collected) R.drawable.icon_favorite else R.drawable.icon_favorite_default
                    )
            }
        }
        // When getError() emits true, skipToNext() is called. This is the same call the next button makes.
        playerViewModel.getError().observe(this) { failed ->
            if (failed) {
                playerViewModel.skipToNext()
            }
        }
        // White mode icons are used only on page 1 and only for white-icon, clock and share-text
        // styles. This observer reads currentPage only when getPlayMode() changes, so page switches set the
        // icon themselves.
        playerViewModel.getPlayMode().observe(this) { mode ->
            when (mode) {
                // Each mode gets a white icon only when the style is white-icon, clock or
                // share-text and currentPage is 1; otherwise the dark icon is used. Example: clock
                // style with LOOP gives icon_single_cycle_white on page 1 and icon_single_cycle on
                // page 0. Any other PlayMode value leaves b unchanged.
                PlayMode.PLAYLIST_LOOP -> {
                    if ((AccountState.isWhiteIconStyle() || AccountState.isClockStyle() || AccountState.isShareTextStyle()) && currentPage == 1) {
                        mDataBinding.b.setImageResource(R.drawable.icon_list_circle_white)
                    } else {
                        mDataBinding.b.setImageResource(R.drawable.icon_list_circle)
                    }
                }

                PlayMode.LOOP -> {
                    if ((AccountState.isWhiteIconStyle() || AccountState.isClockStyle() || AccountState.isShareTextStyle()) && currentPage == 1) {
                        mDataBinding.b.setImageResource(R.drawable.icon_single_cycle_white)
                    } else {
                        mDataBinding.b.setImageResource(R.drawable.icon_single_cycle)
                    }
                }

                PlayMode.SHUFFLE -> {
                    if ((AccountState.isWhiteIconStyle() || AccountState.isClockStyle() || AccountState.isShareTextStyle()) && currentPage == 1) {
                        mDataBinding.b.setImageResource(R.drawable.icon_list_random_white)
                    } else {
                        mDataBinding.b.setImageResource(R.drawable.icon_list_random)
                    }
                }
                else -> {}
            }
        }
        // isMV is computed again on every emission. Its style set is white-icon, light-status and
        // share-text, which differs from the mode observer's white-icon, clock and share-text. So
        // in clock style on page 1, b turns white while d keeps the dark play and pause icons.
        playerViewModel.getPlaybackState().observe(this) { playbackState ->
            val isMV =
                (AccountState.isWhiteIconStyle() || AccountState.isLightStatusStyle() || AccountState.isShareTextStyle()) && currentPage == 1
            when (playbackState) {
                // Only PLAYING shows a pause icon.
                PlaybackState.PLAYING ->
                    mDataBinding.d.setImageResource(
                        if (isMV) R.drawable.icon_pause_white else R.drawable.icon_pause
                    )

                // The four non-playing states listed all show the play icon. A state outside these
                // five leaves d as it was.
                PlaybackState.PAUSED, PlaybackState.STOPPED, PlaybackState.ERROR, PlaybackState.NONE ->
                    mDataBinding.d.setImageResource(
                        if (isMV) R.drawable.icon_play_white else R.drawable.icon_play
                    )
                else -> {}
            }
        }
        // g shows the formatted progress and h the formatted duration, each set exactly as the
        // view model supplies it.
        playerViewModel.getTextPlayProgress().observe(this) { progressText ->
            mDataBinding.g.text = progressText
        }
        // SeekBar clamps progress to max. A progress value that arrives before getDuration() has set the
        // duration is cut to the current max, which is 100 by default.
        playerViewModel.getPlayProgress().observe(this) { progress ->
            mDataBinding.k.progress = progress
        }
        // max and progress come from separate observers, so the last progress is set again once
        // the duration has raised the max.
        playerViewModel.getDuration().observe(this) { duration ->
            mDataBinding.k.max = duration
            // Example: progress 30000 arrives first and is cut to the default max of 100. When
            // duration 60000 arrives, max becomes 60000 and the stored 30000 is set again, which
            // puts the thumb at the midpoint.
            playerViewModel.getPlayProgress().value?.let { mDataBinding.k.progress = it }
        }
        playerViewModel.getTextDuration().observe(this) { durationText ->
            mDataBinding.h.text = durationText
        }
    }

    /**
     * super.loadData runs first. Only favourite style then asks the view model for the favourite
     * state, and the answer arrives through favoriteLiveData.
     */
    override fun loadData() {
        super.loadData()
        if (AccountState.isFavoriteStyle()) {
            mViewModel.checkFavorite()
        }
    }

    /**
     * Each call posts exactly one tickLoop onto f's message queue, to run on the main thread 200
     * ms later. tickLoop posts again only while rewardPending is still true.
     */
    private fun scheduleLoop() {
        LogUtil.d("PlayMusic", "-------loop-----------")

        mDataBinding.f.postDelayed({ tickLoop() }, 200)
    }

    /**
     * One pass of the reward loop. Trace while resumed: the tick at 200 ms shows the dialog,
     * clears rewardPending and schedules again, and the tick at 400 ms finds the flag false and
     * stops. If the screen is paused at the first tick, the flag stays true and ticks repeat every
     * 200 ms until onResume sets resumed; the next tick then shows the dialog.
     */
    private fun tickLoop() {
        if (rewardPending) {
            showSetRingDialog()
            scheduleLoop()
        }
    }

    /**
     * Returns without touching rewardPending while the screen is paused, and that is what keeps
     * tickLoop polling. Once resumed, the flag is cleared whether or not a dialog opened: with no
     * current music item nothing is shown and the loop still ends.
     */
    private fun showSetRingDialog() {
        if (!resumed) return
        val currentMusic = mViewModel.getCurrentMusicItem()
        if (currentMusic != null) {
            // SetRingCallback gets the current item and this activity. Both dialog types are given
            // the same callback.
            val callback = SetRingCallback(currentMusic, this)
            // Clock, play-bg, bottom-timer, bottom-ring, status-view-bottom and black-back styles
            // use BottomSetRingDialog; every other style uses SetRingDialog. Both are shown under
            // the SetRingDialog tag.
            val dialog =
                if (AccountState.isClockStyle() || AccountState.isPlayBgStyle() || AccountState.isBottomTimerStyle() ||
                    AccountState.isBottomRingStyle() || AccountState.isStatusViewBottomStyle() || AccountState.isBlackBackStyle()
                ) {
                    BottomSetRingDialog(callback)
                } else {
                    SetRingDialog(callback)
                }
            dialog.show(supportFragmentManager, SetRingDialog::class.java.simpleName)
        }
        rewardPending = false
    }

    /**
     * Fourteen style checks lead to RingListDialog, and any other style gets RingBillDialog. The
     * tapped view is not used.
     */
    private fun onRingListClick(view: View) {
        if (AccountState.isAdIconStyle() || AccountState.isFullscreenStyle() || AccountState.isPlainStyle() ||
            AccountState.isSearchIconStyle() || AccountState.isLightBarStyle() || AccountState.isBottomRingStyle() ||
            AccountState.isPlainListStyle() || AccountState.isStatusViewStyle() || AccountState.isDarkFontStyle() ||
            AccountState.isStatusViewBottomStyle() || AccountState.isBlackBackStyle() || AccountState.isDarkNoRewardStyle() ||
            AccountState.isFavoriteStyle() || AccountState.isShareIconStyle()
        ) {
            RingListDialog().show(supportFragmentManager, RingListDialog::class.java.simpleName)
        } else {
            RingBillDialog().show(supportFragmentManager, RingBillDialog::class.java.simpleName)
        }
    }

    /**
     * Cycles PLAYLIST_LOOP to LOOP to SHUFFLE and back to PLAYLIST_LOOP, showing a toast that
     * names the mode just set. A null mode counts as PLAYLIST_LOOP, so a first tap before any mode
     * is known sets LOOP. b's icon is left to the getPlayMode() observer.
     */
    private fun onPlayModeClick(view: View) {
        when (playerViewModel.getPlayMode().value ?: PlayMode.PLAYLIST_LOOP) {
            PlayMode.PLAYLIST_LOOP -> {
                playerViewModel.setPlayMode(PlayMode.LOOP)
                showToast("单曲循环")
            }

            PlayMode.LOOP -> {
                playerViewModel.setPlayMode(PlayMode.SHUFFLE)
                showToast("列表随机")
            }

            PlayMode.SHUFFLE -> {
                playerViewModel.setPlayMode(PlayMode.PLAYLIST_LOOP)
                showToast("列表循环")
            }

            else -> {}
        }
    }

    private fun onPreviousClick(view: View) {
        playerViewModel.skipToPrevious()
    }

    /**
     * recordPlay runs after playPause on every tap, whether that tap starts playback or pauses it.
     */
    private fun onPlayPauseClick(view: View) {
        playerViewModel.playPause()
        mViewModel.recordPlay()
    }

    private fun onNextClick(view: View) {
        playerViewModel.skipToNext()
    }

    /**
     * Restyles the screen each time the pager reports a selected page. setCurrentPage runs first
     * so that later observer emissions use the new page. Page 0 and every other index each have
     * their own chain of style checks. Within a chain the first match wins, so a build flagged for
     * two styles only gets the earlier branch.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            setCurrentPage(position)
            // Page 0 shows the share entry: f for most styles, tvShare for share-text style. The
            // other branch hides the same view.
            if (position == 0) {
                if (!AccountState.isShareTextStyle()) {
                    mDataBinding.f.makeVisible()
                } else findViewById<View?>(R.id.tvShare)?.makeVisible()

                // Large-tab style only swaps text size, weight and the iv_ring and iv_video
                // markers, and leaves colours alone. setTextSize with a single float uses scaled
                // pixels, so 22f here means 22sp.
                if (AccountState.isLargeTabStyle()) {
                    mDataBinding.l.setTextSize(22f)
                    mDataBinding.l.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView?>(R.id.iv_ring)?.visibility = View.VISIBLE
                    mDataBinding.m.setTextSize(16f)
                    mDataBinding.m.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView?>(R.id.iv_video)?.visibility = View.GONE
                } else if (AccountState.isWhiteIconStyle()) {
                    // On page 0, white-icon style makes l the bold tab with the divider drawable
                    // and dims m; page 1 swaps the two. Previous, next and menu switch to their
                    // dark icons.
                    mDataBinding.l.setTextSize(18f)
                    mDataBinding.l.setTypeface(null, Typeface.BOLD)
                    mDataBinding.l.setTextColor("#FFFFFF".toColor())
                    mDataBinding.l.showDesignDrawable(R.drawable.divider_icon)
                    mDataBinding.m.setTextSize(16f)
                    mDataBinding.m.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.m.setTextColor("#99FFFFFF".toColor())
                    mDataBinding.m.hideDesignDrawable()

                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_white)
                    mDataBinding.e.setImageResource(R.drawable.icon_previous)
                    mDataBinding.c.setImageResource(R.drawable.icon_next)
                    mDataBinding.a.setImageResource(R.drawable.icon_menu)
                    // Observers only fire on a new value, not on a page change, so the icons are
                    // set here from the current getPlayMode() and getPlaybackState() values. A null mode leaves b
                    // unchanged.
                    when (playerViewModel.getPlayMode().value) {
                        PlayMode.PLAYLIST_LOOP -> mDataBinding.b.setImageResource(R.drawable.icon_list_circle)
                        PlayMode.LOOP -> mDataBinding.b.setImageResource(R.drawable.icon_single_cycle)
                        PlayMode.SHUFFLE -> mDataBinding.b.setImageResource(R.drawable.icon_list_random)
                        else -> {}
                    }
                    if (playerViewModel.getPlaybackState().value == PlaybackState.PLAYING) {
                        mDataBinding.d.setImageResource(R.drawable.icon_pause)
                    } else {
                        mDataBinding.d.setImageResource(R.drawable.icon_play)
                    }
                } else if (AccountState.isBlackTabStyle()) {
                    // Black-tab style on page 0 uses black tab and progress text and rebuilds the
                    // bottom controls' layout.
                    mDataBinding.l.setTextSize(18f)
                    mDataBinding.l.setTextColor(Color.parseColor("#000000"))
                    mDataBinding.l.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView?>(R.id.iv_ring)?.visibility = View.VISIBLE
                    mDataBinding.m.setTextSize(16f)
                    mDataBinding.m.setTextColor(Color.parseColor("#131E20"))
                    mDataBinding.m.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView?>(R.id.iv_video)?.visibility = View.INVISIBLE
                    mDataBinding.i.setImageResource(com.cssq.tools.R.drawable.icon_back)
                    mDataBinding.g.setTextColor(Color.parseColor("#000000"))
                    mDataBinding.h.setTextColor(Color.parseColor("#000000"))
                    val bottom2 = findViewById<ShapeConstraintLayout>(R.id.clPlayBottom2)
                    // Fresh LayoutParams are used instead of editing the current ones. That drops
                    // the constraints left by the page-1 branch, where bottom2 sat above bottom1;
                    // reusing them would leave bottom1 and bottom2 each anchored to the other.
                    val bottom2Params = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    bottom2Params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    // Margins are given as left, top, right, bottom, so bottom2 sits 50.dp above
                    // the parent's bottom edge.
                    bottom2Params.setMargins(0.dp, 0, 0.dp, 50.dp)
                    bottom2.layoutParams = bottom2Params
                    bottom2.setPadding(0, 0.dp, 0, 0.dp)
                    // The shape is reset to square corners and a fully transparent fill. If
                    // shapeBuilder is null the whole chain is skipped and nothing is applied.
                    bottom2.shapeBuilder?.setShapeCornersRadius(0.dp.toFloat())
                        ?.setShapeSolidColor("#00000000".toColor())?.into(bottom2)

                    val bottom1 = findViewById<ConstraintLayout>(R.id.clPlayBottom1)
                    val bottom1Params = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // bottom1 is stacked on top of bottom2 with a 60.dp gap.
                    bottom1Params.bottomToTop = bottom2.id
                    bottom1Params.setMargins(0, 0, 0, 60.dp)
                    bottom1.layoutParams = bottom1Params

                } else if (AccountState.isClockStyle()) {
                    // Clock style hides the clock icon on page 0 and shows it again on page 1.
                    findViewById<ImageView?>(R.id.ivPlayMusicClock)?.makeInvisible()

                    mDataBinding.l.setTextSize(18f)
                    mDataBinding.l.setTypeface(null, Typeface.BOLD)
                    mDataBinding.l.setTextColor("#02BF77".toColor())
                    mDataBinding.l.hideDesignDrawable()
                    mDataBinding.m.setTextSize(16f)
                    mDataBinding.m.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.m.setTextColor("#FFFFFF".toColor())
                    mDataBinding.m.hideDesignDrawable()

                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_white)
                    mDataBinding.e.setImageResource(R.drawable.icon_previous)
                    mDataBinding.c.setImageResource(R.drawable.icon_next)
                    mDataBinding.a.setImageResource(R.drawable.icon_menu)
                    mDataBinding.g.setTextColor("#A7A7A7".toColor())
                    mDataBinding.h.setTextColor("#A7A7A7".toColor())
                    when (playerViewModel.getPlayMode().value) {
                        PlayMode.PLAYLIST_LOOP -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_list_circle)
                        }

                        PlayMode.LOOP -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_single_cycle)
                        }

                        PlayMode.SHUFFLE -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_list_random)
                        }

                        else -> {

                        }
                    }
                    // Unlike the black-tab branch, clock style edits the existing LayoutParams in
                    // place. The casts assume clPlayBottom sits in a LinearLayout and the other
                    // two in a ConstraintLayout; any other parent makes them throw
                    // ClassCastException.
                    val bottom = findViewById<ShapeConstraintLayout>(R.id.clPlayBottom)
                    val bottom1 = findViewById<ConstraintLayout>(R.id.clPlayBottom1)
                    val bottom2 = findViewById<ConstraintLayout>(R.id.clPlayBottom2)
                    val bottomParams = bottom.layoutParams as LinearLayout.LayoutParams
                    val bottom1Params = bottom1.layoutParams as ConstraintLayout.LayoutParams
                    val bottom2Params = bottom2.layoutParams as ConstraintLayout.LayoutParams
                    bottomParams.setMargins(0, 0, 0, 0)
                    // Rounds only the top corners, with a white fill and a transparent zero-width
                    // stroke. A null shapeBuilder skips the chain.
                    bottom.shapeBuilder?.setShapeCornersTopLeftRadius(44.dp.toFloat())
                        ?.setShapeCornersTopRightRadius(44.dp.toFloat())?.setShapeCornersBottomLeftRadius(0.dp.toFloat())
                        ?.setShapeCornersBottomRightRadius(0.dp.toFloat())
                        ?.setShapeSolidColor("#FFFFFF".toColor())
                        ?.setShapeStrokeColor("#00000000".toColor())
                        ?.setShapeStrokeWidth(0.dp)
                        ?.into(bottom)
                    // Assigning layoutParams back is what makes the view request a new layout.
                    // Changing the margins on the object alone would not re-measure it.
                    bottom.layoutParams = bottomParams
                    bottom2Params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    bottom2Params.setMargins(0, 0, 0, 30.dp)
                    bottom2.layoutParams = bottom2Params
                    // bottom1 is pinned to the parent's top and to bottom2's top, with 40.dp above
                    // and 20.dp below. The page-1 clock branch writes the same constraint fields,
                    // so editing in place stays consistent between the pages.
                    bottom1Params.bottomToTop = bottom2.id
                    bottom1Params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottom1Params.setMargins(0.dp, 40.dp, 0.dp, 20.dp)
                    bottom1.layoutParams = bottom1Params

                } else if (AccountState.isLightStatusStyle()) {
                    // On page 0, light-status style keeps l bright with the divider and dims m,
                    // and leaves text sizes alone. Only the play icon is repainted, because the
                    // getPlayMode() observer never picks white icons for this style.
                    mDataBinding.l.setTextColor("#FFFFFF".toColor())
                    mDataBinding.l.showDesignDrawable(R.drawable.divider_icon)
                    mDataBinding.m.setTextColor("#99FFFFFF".toColor())
                    mDataBinding.m.hideDesignDrawable()
                    mDataBinding.g.setTextColor("#66FFFFFF".toColor())
                    mDataBinding.h.setTextColor("#66FFFFFF".toColor())

                    if (playerViewModel.getPlaybackState().value == PlaybackState.PLAYING) {
                        mDataBinding.d.setImageResource(R.drawable.icon_pause)
                    } else {
                        mDataBinding.d.setImageResource(R.drawable.icon_play)
                    }
                    val bottom1 = findViewById<ConstraintLayout>(R.id.clPlayBottom1)
                    val bottom2 = findViewById<ConstraintLayout>(R.id.clPlayBottom2)
                    // Fresh params again. Page 0 puts bottom2 135.dp above the parent's bottom and
                    // stacks bottom1 on top of it, while page 1 reverses that order, so reused
                    // params would leave the two views pointing at each other.
                    val bottom1Params = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val bottom2Params = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    bottom2Params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    bottom2Params.setMargins(0.dp, 0.dp, 0.dp, 135.dp)
                    bottom2.layoutParams = bottom2Params
                    bottom1Params.bottomToTop = bottom2.id
                    bottom1Params.setMargins(0.dp, 0.dp, 0.dp, 20.dp)
                    bottom1.layoutParams = bottom1Params
                } else if (AccountState.isPlayBgStyle()) {
                    // ll_play_bg is made transparent on page 0 and given a translucent black
                    // background on page 1. The lookup is not null-checked, so in play-bg style
                    // the layout has to contain this id.
                    findViewById<View>(R.id.ll_play_bg)
                        .setBackgroundColor(resources.getColor(android.R.color.transparent))
                    mDataBinding.l.setTextSize(18f)
                    mDataBinding.l.setTypeface(null, Typeface.BOLD)
                    mDataBinding.l.setTextColor("#02BF77".toColor())
                    mDataBinding.l.showDesignDrawable(R.drawable.divider_icon)
                    mDataBinding.m.setTextSize(16f)
                    mDataBinding.m.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.m.setTextColor("#FFFFFF".toColor())
                    mDataBinding.m.hideDesignDrawable()
                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_white)
                    mDataBinding.e.setImageResource(R.drawable.icon_previous)
                    mDataBinding.c.setImageResource(R.drawable.icon_next)
                    mDataBinding.a.setImageResource(R.drawable.icon_menu)
                    mDataBinding.g.setTextColor("#A7A7A7".toColor())
                    mDataBinding.h.setTextColor("#A7A7A7".toColor())
                    // In play-bg style the mode icon is dark on both pages, which agrees with the
                    // observer, since that observer never gives play-bg style white icons.
                    when (playerViewModel.getPlayMode().value) {
                        PlayMode.PLAYLIST_LOOP -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_list_circle)
                        }

                        PlayMode.LOOP -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_single_cycle)
                        }

                        PlayMode.SHUFFLE -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_list_random)
                        }

                        else -> {

                        }
                    }
                } else if (AccountState.isRingMarkStyle()) {
                    // Ring-mark, white-time and blue-tab styles on page 0 show iv_ring and make
                    // iv_video INVISIBLE, not GONE, so it keeps its space. They also switch the
                    // status bar to a light font.
                    mDataBinding.l.setTextSize(18f)
                    mDataBinding.l.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.l.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView?>(R.id.iv_ring)?.visibility = View.VISIBLE

                    mDataBinding.m.setTextSize(16f)
                    mDataBinding.m.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.m.setTypeface(null, Typeface.NORMAL)

                    findViewById<ImageView?>(R.id.iv_video)?.visibility = View.INVISIBLE
                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_white)
                    ImmersionBar.with(this@PlayMusicActivity).autoDarkModeEnable(true).statusBarDarkFont(false).init()
                } else if (AccountState.isWhiteTimeStyle()) {
                    mDataBinding.l.setTextSize(18f)
                    mDataBinding.l.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.l.setTypeface(null, Typeface.BOLD)

                    findViewById<ImageView?>(R.id.iv_ring)?.visibility = View.VISIBLE

                    mDataBinding.m.setTextSize(16f)
                    mDataBinding.m.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.m.setTypeface(null, Typeface.NORMAL)

                    findViewById<ImageView?>(R.id.iv_video)?.visibility = View.INVISIBLE
                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_white)
                    mDataBinding.g.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.h.setTextColor(Color.parseColor("#ffffff"))
                    ImmersionBar.with(this@PlayMusicActivity).autoDarkModeEnable(true).statusBarDarkFont(false).init()
                } else if (AccountState.isBottomTimerStyle()) {
                    // Bottom-timer style hides the clock icon on page 0 and shows it again on page
                    // 1.
                    findViewById<ImageView?>(R.id.ivPlayMusicClock)?.makeInvisible()

                    mDataBinding.l.setTextSize(18f)
                    mDataBinding.l.setTypeface(null, Typeface.BOLD)
                    mDataBinding.l.setTextColor("#FFFFFF".toColor())
                    mDataBinding.l.showDesignDrawable(R.drawable.divider_icon)
                    mDataBinding.m.setTextSize(16f)
                    mDataBinding.m.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.m.setTextColor("#FFFFFF".toColor())
                    mDataBinding.m.hideDesignDrawable()
                } else if (AccountState.isBlueTabStyle()) {
                    mDataBinding.l.setTextSize(18f)
                    mDataBinding.l.setTextColor(Color.parseColor("#2752FA"))
                    mDataBinding.l.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView?>(R.id.iv_ring)?.visibility = View.VISIBLE

                    mDataBinding.m.setTextSize(16f)
                    mDataBinding.m.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.m.setTypeface(null, Typeface.NORMAL)

                    findViewById<ImageView?>(R.id.iv_video)?.visibility = View.INVISIBLE
                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_white)
                    mDataBinding.g.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.h.setTextColor(Color.parseColor("#ffffff"))
                    ImmersionBar.with(this@PlayMusicActivity).autoDarkModeEnable(true).statusBarDarkFont(false).init()
                    // Same layout rebuild as black-tab style on page 0, except that the
                    // transparent fill is given as Color.TRANSPARENT.
                    val bottom2 = findViewById<ShapeConstraintLayout>(R.id.clPlayBottom2)
                    val bottom2Params = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    bottom2Params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    bottom2Params.setMargins(0.dp, 0, 0.dp, 50.dp)
                    bottom2.layoutParams = bottom2Params
                    bottom2.setPadding(0, 0.dp, 0, 0.dp)
                    bottom2.shapeBuilder?.setShapeCornersRadius(0.dp.toFloat())
                        ?.setShapeSolidColor(Color.TRANSPARENT)?.into(bottom2)
                    val bottom1 = findViewById<ConstraintLayout>(R.id.clPlayBottom1)
                    val bottom1Params = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    bottom1Params.bottomToTop = bottom2.id
                    bottom1Params.setMargins(0, 0, 0, 60.dp)
                    bottom1.layoutParams = bottom1Params
                } else if (AccountState.isBottomImageStyle()) {
                    // Bottom-image style enlarges l to 22sp on page 0 and moves the divider
                    // drawable between l and m on page change.
                    mDataBinding.l.setTextSize(22f)
                    mDataBinding.l.setTypeface(null, Typeface.BOLD)
                    mDataBinding.l.setTextColor("#ffffff".toColor())
                    mDataBinding.l.showDesignDrawable(R.drawable.divider_icon)
                    mDataBinding.m.setTextSize(16f)
                    mDataBinding.m.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.m.setTextColor("#ffffff".toColor())
                    mDataBinding.m.hideDesignDrawable()
                    // iv_playa_btm_bg is shown only on page 0 and hidden again on page 1.
                    mDataBinding.root.findViewById<View>(R.id.iv_playa_btm_bg).makeVisible()
                } else if (AccountState.isShareTextStyle()) {
                    // Share-text style repaints d and b with dark icons on page 0 and with white
                    // ones on page 1, which is what both observers choose for this style on each
                    // page.
                    findViewById<ImageView?>(R.id.ivPlayMusicClock)?.makeInvisible()
                    mDataBinding.i.setImageResource(com.cssq.tools.R.drawable.icon_back)
                    mDataBinding.l.setTextSize(18f)
                    mDataBinding.l.setTypeface(null, Typeface.BOLD)
                    mDataBinding.l.setTextColor("#333333".toColor())
                    mDataBinding.m.setTextSize(18f)
                    mDataBinding.m.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.m.setTextColor("#7D787F".toColor())
                    mDataBinding.e.setImageResource(R.drawable.icon_previous)
                    mDataBinding.c.setImageResource(R.drawable.icon_next)
                    mDataBinding.a.setImageResource(R.drawable.icon_menu)
                    mDataBinding.g.setTextColor("#666666".toColor())
                    mDataBinding.h.setTextColor("#666666".toColor())
                    if (playerViewModel.getPlaybackState().value == PlaybackState.PLAYING) {
                        mDataBinding.d.setImageResource(R.drawable.icon_pause)
                    } else {
                        mDataBinding.d.setImageResource(R.drawable.icon_play)
                    }
                    when (playerViewModel.getPlayMode().value) {
                        PlayMode.PLAYLIST_LOOP -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_list_circle)
                        }

                        PlayMode.LOOP -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_single_cycle)
                        }

                        PlayMode.SHUFFLE -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_list_random)
                        }

                        else -> {

                        }
                    }
                    // clPlayBottom loses its corners and fill on page 0. Page 1 gives it a 24f
                    // radius and a translucent dark fill.
                    val bottom = findViewById<ShapeConstraintLayout>(R.id.clPlayBottom)
                    bottom.shapeBuilder?.setShapeCornersRadius(0f)
                        ?.setShapeSolidColor("#00000000".toColor())?.into(bottom)
                } else if (AccountState.isPlainMarkStyle()) {
                    mDataBinding.l.setTextSize(18f)
                    mDataBinding.l.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.l.setTypeface(null, Typeface.BOLD)

                    findViewById<ImageView?>(R.id.iv_ring)?.visibility = View.VISIBLE

                    mDataBinding.m.setTextSize(16f)
                    mDataBinding.m.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.m.setTypeface(null, Typeface.NORMAL)

                    findViewById<ImageView?>(R.id.iv_video)?.visibility = View.INVISIBLE
                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_white)
                } else if (AccountState.isWhiteRingTabStyle()) {
                    // Only l is restyled here. On page 1 this style has no branch of its own and
                    // takes that chain's final else.
                    mDataBinding.l.setTextSize(18f)
                    mDataBinding.l.setTypeface(null, Typeface.BOLD)
                    mDataBinding.l.setTextColor("#ffffff".toColor())
                } else if (AccountState.isFullscreenStyle()) {
                    // Fullscreen style only changes the status bar on page 0: transparent with a
                    // dark font. Page 1 switches to a light font and a white back icon.
                    ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar().statusBarDarkFont(true).init()
                } else if (AccountState.isAdIconStyle()) {
                    mDataBinding.l.setTextSize(18f)
                    mDataBinding.l.setTypeface(null, Typeface.BOLD)
                    mDataBinding.l.setTextColor("#ffffff".toColor())
                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_white)
                    ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar().statusBarDarkFont(false).init()
                } else if (AccountState.isPlainStyle() || AccountState.isLightBarStyle() ||
                    AccountState.isBottomRingStyle() || AccountState.isPlainListStyle()
                ) {
                    // These styles keep the page as inflated
                } else if (AccountState.isStatusViewStyle() || AccountState.isStatusViewBottomStyle()) {
                    // Status-view and status-view-bottom styles pass n as the status bar view, the
                    // same view statusBarView() returns, with a light font.
                    ImmersionBar.with(this@PlayMusicActivity).statusBarDarkFont(false).statusBarView(mDataBinding.n).init()
                } else if (AccountState.isDarkFontStyle() || AccountState.isDarkNoRewardStyle()) {
                    // Dark-font and dark-no-reward styles get a transparent status bar with a
                    // light font. Black-back style below gets a dark font and a black back icon.
                    ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar().statusBarDarkFont(false).init()
                } else if (AccountState.isBlackBackStyle()) {
                    ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar().statusBarDarkFont(true).init()
                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_black)
                } else if (AccountState.isFavoriteStyle()) {
                    ImmersionBar.with(this@PlayMusicActivity).statusBarDarkFont(true).init()
                } else {
                    // Page-0 fallback for styles with no branch of their own: bold black l with
                    // the divider, dark m, a black back icon and a transparent status bar with a
                    // dark font.
                    mDataBinding.l.setTextSize(18f)
                    mDataBinding.l.setTypeface(null, Typeface.BOLD)
                    mDataBinding.l.setTextColor("#000000".toColor())
                    mDataBinding.l.showDesignDrawable(R.drawable.divider_icon)
                    mDataBinding.m.setTextSize(16f)
                    mDataBinding.m.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.m.setTextColor("#131E20".toColor())
                    mDataBinding.m.hideDesignDrawable()
                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_black)
                    ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar().statusBarDarkFont(true).init()
                }
            } else {
                // Any index other than 0 hides the share entry that page 0 shows.
                if (!AccountState.isShareTextStyle()) {
                    mDataBinding.f.makeGone()
                } else findViewById<View?>(R.id.tvShare)?.makeGone()

                // Large-tab style reverses page 0's tab sizes, weights and the visibility of
                // iv_ring and iv_video.
                if (AccountState.isLargeTabStyle()) {
                    mDataBinding.l.setTextSize(16f)
                    mDataBinding.l.setTypeface(null, Typeface.NORMAL)

                    findViewById<ImageView?>(R.id.iv_ring)?.visibility = View.GONE
                    mDataBinding.m.setTextSize(22f)
                    mDataBinding.m.setTypeface(null, Typeface.BOLD)

                    findViewById<ImageView?>(R.id.iv_video)?.visibility = View.VISIBLE
                } else if (AccountState.isWhiteIconStyle()) {
                    // On page 1, white-icon style makes m the bold tab with the divider and dims
                    // l, and previous, next and menu switch to their white icons.
                    mDataBinding.m.setTextSize(18f)
                    mDataBinding.m.setTypeface(null, Typeface.BOLD)
                    mDataBinding.m.setTextColor("#FFFFFF".toColor())
                    mDataBinding.m.showDesignDrawable(R.drawable.divider_icon)
                    mDataBinding.l.setTextSize(16f)
                    mDataBinding.l.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.l.setTextColor("#99FFFFFF".toColor())
                    mDataBinding.l.hideDesignDrawable()
                    mDataBinding.e.setImageResource(R.drawable.icon_previous_white)
                    mDataBinding.c.setImageResource(R.drawable.icon_next_white)
                    mDataBinding.a.setImageResource(R.drawable.icon_menu_white)

                    // These white mode icons match what the getPlayMode() observer picks for this style
                    // while currentPage is 1.
                    when (playerViewModel.getPlayMode().value) {
                        PlayMode.PLAYLIST_LOOP -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_list_circle_white)
                        }

                        PlayMode.LOOP -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_single_cycle_white)
                        }

                        PlayMode.SHUFFLE -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_list_random_white)
                        }

                        else -> {

                        }
                    }
                    // d gets the white pause or play icon, the same choice the getPlaybackState()
                    // observer makes for this style while currentPage is 1.
                    if (playerViewModel.getPlaybackState().value == PlaybackState.PLAYING) {
                        mDataBinding.d.setImageResource(R.drawable.icon_pause_white)
                    } else {
                        mDataBinding.d.setImageResource(R.drawable.icon_play_white)
                    }
                } else if (AccountState.isBlackTabStyle()) {
                    mDataBinding.l.setTextSize(16f)
                    mDataBinding.l.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.l.setTypeface(null, Typeface.NORMAL)

                    findViewById<ImageView?>(R.id.iv_ring)?.visibility = View.INVISIBLE
                    mDataBinding.m.setTextSize(18f)
                    mDataBinding.m.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.m.setTypeface(null, Typeface.BOLD)

                    findViewById<ImageView?>(R.id.iv_video)?.visibility = View.VISIBLE
                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_white)
                    mDataBinding.g.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.h.setTextColor(Color.parseColor("#FFFFFF"))
                    val bottom1 = findViewById<ConstraintLayout>(R.id.clPlayBottom1)
                    // Fresh params put bottom1 8.dp above the parent's bottom and stack bottom2
                    // above it, 28.dp higher and inset 14.dp on each side.
                    val bottom1Params = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    bottom1Params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    bottom1Params.setMargins(0, 0, 0, 8.dp)
                    bottom1.layoutParams = bottom1Params

                    val bottom2 = findViewById<ShapeConstraintLayout>(R.id.clPlayBottom2)
                    val bottom2Params = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    bottom2Params.bottomToTop = bottom1.id
                    bottom2Params.setMargins(14.dp, 0, 14.dp, 28.dp)
                    bottom2.layoutParams = bottom2Params
                    bottom2.setPadding(0, 8.dp, 0, 8.dp)
                    // bottom2 becomes a pill with a 38.dp radius, 8.dp of padding above and below,
                    // and a translucent black fill.
                    bottom2.shapeBuilder?.setShapeCornersRadius(38.dp.toFloat())
                        ?.setShapeSolidColor("#80000000".toColor())?.into(bottom2)

                } else if (AccountState.isClockStyle()) {
                    // Clock style shows the clock icon again on page 1 and switches every control
                    // to its white icon.
                    findViewById<ImageView?>(R.id.ivPlayMusicClock)?.makeVisible()

                    mDataBinding.l.setTextSize(16f)
                    mDataBinding.l.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.l.setTextColor("#FFFFFF".toColor())
                    mDataBinding.l.hideDesignDrawable()
                    mDataBinding.m.setTextSize(18f)
                    mDataBinding.m.setTypeface(null, Typeface.BOLD)
                    mDataBinding.m.setTextColor("#02BF77".toColor())
                    mDataBinding.m.hideDesignDrawable()

                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_white)
                    mDataBinding.e.setImageResource(R.drawable.icon_previous_white)

                    mDataBinding.c.setImageResource(R.drawable.icon_next_white)
                    mDataBinding.a.setImageResource(R.drawable.icon_menu_white)
                    mDataBinding.g.setTextColor("#FFFFFF".toColor())
                    mDataBinding.h.setTextColor("#FFFFFF".toColor())
                    // White mode icons here agree with the getPlayMode() observer, which also
                    // picks white for clock style on page 1. d is not repainted, since that
                    // observer's set of styles leaves clock style dark.
                    when (playerViewModel.getPlayMode().value) {
                        PlayMode.PLAYLIST_LOOP -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_list_circle_white)
                        }

                        PlayMode.LOOP -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_single_cycle_white)
                        }

                        PlayMode.SHUFFLE -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_list_random_white)
                        }

                        else -> {

                        }
                    }
                    val bottom = findViewById<ShapeConstraintLayout>(R.id.clPlayBottom)
                    val bottom1 = findViewById<ConstraintLayout>(R.id.clPlayBottom1)
                    val bottom2 = findViewById<ConstraintLayout>(R.id.clPlayBottom2)
                    val bottomParams = bottom.layoutParams as LinearLayout.LayoutParams
                    val bottom1Params = bottom1.layoutParams as ConstraintLayout.LayoutParams
                    val bottom2Params = bottom2.layoutParams as ConstraintLayout.LayoutParams
                    // clPlayBottom gets 10.dp margins on the left, right and bottom, and then
                    // becomes a card with 15.dp corners, a translucent white fill and a 1.dp light
                    // stroke.
                    bottomParams.setMargins(
                        10.dp,
                        0,
                        10.dp,
                        10.dp
                    )
                    bottom.shapeBuilder?.setShapeCornersTopLeftRadius(15.dp.toFloat())
                        ?.setShapeCornersTopRightRadius(15.dp.toFloat())
                        ?.setShapeCornersBottomLeftRadius(15.dp.toFloat())
                        ?.setShapeCornersBottomRightRadius(15.dp.toFloat())
                        ?.setShapeSolidColor("#80FFFFFF".toColor())
                        ?.setShapeStrokeColor("#CCFFFFFF".toColor())
                        ?.setShapeStrokeWidth(1.dp)
                        ?.into(bottom)
                    bottom.layoutParams = bottomParams
                    bottom2Params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    bottom2Params.setMargins(0, 0, 0, 10.dp)
                    bottom2.layoutParams = bottom2Params
                    bottom1Params.bottomToTop = bottom2.id
                    bottom1Params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottom1Params.setMargins(
                        0.dp,
                        15.dp,
                        0.dp,
                        2.dp
                    )
                    bottom1.layoutParams = bottom1Params

                } else if (AccountState.isLightStatusStyle()) {
                    // On page 1, light-status style dims l, gives m the divider and makes the
                    // progress text fully white.
                    mDataBinding.l.setTextColor("#99FFFFFF".toColor())
                    mDataBinding.l.hideDesignDrawable()
                    mDataBinding.m.setTextColor("#FFFFFF".toColor())
                    mDataBinding.m.showDesignDrawable(R.drawable.divider_icon)
                    mDataBinding.g.setTextColor("#FFFFFF".toColor())
                    mDataBinding.h.setTextColor("#FFFFFF".toColor())

                    // Only d is repainted, in white, which matches the getPlaybackState() observer
                    // for light-status style on page 1.
                    if (playerViewModel.getPlaybackState().value == PlaybackState.PLAYING) {
                        mDataBinding.d.setImageResource(R.drawable.icon_pause_white)
                    } else {
                        mDataBinding.d.setImageResource(R.drawable.icon_play_white)
                    }
                    val bottom1 = findViewById<ConstraintLayout>(R.id.clPlayBottom1)
                    val bottom2 = findViewById<ConstraintLayout>(R.id.clPlayBottom2)
                    val bottom1Params = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val bottom2Params = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The order is reversed from page 0: bottom1 sits 60.dp above the parent's
                    // bottom, and bottom2 goes above it with a 20.dp gap.
                    bottom1Params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    bottom1Params.setMargins(0.dp, 0.dp, 0.dp, 60.dp)
                    bottom1.layoutParams = bottom1Params

                    bottom2Params.bottomToTop = bottom1.id
                    bottom2Params.setMargins(0.dp, 0.dp, 0.dp, 20.dp)

                    bottom2.layoutParams = bottom2Params
                } else if (AccountState.isPlayBgStyle()) {
                    // A translucent black background replaces page 0's transparent one.
                    findViewById<View>(R.id.ll_play_bg).setBackgroundColor(Color.parseColor("#99000000"))
                    mDataBinding.l.setTextSize(16f)
                    mDataBinding.l.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.l.setTextColor("#FFFFFF".toColor())
                    mDataBinding.l.hideDesignDrawable()
                    mDataBinding.m.setTextSize(18f)
                    mDataBinding.m.setTypeface(null, Typeface.BOLD)
                    mDataBinding.m.setTextColor("#02BF77".toColor())
                    mDataBinding.m.showDesignDrawable(R.drawable.divider_icon)
                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_white)
                    mDataBinding.e.setImageResource(R.drawable.icon_previous_white)
                    mDataBinding.c.setImageResource(R.drawable.icon_next_white)
                    mDataBinding.a.setImageResource(R.drawable.icon_menu_white)
                    mDataBinding.g.setTextColor("#A7A7A7".toColor())
                    mDataBinding.h.setTextColor("#A7A7A7".toColor())
                    when (playerViewModel.getPlayMode().value) {
                        PlayMode.PLAYLIST_LOOP -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_list_circle)
                        }

                        PlayMode.LOOP -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_single_cycle)
                        }

                        PlayMode.SHUFFLE -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_list_random)
                        }

                        else -> {

                        }
                    }
                } else if (AccountState.isRingMarkStyle()) {
                    // Ring-mark style reverses page 0's tab styling, with iv_ring invisible and
                    // iv_video visible. The status bar is left as it was on this page.
                    mDataBinding.l.setTextSize(16f)
                    mDataBinding.l.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.l.setTypeface(null, Typeface.NORMAL)

                    findViewById<ImageView?>(R.id.iv_ring)?.visibility = View.INVISIBLE
                    mDataBinding.m.setTextSize(18f)
                    mDataBinding.m.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.m.setTypeface(null, Typeface.BOLD)

                    findViewById<ImageView?>(R.id.iv_video)?.visibility = View.VISIBLE
                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_white)
                } else if (AccountState.isWhiteTimeStyle()) {
                    // White-time style makes the same tab swap as ring-mark style and also turns
                    // both progress texts white.
                    mDataBinding.l.setTextSize(16f)
                    mDataBinding.l.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.l.setTypeface(null, Typeface.NORMAL)

                    findViewById<ImageView?>(R.id.iv_ring)?.visibility = View.INVISIBLE
                    mDataBinding.m.setTextSize(18f)
                    mDataBinding.m.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.m.setTypeface(null, Typeface.BOLD)

                    findViewById<ImageView?>(R.id.iv_video)?.visibility = View.VISIBLE
                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_white)
                    mDataBinding.g.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.h.setTextColor(Color.parseColor("#FFFFFF"))
                    val bottom1 = findViewById<ConstraintLayout>(R.id.clPlayBottom1)
                } else if (AccountState.isBlueTabStyle()) {
                    mDataBinding.l.setTextSize(16f)
                    mDataBinding.l.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.l.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView?>(R.id.iv_ring)?.visibility = View.INVISIBLE
                    mDataBinding.m.setTextSize(18f)
                    mDataBinding.m.setTextColor(Color.parseColor("#2752FA"))
                    mDataBinding.m.setTypeface(null, Typeface.BOLD)

                    findViewById<ImageView?>(R.id.iv_video)?.visibility = View.VISIBLE
                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_white)
                    mDataBinding.g.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.h.setTextColor(Color.parseColor("#FFFFFF"))

                    val bottom2 = findViewById<ShapeConstraintLayout>(R.id.clPlayBottom2)
                    val bottom2Params = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // bottom2 is anchored 50.dp above the parent's bottom and inset 14.dp on each
                    // side, then styled as a pill with a 34.dp radius, 4.dp of vertical padding
                    // and a translucent black fill.
                    bottom2Params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    bottom2Params.setMargins(14.dp, 0, 14.dp, 50.dp)
                    bottom2.layoutParams = bottom2Params
                    bottom2.setPadding(0, 4.dp, 0, 4.dp)
                    bottom2.shapeBuilder?.setShapeCornersRadius(34.dp.toFloat())
                        ?.setShapeSolidColor(Color.parseColor("#80000000"))?.into(bottom2)
                    val bottom1 = findViewById<ConstraintLayout>(R.id.clPlayBottom1)
                    val bottom1Params = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else if (AccountState.isBottomTimerStyle()) {
                    // Bottom-timer style shows the clock icon again, and m takes the bold weight
                    // and the divider.
                    findViewById<ImageView?>(R.id.ivPlayMusicClock)?.makeVisible()

                    mDataBinding.l.setTextSize(16f)
                    mDataBinding.l.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.l.setTextColor("#FFFFFF".toColor())
                    mDataBinding.l.hideDesignDrawable()
                    mDataBinding.m.setTextSize(18f)
                    mDataBinding.m.setTypeface(null, Typeface.BOLD)
                    mDataBinding.m.setTextColor("#FFFFFF".toColor())
                    mDataBinding.m.showDesignDrawable(R.drawable.divider_icon)
                } else if (AccountState.isBottomImageStyle()) {
                    mDataBinding.l.setTextSize(16f)
                    mDataBinding.l.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.l.setTextColor("#ffffff".toColor())
                    mDataBinding.l.hideDesignDrawable()

                    mDataBinding.m.setTextSize(22f)
                    mDataBinding.m.setTypeface(null, Typeface.BOLD)
                    mDataBinding.m.setTextColor("#ffffff".toColor())
                    mDataBinding.m.showDesignDrawable(R.drawable.divider_icon)

                    mDataBinding.root.findViewById<View>(R.id.iv_playa_btm_bg).makeGone()
                } else if (AccountState.isShareTextStyle()) {
                    // Share-text style on page 1 shows the clock icon, uses white text and white
                    // controls, and uses a white back icon.
                    findViewById<ImageView?>(R.id.ivPlayMusicClock)?.makeVisible()
                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_white)
                    mDataBinding.l.setTextSize(18f)
                    mDataBinding.l.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.l.setTextColor("#FFFFFF".toColor())
                    mDataBinding.m.setTextSize(18f)
                    mDataBinding.m.setTypeface(null, Typeface.BOLD)
                    mDataBinding.m.setTextColor("#FFFFFF".toColor())
                    mDataBinding.e.setImageResource(R.drawable.icon_previous_white)
                    mDataBinding.c.setImageResource(R.drawable.icon_next_white)
                    mDataBinding.a.setImageResource(R.drawable.icon_menu_white)
                    mDataBinding.g.setTextColor("#FFFFFF".toColor())
                    mDataBinding.h.setTextColor("#FFFFFF".toColor())
                    if (playerViewModel.getPlaybackState().value == PlaybackState.PLAYING) {
                        mDataBinding.d.setImageResource(R.drawable.icon_pause_white)
                    } else {
                        mDataBinding.d.setImageResource(R.drawable.icon_play_white)
                    }
                    when (playerViewModel.getPlayMode().value) {
                        PlayMode.PLAYLIST_LOOP -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_list_circle_white)
                        }

                        PlayMode.LOOP -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_single_cycle_white)
                        }

                        PlayMode.SHUFFLE -> {
                            mDataBinding.b.setImageResource(R.drawable.icon_list_random_white)
                        }

                        else -> {

                        }
                    }
                    val bottom = findViewById<ShapeConstraintLayout>(R.id.clPlayBottom)
                    bottom.shapeBuilder?.setShapeCornersRadius(24f)
                        ?.setShapeSolidColor("#66000000".toColor())?.into(bottom)
                } else if (AccountState.isPlainMarkStyle()) {
                    mDataBinding.l.setTextSize(16f)
                    mDataBinding.l.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.l.setTypeface(null, Typeface.NORMAL)

                    findViewById<ImageView?>(R.id.iv_ring)?.visibility = View.INVISIBLE
                    mDataBinding.m.setTextSize(18f)
                    mDataBinding.m.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.m.setTypeface(null, Typeface.BOLD)

                    findViewById<ImageView?>(R.id.iv_video)?.visibility = View.VISIBLE
                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_white)
                } else if (AccountState.isFullscreenStyle()) {
                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_white)
                    ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar().statusBarDarkFont(false).init()
                } else if (AccountState.isPlainStyle() || AccountState.isLightBarStyle() || AccountState.isPlainListStyle()) {
                    // These styles keep the page as inflated
                } else if (AccountState.isStatusViewStyle()) {
                    // Only status-view style has a branch on page 1. Status-view-bottom style
                    // falls through to the final else.
                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_white)
                    ImmersionBar.with(this@PlayMusicActivity).statusBarDarkFont(false).statusBarView(mDataBinding.n).init()
                } else {
                    // Page-1 fallback for every style without a branch of its own, such as
                    // ad-icon, bottom-ring, dark-font, black-back and favourite styles: white l
                    // and m, with m bold and marked by the divider, a white back icon and a
                    // transparent status bar with a light font.
                    mDataBinding.l.setTextSize(16f)
                    mDataBinding.l.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.l.setTextColor("#ffffff".toColor())
                    mDataBinding.l.hideDesignDrawable()
                    mDataBinding.m.setTextSize(18f)
                    mDataBinding.m.setTypeface(null, Typeface.BOLD)
                    mDataBinding.m.setTextColor("#ffffff".toColor())
                    mDataBinding.m.showDesignDrawable(R.drawable.divider_icon)
                    mDataBinding.i.setImageResource(com.cssq.base.R.drawable.icon_back_white)
                    ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar().statusBarDarkFont(false).init()
                }
            }
        }
    }

    /**
     * Order matters here. rewardPending has to be true before the ad starts, because tickLoop
     * stops at once when it finds the flag false. pause() is called before the ad begins.
     */
    private fun onRewardClick(view: View) {
        rewardPending = true
        // Playback is paused before the ad starts. No method of this class starts it again
        // afterwards.
        playerViewModel.pause()
        // scheduleLoop is only started from the onReward callback, so the set-ring dialog depends
        // on startRewardVideoAD calling it. rewardPending is already true by the time it does.
        startRewardVideoAD(onReward = { scheduleLoop() })
    }

    /**
     * Bound to iv_share in share-icon style. It reads the item from lazyViewModel and does nothing
     * when there is none. Otherwise it passes a RingtoneBean built from that item to
     * WXWrapper.shareRingtoneToFriend.
     */
    private fun onShareClick(view: View) {
        val item = lazyViewModel.getCurrentMusicItem()
        if (item != null) {
            val bean = RingtoneBean(
                item.musicId, item.uri, item.iconUri, item.title, item.artist,
                item.duration.toString(), item.playCount.toString(), item.album, false, item
            )
            WXWrapper(requireContext()).shareRingtoneToFriend(bean, requireContext())
        }
    }

    /**
     * Bound to f in the styles listed in initView's second when. It builds the same RingtoneBean
     * as the other share paths and shows it in a ShareDialog. With no current item, no dialog is
     * shown.
     */
    private fun onShareDialogClick(view: View) {
        val item = mViewModel.getCurrentMusicItem()
        if (item != null) {
            val bean = RingtoneBean(
                item.musicId, item.uri, item.iconUri, item.title, item.artist,
                item.duration.toString(), item.playCount.toString(), item.album, false, item
            )
            val dialog = ShareDialog(requireContext())
            dialog.setRingtone(bean)
            dialog.show()
        }
    }

    /**
     * Bound to tvShare in share-text style. It makes the same bean and the same WXWrapper call as
     * onShareClick, but reads the item from mViewModel.
     */
    private fun onWeChatShareClick(view: View) {
        val item = mViewModel.getCurrentMusicItem()
        if (item != null) {
            val bean = RingtoneBean(
                item.musicId, item.uri, item.iconUri, item.title, item.artist,
                item.duration.toString(), item.playCount.toString(), item.album, false, item
            )
            WXWrapper(requireContext()).shareRingtoneToFriend(bean, requireContext())
        }
    }

    /**
     * Runs the base behaviour first. In ad-icon style it then starts another interstitial, with an
     * empty close callback.
     */
    override fun fromBack() {
        super.fromBack()
        if (AccountState.isAdIconStyle()) {
            adStartInterstitial(onClose = {})
        }

    }

    override fun onResume() {
        super.onResume()
        // Setting resumed here lets the next tickLoop pass show a pending set-ring dialog.
        resumed = true

        // These styles have a light status bar font applied again on every resume, on top of
        // whatever the page callback last set.
        if (AccountState.isBlueTabStyle() || AccountState.isPlainMarkStyle() || AccountState.isAdIconStyle() ||
            AccountState.isBottomRingStyle() || AccountState.isStatusViewStyle() || AccountState.isDarkFontStyle() ||
            AccountState.isDarkNoRewardStyle()
        ) {
            ImmersionBar.with(this).statusBarDarkFont(false).init()
        }
    }

    override fun onPause() {
        super.onPause()
        // While resumed is false, pending reward ticks keep polling every 200 ms without showing
        // anything.
        resumed = false
    }

    override fun onDestroy() {
        // The page callback registered in initView is removed here, before the base onDestroy
        // runs.
        mDataBinding.o.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }
}
