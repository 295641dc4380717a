package com.obsadex.ringelves.ui.mine.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.ringelves.databinding.FragmentMineBinding
import com.obsadex.ringelves.dialog.LogoffNewDialog
import com.obsadex.ringelves.dialog.LogoutNewDialog
import com.obsadex.ringelves.dialog.PrivacyDialog
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.repository.bean.BannerModel
import com.obsadex.ringelves.teenage.TeenageActivity
import com.obsadex.ringelves.teenage.TeenageModeListener
import com.obsadex.ringelves.teenage.TeenageModeManager
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.mine.activity.AboutActivity
import com.obsadex.ringelves.ui.mine.activity.AccountSetActivity
import com.obsadex.ringelves.ui.mine.activity.CurrentRingActivity
import com.obsadex.ringelves.ui.mine.activity.FeedbackActivity
import com.obsadex.ringelves.ui.mine.activity.LocalMusicActivity
import com.obsadex.ringelves.ui.mine.activity.LocalityBillActivity
import com.obsadex.ringelves.ui.mine.activity.MyBillActivity
import com.obsadex.ringelves.ui.mine.activity.UsuallyRingActivity
import com.obsadex.ringelves.ui.mine.activity.VipActivity
import com.obsadex.ringelves.ui.mine.adapter.MyBannerImageAdapter
import com.obsadex.ringelves.ui.mine.dialog.AboutUsDialog
import com.obsadex.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.obsadex.ringelves.ui.web.WebViewActivity
import com.obsadex.ringelves.util.CrbtManager
import com.cssq.base.base.BaseLazyFragment
import com.cssq.base.config.AppInfo
import com.cssq.tools.fragment.CountdownFragment
import com.cssq.tools.fragment.DataCountFragment
import com.cssq.tools.fragment.EncouragementFragment
import com.cssq.tools.fragment.FestivalFragment
import com.cssq.tools.fragment.TodayHistoryFragment
import com.cssq.tools.fragment.TrafficRestrictionFragment
import com.cssq.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar
import com.hnzm.freerbtshow.R
import com.youth.banner.Banner
import snow.player.lifecycle.PlayerViewModel
import unnamed.LoginSession
import unnamed.dp
import unnamed.hide
import unnamed.hideIcon
import unnamed.initPlayerViewModel
import unnamed.normal
import unnamed.parse
import unnamed.selected
import unnamed.show

/**
 * Builds the "mine" page for the current AccountState style. Each style picks its own status bar
 * setup, its own pager pages and its own click bindings.
 */
class MineFragment : BaseLazyFragment<MineFragmentViewModel, FragmentMineBinding>(), TeenageModeListener {
    /**
     * Holds the teenage mode state read from TeenageModeManager. It is only assigned in the
     * teenage switch style, and stays false in every other style.
     */
    private var isInitialized = false                         // 未成年模式状态
    private lateinit var playerViewModel: PlayerViewModel     // 音频播放器

    private var pagerAdapter: ViewPager2Adapter? = null
    private val fragments = mutableListOf<Fragment>()         // Tab 页内容
    private val tabTextViews = mutableListOf<TextView>()      // Tab 文本
    private var loaded = false

    private var headerTextView: TextView? = null

    companion object {
        fun newInstance(): MineFragment = MineFragment()
    }

    override fun initView() {
        // The first matching branch wins. A style that answers true to several AccountState checks
        // gets only the status bar settings of the earliest one, so reordering these branches
        // changes the look of those styles.
        if (AccountState.isCountdownStyle() || AccountState.isDataCountStyle() ||
            AccountState.isFestivalStyle() || AccountState.isQuickEntryStyle() || AccountState.isTrafficStyle() || AccountState.isCountdownAboutStyle()) {
            //状态栏文字颜色为黑色
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        } else if (AccountState.isEncouragementStyle() || AccountState.isChineseChangeStyle() || AccountState.isMyRingStyle() || AccountState.isCountdownAboutStyle()) {
            //状态栏文字颜色为白色
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        } else if (AccountState.isFullMenuStyle() || AccountState.isUserCenterStyle()) {
            // titleBar offsets i by the status bar height, so the header is not drawn underneath
            // the dark-font status bar.
            ImmersionBar.with(this)
                .titleBar(mDataBinding.i)
                .statusBarDarkFont(true)      // 状态栏字体颜色为深色
                .init()
        } else if (AccountState.isTeenageSwitchStyle()) {
            // statusBarView sizes i to the status bar height, so i fills the area behind the light
            // status bar text.
            ImmersionBar.with(this)
                .statusBarView(mDataBinding.i)
                .statusBarDarkFont(false)
                .init()
        } else if (AccountState.isBannerStyle() || AccountState.isTextMenuStyle()) {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .statusBarView(mDataBinding.i)
                .init()
        } else if (AccountState.isAccountMenuStyle()) {
            // This is the only branch that also sets the navigation bar color, to white.
            ImmersionBar.with(this, false)
                .statusBarDarkFont(true)
                .navigationBarColor(Color.WHITE)
                .init()
        } else {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .statusBarView(mDataBinding.i)
                .init()
        }
        // The listener is registered only for the teenage switch style. The switch is set from the
        // manager's state at the moment the view is built, and later changes arrive through
        // onTeenageCheck.
        if (AccountState.isTeenageSwitchStyle()) {
            TeenageModeManager.addListener(this)
            isInitialized = TeenageModeManager.isInitialized()
            mDataBinding.root.findViewById<SwitchCompat>(R.id.sw_qsnms).isChecked = isInitialized
        }
        // ViewModelProvider(this) scopes the PlayerViewModel to this fragment, so it is cleared
        // together with the fragment. It has to be assigned before initPlayerViewModel and before
        // any other use of the lateinit field.
        playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
        initPlayerViewModel(requireContext(), playerViewModel)


        // This listener does not survive: k is bound again to onSyncClick further down, and a view
        // keeps only its last click listener, so a tap on k never reaches openCurrentRing.
        mDataBinding.k.setOnClickListener { openCurrentRing(it) }
        if (AccountState.isHeaderActionHidden()) {
            // INVISIBLE keeps j's slot in the layout for the local music style. GONE lets the
            // neighbouring views close the gap in every other hidden-header style.
            mDataBinding.j.visibility = if (AccountState.isLocalMusicStyle()) View.INVISIBLE else View.GONE
        } else {
            mDataBinding.j.visibility = View.VISIBLE
        }
        mDataBinding.j.setOnClickListener { onHeaderActionClick(it) }

        if (AccountState.isLocalCountStyle()) {
            // view is nullable at this point, so headerTextView can remain null. Every later use
            // of it has to tolerate null.
            headerTextView = view?.findViewById(R.id.tvLocalNum)
        }

        // fragments and tabTextViews are filled in step, so tab text i selects page i. The local
        // entry and locality ring styles add a page but no tab text. Text menu style adds neither,
        // leaving the pager with zero pages.
        if (AccountState.isLocalCountStyle() || AccountState.isLocalityBillStyle() || AccountState.isLocalMusicStyle()) {
            tabTextViews.add(mDataBinding.M)
            fragments.add(MyRingBillFragment())
        } else if (AccountState.isLocalEntryStyle() || AccountState.isLocalityRingStyle()) {
            fragments.add(MyRingBillFragment())
        } else if (!AccountState.isTextMenuStyle()) {
            tabTextViews.add(mDataBinding.M)
            tabTextViews.add(mDataBinding.J)
            fragments.add(MyRingBillFragment())
            fragments.add(LocalRingFragment())
        }

        hide(mDataBinding.C)
        // The adapter is created only after fragments is filled, because getItemCount reads
        // fragments.size. Pages added later would need an adapter notification to appear.
        pagerAdapter = ViewPager2Adapter()
        mDataBinding.S.adapter = pagerAdapter
        // All tab styling runs from this callback. Tab clicks only move the pager, and the look
        // follows from the page change.
        mDataBinding.S.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The pager reports the selected page here, and selectPage runs before any of the tab
            // views are restyled.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                selectPage(position)

                // 被选中 TAB 的文字颜色
                val selectedColor = if (AccountState.isCountdownStyle()) {
                    "#333333".parse()
                } else if (AccountState.isFestivalStyle()) {
                    "#39DD9E".parse()
                } else if (AccountState.isTodayHistoryStyle()) {
                    "#FFFFFF".parse()
                } else if (AccountState.isEncouragementStyle()) {
                    "#2752FA".parse()
                } else if (AccountState.isCountdownAboutStyle()) {
                    "#333333".parse()
                } else if (AccountState.isChineseChangeStyle()) {
                    "#FFFFFF".parse()
                } else if (AccountState.isRedTabStyle()) {
                    "#FF4C4C".parse()
                } else {
                    "#000000".parse()
                }

                // 未被选中 TAB 的文字颜色
                val normalColor = if (AccountState.isCountdownStyle()) {
                    "#999999".parse()
                } else if (AccountState.isDataCountStyle()) {
                    "#A8A9AA".parse()
                } else if (AccountState.isQuickEntryStyle()) {
                    "#B4B4B4".parse()
                } else if (AccountState.isTodayHistoryStyle()) {
                    "#01CC33".parse()
                } else if (AccountState.isTrafficStyle()) {
                    "#999999".parse()
                } else if (AccountState.isEncouragementStyle()) {
                    "#FFFFFF".parse()
                } else if (AccountState.isCountdownAboutStyle()) {
                    "#666666".parse()
                } else if (AccountState.isChineseChangeStyle()) {
                    "#B7B7B7".parse()
                } else {
                    "#000000".parse()
                }

                // textSize is given in sp. For example, today history style shows 14sp on the
                // selected tab and 12sp on the others, while festival style uses 15sp for both.
                val selectedFontSize = if (AccountState.isTodayHistoryStyle()) {
                    14f
                } else if (AccountState.isFestivalStyle()) {
                    15f
                } else if (AccountState.isTrafficStyle()) {
                    15f
                } else {
                    16f
                }

                val unSelectedFontSize = if (AccountState.isFestivalStyle()) {
                    15f
                } else if (AccountState.isQuickEntryStyle()) {
                    16f
                } else if (AccountState.isTodayHistoryStyle()) {
                    12f
                } else if (AccountState.isTrafficStyle()) {
                    14f
                } else if (AccountState.isCountdownAboutStyle()) {
                    16f
                } else {
                    13f
                }

                //设置被选中和未被选中TAB的颜色、图标、字体大小等
                tabTextViews.forEachIndexed { index, textView ->
                    if (position == index) {//设置被选中TAB的颜色、图标、字体大小等
                        textView.setTextColor(selectedColor)
                        textView.textSize = selectedFontSize
                        selected(textView)
                        if (AccountState.isDataCountStyle() || AccountState.isRedTabStyle()) {
                            // The selected tab drops its bottom padding while unselected tabs keep
                            // dp(2). Changing one side without the other shifts the tab text when
                            // the selection moves.
                            textView.setPadding(0, 0, 0, 0)
                            if (index == 0) {
                                // Only indices 0 and 1 have an icon, iv_ring_bill and
                                // iv_local_ring. A third tab would switch text style but show no
                                // icon.
                                view?.findViewById<ImageView>(R.id.iv_ring_bill)?.show()
                            } else if (index == 1) {
                                view?.findViewById<ImageView>(R.id.iv_local_ring)?.show()
                            }
                        } else if (AccountState.isFestivalStyle()) {
                            if (index == 0) {
                                view?.findViewById<ImageView>(R.id.iv_ring_bill)?.show()
                            } else if (index == 1) {
                                view?.findViewById<ImageView>(R.id.iv_local_ring)?.show()
                            }
                        } else if (AccountState.isQuickEntryStyle()) {
                            if (index == 0) {
                                view?.findViewById<ImageView>(R.id.iv_ring_bill)?.show()
                            } else if (index == 1) {
                                view?.findViewById<ImageView>(R.id.iv_local_ring)?.show()
                            }
                        } else if (AccountState.isTodayHistoryStyle()) {
                            // isSelected drives the selector state of the view, so the look of
                            // these styles comes from its state drawables rather than from an
                            // icon.
                            textView.isSelected = true
                        } else if (AccountState.isLocalCountStyle()) {
                            textView.isSelected = true
                        }

                    } else {//设置未被选中TAB的颜色、图标、字体大小等

                        textView.setTextColor(normalColor)
                        textView.textSize = unSelectedFontSize
                        normal(textView)
                        if (AccountState.isDataCountStyle() || AccountState.isRedTabStyle()) {
                            textView.setPadding(
                                0,
                                0,
                                0,
                                dp(2)
                            )
                            if (index == 0) {
                                view?.findViewById<ImageView>(R.id.iv_ring_bill)?.hideIcon()
                            } else if (index == 1) {
                                view?.findViewById<ImageView>(R.id.iv_local_ring)?.hideIcon()
                            }
                        } else if (AccountState.isFestivalStyle()) {
                            if (index == 0) {
                                view?.findViewById<ImageView>(R.id.iv_ring_bill)?.hideIcon()
                            } else if (index == 1) {
                                view?.findViewById<ImageView>(R.id.iv_local_ring)?.hideIcon()
                            }
                        } else if (AccountState.isQuickEntryStyle()) {
                            if (index == 0) {
                                view?.findViewById<ImageView>(R.id.iv_ring_bill)?.hideIcon()
                            } else if (index == 1) {
                                view?.findViewById<ImageView>(R.id.iv_local_ring)?.hideIcon()
                            }
                        } else if (AccountState.isTodayHistoryStyle()) {
                            textView.isSelected = false
                        } else if (AccountState.isLocalCountStyle()) {
                            textView.isSelected = false
                        }
                    }
                    // This position block sits inside the per-tab loop, so it runs once for each
                    // tab view with the same result. When tabTextViews is empty it never runs, and
                    // tvBillTitle, b and d keep their layout visibility.
                    if (position == 0) {
                        view?.findViewById<View>(R.id.tvBillTitle)?.visibility = View.VISIBLE
                        mDataBinding.b.visibility = View.VISIBLE
                        mDataBinding.d.visibility = View.GONE
                        if (AccountState.isMortgageStyle()) {
                            // These lookups use no safe call, so every layout used in mortgage
                            // style must contain iv_tab_bg1 and iv_tab_bg2. Otherwise selecting a
                            // page throws NullPointerException.
                            mDataBinding.root.findViewById<View>(R.id.iv_tab_bg1).visibility =
                                View.VISIBLE
                            mDataBinding.root.findViewById<View>(R.id.iv_tab_bg2).visibility =
                                View.GONE
                        }
                    } else if (position == 1) {
                        view?.findViewById<View>(R.id.tvBillTitle)?.visibility = View.GONE
                        mDataBinding.b.visibility = View.GONE
                        mDataBinding.d.visibility = View.GONE
                        if (AccountState.isMortgageStyle()) {
                            mDataBinding.root.findViewById<View>(R.id.iv_tab_bg1).visibility =
                                View.GONE
                            mDataBinding.root.findViewById<View>(R.id.iv_tab_bg2).visibility =
                                View.VISIBLE
                        }
                    } else if (position == 2) {
                        view?.findViewById<View>(R.id.tvBillTitle)?.visibility = View.GONE
                        mDataBinding.b.visibility = View.GONE
                        mDataBinding.d.visibility = View.GONE
                    }
                }
            }
        })

        // Tab 点击事件
        tabTextViews.forEachIndexed { index, textView ->
            textView.setOnClickListener { switchTab(index, it) }
        }

        // These bindings are applied in every style, before the style-specific branches below add
        // their own.
        mDataBinding.b.setOnClickListener { refreshRingBill(it) }
        mDataBinding.e.setOnClickListener { openSettings(it) }
        mDataBinding.d.setOnClickListener { doNothing(it) }
        mDataBinding.k.setOnClickListener { onSyncClick(it) }
        mDataBinding.x.setOnClickListener { onLoginCheckClick(it) }
        mDataBinding.N.setOnClickListener { onLoginRequested(it) }
        mDataBinding.y.setOnClickListener { openRecentlyRing(it) }
        mDataBinding.r.setOnClickListener { openFavorite(it) }
        mDataBinding.q.setOnClickListener { openDownloadRing2(it) }

        if (AccountState.isLocalityRingStyle()) {
            renderVipData()
            val llLocalRing = mDataBinding.root.findViewById<View>(R.id.llLocalRing)
            // The local ring entry opens LocalityBillActivity in this style. The text menu and
            // mortgage styles open MyBillActivity for their own entries instead.
            llLocalRing?.clickDelay(500) {
                LocalityBillActivity.start(requireActivity())
            }
        } else if (AccountState.isVipEntryStyle()) {
            mDataBinding.l.clickDelay {
                // A logged-in user gets no reaction from l. Only logged-out users are sent to
                // LoginActivity.
                if (!LoginSession.isLoggedIn()) {
                    val intent = Intent(requireContext(), LoginActivity::class.java)
                    startActivity(intent)
                }

            }

            // The VIP entry is gated on the login state at tap time: logged-out users are sent to
            // LoginActivity instead of VipActivity.
            mDataBinding.root.findViewById<View>(R.id.iv_vip)?.clickDelay {
                if (LoginSession.isLoggedIn()) {
                    val intent = Intent(requireContext(), VipActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(requireContext(), LoginActivity::class.java)
                    startActivity(intent)
                }
            }
            mDataBinding.root.findViewById<View>(R.id.cl_teenager_model)?.clickDelay {
                TeenageActivity.start(requireContext())
            }
            mDataBinding.root.findViewById<View>(R.id.ll_timed_stop)?.setOnClickListener {
                showSetTimerDialog(it)
            }
            mDataBinding.root.findViewById<View>(R.id.ll_customer_service)?.clickDelay {
                // The context is cast to AppCompatActivity, which throws ClassCastException if
                // this fragment is hosted by any other kind of context.
                val privacyDialog = PrivacyDialog(requireContext() as AppCompatActivity)
                privacyDialog.show()

            }
            mDataBinding.root.findViewById<View>(R.id.ll_feedback)?.clickDelay {
                val intent = Intent(requireContext(), FeedbackActivity::class.java)
                startActivity(intent)

            }
            mDataBinding.root.findViewById<View>(R.id.ll_about_us)?.clickDelay {
                val intent = Intent(requireContext(), AboutActivity::class.java)
                startActivity(intent)

            }
            mDataBinding.root.findViewById<View>(R.id.ll_account_set)?.clickDelay {
                val intent = Intent(requireContext(), AccountSetActivity::class.java)
                startActivity(intent)

            }
        } else {
            // Text menu style added no pages above, so its pager stays empty and everything here
            // is reached through the menu entries.
            if (AccountState.isTextMenuStyle()) {
                renderVipData()
                view?.findViewById<View>(R.id.tv_contact)?.clickDelay(500) {
                    val privacyDialog = PrivacyDialog(requireActivity())
                    privacyDialog.show()
                }
                view?.findViewById<View>(R.id.tv_feedback)?.clickDelay(500) {
                    val intent = Intent(requireContext(), FeedbackActivity::class.java)
                    startActivity(intent)
                }
                view?.findViewById<View>(R.id.tv_about)?.clickDelay(500) {
                    val intent = Intent(requireContext(), AboutActivity::class.java)
                    startActivity(intent)
                }
                // No safe call is used here, so the text menu layout must contain ll_usually. The
                // same applies to ll_current below, and to the other non-null lookups in the later
                // branches.
                mDataBinding.root.findViewById<View>(R.id.ll_usually).clickDelay {
                    val intent = Intent(requireContext(), UsuallyRingActivity::class.java)
                    startActivity(intent)
                }
                mDataBinding.root.findViewById<View>(R.id.llLocalRing)?.clickDelay(500) {
                    MyBillActivity.start(requireActivity())
                }

                mDataBinding.root.findViewById<View>(R.id.ll_current).clickDelay {
                    val intent = Intent(requireContext(), CurrentRingActivity::class.java)
                    startActivity(intent)
                }
            } else if (AccountState.isLocalityBillStyle()) {
                renderVipData()
                mDataBinding.root.findViewById<View>(R.id.llLocalRing)?.clickDelay(500) {
                     LocalityBillActivity.start(requireActivity())
                }
            } else if (AccountState.isLocalMusicStyle()) {
                renderVipData()
                mDataBinding.root.findViewById<View>(R.id.llLocalRing)?.clickDelay(500) {
                    val intent = Intent(requireContext(), LocalMusicActivity::class.java)
                    startActivity(intent)
                }
                mDataBinding.root.findViewById<View>(R.id.ll_usually).clickDelay {
                    val intent = Intent(requireContext(), UsuallyRingActivity::class.java)
                    startActivity(intent)
                }
                mDataBinding.root.findViewById<View>(R.id.ll_current).clickDelay {
                    val intent = Intent(requireContext(), CurrentRingActivity::class.java)
                    startActivity(intent)
                }
            }
            else if (AccountState.isFullMenuStyle()) {
                renderVipData()
                view?.findViewById<View>(R.id.tv_lxwm)?.setOnClickListener {
                    openWebUtilLibOne(it)
                }
                view?.findViewById<View>(R.id.tv_yjfk)?.setOnClickListener {
                    onFeedbackClick(it)
                }
                view?.findViewById<View>(R.id.tv_gywm)?.setOnClickListener {
                    openAbout(it)
                }
                view?.findViewById<View>(R.id.tv_qkhc)?.setOnClickListener {
                    onClearCacheClick(it)
                }
                view?.findViewById<View>(R.id.tv_xz)?.setOnClickListener {
                    openDownloadRing(it)
                }
                view?.findViewById<View>(R.id.tv_dqls)?.setOnClickListener {
                    openRecentRing(it)
                }
                view?.findViewById<View>(R.id.tv_ct)?.setOnClickListener {
                    openFeedback(it)
                }

                // The local bill entry requires login: logged-out users are sent to LoginActivity
                // instead of LocalityBillActivity.
                mDataBinding.root.findViewById<View>(R.id.tv_bdls)?.clickDelay(500) {
                    if (LoginSession.isLoggedIn()) {
                        val intent = Intent(requireContext(), LocalityBillActivity::class.java)
                        startActivity(intent)
                    } else {
                        val intent = Intent(requireContext(), LoginActivity::class.java)
                        startActivity(intent)
                    }
                }
                mDataBinding.root.findViewById<View>(R.id.tv_yhxy).clickDelay {
                    val intent = Intent(requireContext(), WebViewActivity::class.java)
                    // aliasCode is filled from AppInfo.channel when the tap happens, not when the
                    // listener is set.
                    intent.putExtra("url", "http://legal.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
                    startActivity(intent)
                }
                mDataBinding.root.findViewById<View>(R.id.tv_yszc).clickDelay {
                    val intent = Intent(requireContext(), WebViewActivity::class.java)
                    intent.putExtra("url", "http://legal.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
                    startActivity(intent)
                }
            } else if (AccountState.isUserCenterStyle()) {
                renderVipData()
                // Visibility follows the login state at the moment initView runs and is not
                // re-read afterwards. tv_yhzx becomes INVISIBLE and keeps its space, while tv_exit
                // becomes GONE.
                if (LoginSession.isLoggedIn()) {
                    view?.findViewById<View>(R.id.tv_yhzx)?.visibility = View.VISIBLE
                    view?.findViewById<View>(R.id.tv_exit)?.visibility = View.VISIBLE
                } else {
                    view?.findViewById<View>(R.id.tv_yhzx)?.visibility = View.INVISIBLE
                    view?.findViewById<View>(R.id.tv_exit)?.visibility = View.GONE
                }
                view?.findViewById<View>(R.id.tv_yhzx)?.clickDelay {
                    CrbtManager.showLogoffDialog(requireContext()) { }
                }
                view?.findViewById<View>(R.id.tv_yjfk)?.setOnClickListener {
                    openFeedbackAlt(it)
                }
                view?.findViewById<View>(R.id.tv_gywm)?.setOnClickListener {
                    openAboutAlt(it)
                }
                view?.findViewById<View>(R.id.tv_xz)?.setOnClickListener {
                    openDownloadRingAlt(it)
                }
                view?.findViewById<View>(R.id.tv_ct)?.setOnClickListener {
                    openCtAlt(it)
                }
                view?.findViewById<View>(R.id.tv_wdsc)?.setOnClickListener {
                    openWdscAlt(it)
                }
                view?.findViewById<View>(R.id.tv_lxkf)?.setOnClickListener {
                    openLxkfAlt(it)
                }
                view?.findViewById<View>(R.id.tv_grxx)?.setOnClickListener {
                    openGrxxAlt(it)
                }
                view?.findViewById<View>(R.id.tv_qsnms)?.clickDelay {
                    TeenageActivity.start(requireActivity())
                }
                view?.findViewById<View>(R.id.tv_exit)?.clickDelay {
                    CrbtManager.showLogoutDialog(requireActivity()) { }
                }
            } else if (AccountState.isTeenageSwitchStyle()) {
                renderVipData()
                view?.findViewById<View>(R.id.rl_teenage)?.setOnClickListener {
                    openTeenage(it)
                }
                view?.findViewById<View>(R.id.rl_timed_stop)?.setOnClickListener {
                    openTimedStop(it)
                }
                view?.findViewById<View>(R.id.rl_contact_us)?.setOnClickListener {
                    openContactUs(it)
                }
                view?.findViewById<View>(R.id.rl_feedback)?.setOnClickListener {
                    openFeedbackRl(it)
                }
                view?.findViewById<View>(R.id.rl_about)?.setOnClickListener {
                    openAboutRl(it)
                }
                view?.findViewById<View>(R.id.rl_zhsz)?.setOnClickListener {
                    openAccountSettings(it)
                }
            } else if (AccountState.isCountdownStyle()) {
                // replace removes any fragment already in flCountdown, so running this again does
                // not stack copies. commit is asynchronous, so the child fragment appears after
                // this method returns.
                childFragmentManager.beginTransaction()
                    .replace(R.id.flCountdown, CountdownFragment.newInstance()).commit()
                view?.findViewById<View>(R.id.ivMineFjzh)?.setOnClickListener {
                    openFjzh(it)
                }
                view?.findViewById<View>(R.id.ivMineWdzh)?.setOnClickListener {
                    openWdzh(it)
                }
                view?.findViewById<View>(R.id.ivMineCdzh)?.setOnClickListener {
                    openCdzh(it)
                }

                view?.findViewById<View>(R.id.rl_about)?.clickDelay {
                    val intent = Intent(requireContext(), AboutActivity::class.java)
                    startActivity(intent)
                }
            } else if (AccountState.isLocalCountStyle() || AccountState.isLocalEntryStyle()) {
                renderVipData()
                view?.findViewById<View>(R.id.llLocal)?.clickDelay {
                    showPrivacyDialog { }
                }
            } else if (AccountState.isMortgageStyle()) {
                mDataBinding.root.findViewById<View>(R.id.tv_mortgage).setOnClickListener {
                    openMathsFormulaQuery(it)
                }
                mDataBinding.root.findViewById<View>(R.id.tv_conversion).setOnClickListener {
                    openWebUtilLibFour(it)
                }
                mDataBinding.root.findViewById<View>(R.id.today_gas).setOnClickListener {
                    openTodayGasPrice(it)
                }
                mDataBinding.root.findViewById<View>(R.id.but_my_bell).clickDelay {
                    MyBillActivity.start(requireActivity())
                }
                mDataBinding.root.findViewById<View>(R.id.but_locality_bell).clickDelay {
                    LocalityBillActivity.start(requireActivity())
                }
            } else if (AccountState.isDataCountStyle()) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.flCountdown, DataCountFragment.newInstance(null)).commit()
                view?.findViewById<View>(R.id.ivMineCdzh)?.setOnClickListener {
                    openCdzhF(it)
                }
                view?.findViewById<View>(R.id.ivMineWdzh)?.setOnClickListener {
                    openCalendar(it)
                }
            } else if (AccountState.isCountdownClickStyle()) {
                view?.findViewById<View>(R.id.flCountdown)?.setOnClickListener {
                    openCountdown(it)
                }
                view?.findViewById<View>(R.id.ivMineCdzh)?.setOnClickListener {
                    openCdzhB(it)
                }
                view?.findViewById<View>(R.id.ivMineWdzh)?.setOnClickListener {
                    openWdzhB(it)
                }
            } else if (AccountState.isFestivalStyle()) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.flCountdown, FestivalFragment.newInstance()).commit()
                view?.findViewById<View>(R.id.ivMineCdzh)?.setOnClickListener {
                    openFestivalCdzh(it)
                }
                view?.findViewById<View>(R.id.ivMineWdzh)?.setOnClickListener {
                    openFestivalWdzh(it)
                }
            } else if (AccountState.isTodayHistoryStyle()) {
                view?.findViewById<View>(R.id.ll_random_number)?.setOnClickListener {
                    openRandomNumber(it)
                }
                view?.findViewById<View>(R.id.ll_calendar)?.setOnClickListener {
                    openGregorianToData(it)
                }
                // The container id comes from com.cssq.base.R, not the app's R, so the today
                // history layout must include the view that carries that id.
                childFragmentManager.beginTransaction().replace(
                    com.cssq.base.R.id.ll_history,
                    TodayHistoryFragment.newInstance(null,R.layout.item_history_today_ringelves1_layout)
                ).commit()

            } else if (AccountState.isQuickEntryStyle()) {
                view?.findViewById<View>(R.id.ivMineCdzh)?.setOnClickListener {
                    openCdzhE(it)
                }
                view?.findViewById<View>(R.id.ivMineJryj)?.setOnClickListener {
                    openJryj(it)
                }
                view?.findViewById<View>(R.id.ivMineWdzh)?.setOnClickListener {
                    openWdzhE(it)
                }

            } else if (AccountState.isColorToolStyle()) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.flCountdown, FestivalFragment.newInstance()).commit()
                view?.findViewById<View>(R.id.tv_device_info)?.setOnClickListener {
                    openDeviceDetails(it)
                }
                view?.findViewById<View>(R.id.tv_char_produce)?.setOnClickListener {
                    openPasswordGeneration(it)
                }
                view?.findViewById<View>(R.id.tv_tradition_color)?.setOnClickListener {
                    openChineseTraditionColor(it)
                }
            } else if (AccountState.isTrafficStyle()) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.flCountdown, TrafficRestrictionFragment.newInstance("车辆限行", null)).commit()
                view?.findViewById<View>(R.id.ivMineCdzh)?.setOnClickListener {
                    openBmi(it)
                }
                view?.findViewById<View>(R.id.ivMineJryj)?.setOnClickListener {
                    openIp(it)
                }

            } else if (AccountState.isEncouragementStyle()) {

                childFragmentManager.beginTransaction()
                    .replace(R.id.flCountdown, EncouragementFragment.newInstance(null)).commit()
                view?.findViewById<View>(R.id.ll_yfzp)?.setOnClickListener {
                    openRandomFaceA(it)
                }
                view?.findViewById<View>(R.id.ll_wlgs)?.setOnClickListener {
                    openRandomFaceB(it)
                }

            } else if (AccountState.isMyRingStyle()) {
                view?.findViewById<View>(R.id.tv_my_ring)?.clickDelay {
                    val intent = Intent(requireContext(), MyBillActivity::class.java)
                    startActivity(intent)
                }
                childFragmentManager.beginTransaction()
                    .replace(R.id.flCountdown, DataCountFragment.newInstance(null)).commit()

            } else if (AccountState.isCountdownAboutStyle()) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.flCountdown, CountdownFragment.newInstance()).commit()

                mDataBinding.root.findViewById<View>(R.id.rl_about).clickDelay {
                    val intent = Intent(requireContext(), AboutActivity::class.java)
                    startActivity(intent)
                }
                mDataBinding.root.findViewById<View>(R.id.rl_feedback).clickDelay {
                    val intent = Intent(requireContext(), FeedbackActivity::class.java)
                    startActivity(intent)
                }

            } else if (AccountState.isChineseChangeStyle()) {
                view?.findViewById<View>(R.id.ll_smsc)?.setOnClickListener {
                    openSmsc(it)
                }
                view?.findViewById<View>(R.id.ll_chinese_change)?.setOnClickListener {
                    openChineseChange(it)
                }

            }
            else if (AccountState.isUsuallyRingStyle()) {
                renderVipData()
                mDataBinding.root.findViewById<View>(R.id.ll_usually).clickDelay {
                    val intent = Intent(requireContext(), UsuallyRingActivity::class.java)
                    startActivity(intent)
                }

            } else if (AccountState.isBannerStyle()) {

                renderVipData()

                //轮播图
                val list: MutableList<BannerModel> = ArrayList()
                // Each banner entry carries only a local drawable. The three entries are shown in
                // list order.
                list.add(BannerModel("", "", "", R.drawable.ic_mine_banner1))
                list.add(BannerModel("", "", "", R.drawable.ic_mine_banner2))
                list.add(BannerModel("", "", "", R.drawable.ic_mine_banner3))

                val myBannerImageAdapter = MyBannerImageAdapter(list)

                // The Banner type arguments must match BannerModel and MyBannerImageAdapter, or
                // the setAdapter call will not compile.
                mDataBinding.root.findViewById<Banner<BannerModel, MyBannerImageAdapter>>(R.id.banner)
                    .setAdapter(myBannerImageAdapter)
                myBannerImageAdapter.setOnBannerListener { data, position ->
                    onBannerClick(data, position)
                }

                mDataBinding.root.findViewById<View>(R.id.ll_usually).clickDelay {
                    val intent = Intent(requireContext(), UsuallyRingActivity::class.java)
                    startActivity(intent)
                }
                //客服
                mDataBinding.root.findViewById<View>(R.id.ll_kefu).clickDelay {
                    // This cast only succeeds when the fragment is hosted by MainActivity.
                    // Anywhere else the tap throws ClassCastException.
                    val privacyDialog = PrivacyDialog(requireContext() as MainActivity)
                    privacyDialog.show()
                }
                //问题反馈
                mDataBinding.root.findViewById<View>(R.id.ll_feedback).clickDelay {
                    val intent = Intent(requireContext(), FeedbackActivity::class.java)
                    startActivity(intent)
                }
                //用户协议
                mDataBinding.root.findViewById<View>(R.id.ll_user_license).clickDelay {
                    val intent = Intent(requireContext(), WebViewActivity::class.java)
                    intent.putExtra(
                        "url",
                        "http://legal.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}"
                    )
                    startActivity(intent)
                }
                //隐私政策
                mDataBinding.root.findViewById<View>(R.id.ll_user_private).clickDelay {
                    val intent = Intent(requireContext(), WebViewActivity::class.java)
                    intent.putExtra(
                        "url",
                        "http://legal.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}"
                    )
                    startActivity(intent)
                }
                //关于
                mDataBinding.root.findViewById<View>(R.id.ll_about).clickDelay {
                    val intent = Intent(requireContext(), AboutActivity::class.java)
                    startActivity(intent)
                }
                view?.findViewById<View>(R.id.tv_vip_text_desc)?.clickDelay {
                    if (LoginSession.isLoggedIn()) {
                        val intent = Intent(requireContext(), VipActivity::class.java)
                        startActivity(intent)
                    } else {
                        val intent = Intent(requireContext(), LoginActivity::class.java)
                        startActivity(intent)
                    }
                }
            } else if (AccountState.isAccountMenuStyle()) {

                renderVipData()

                //我的彩铃
                mDataBinding.M.clickDelay {
                    val intent = Intent(requireContext(), MyBillActivity::class.java)
                    startActivity(intent)
                }
                fv(R.id.cl_teenager_model).clickDelay {
                    TeenageActivity.start(requireContext())
                }
                fv(R.id.ll_kefu).clickDelay {
                    // The contact page is passed to StubActivity as a fragment class name rather
                    // than an instance.
                    StubActivity.start(
                        requireContext(),
                        ContactUsFragment::class.java.name
                    )
                }
                fv(R.id.ll_feedback).clickDelay {
                    val intent = Intent(requireContext(), FeedbackActivity::class.java)
                    startActivity(intent)
                }
                fv(R.id.ll_user_private).clickDelay {
                    val intent = Intent(requireContext(), WebViewActivity::class.java)
                    intent.putExtra(
                        "url",
                        "http://legal.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}"
                    )
                    startActivity(intent)
                }
                fv(R.id.ll_user_license).clickDelay {
                    val intent = Intent(requireContext(), WebViewActivity::class.java)
                    intent.putExtra(
                        "url",
                        "http://legal.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}"
                    )
                    startActivity(intent)
                }
                fv(R.id.ll_about).clickDelay {
                    val dialog = AboutUsDialog()
                    // The about, logoff and logout dialogs are shown on childFragmentManager,
                    // which ties them to this fragment's lifecycle.
                    dialog.show(childFragmentManager)
                }
                fv(R.id.ll_logoff).clickDelay {
                    val popup = LogoffNewDialog()
                    popup.setOnConfirmListener { }
                    popup.show(childFragmentManager)
                }
                fv(R.id.ll_logout).clickDelay {
                    val popup = LogoutNewDialog()
                    popup.setOnConfirmListener { }
                    popup.show(childFragmentManager)
                }
            }
        }
    }

    private fun renderVipData() {
    }

    /** Fragment 适配器 */
    inner class ViewPager2Adapter :
        FragmentStateAdapter(this@MineFragment) {
        /**
         * This returns the instance that was built in initView for that position rather than
         * creating a new one, so fragments decides both the page content and the page count.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]
        override fun getItemCount(): Int = fragments.size
    }

    private fun showPrivacyDialog(callback: () -> Unit) {
    }

    /**
     * Called through TeenageModeListener. It is only reachable after initView registered this
     * fragment, which happens in the teenage switch style.
     */
    override fun onTeenageCheck() {
    }

    private fun showSetTimerDialog(view: View) {
    }

    private fun refreshRingBill(view: View) {
    }

    private fun selectPage(position: Int) {
    }

    private fun openCurrentRing(view: View) {
    }

    private fun onHeaderActionClick(view: View) {

    }

    private fun openDownloadRing(view: View) {

    }

    private fun openRecentlyRing(view: View) {

    }

    private fun openFavorite(view: View) {

    }

    private fun openDownloadRing2(view: View) {
    }

    private fun openSettings(v: View) {
    }

    private fun onSyncClick(view: View) {
    }

    private fun onLoginCheckClick(view: View) {
    }

    private fun onLoginRequested(view: View) {
    }

    private fun onFeedbackClick(view: View) { startActivity(Intent(requireContext(), FeedbackActivity::class.java)) }

    private fun onClearCacheClick(view: View) {
    }

    private fun openAbout(view: View) {
        startActivity(Intent(requireContext(), AboutActivity::class.java))
    }

    private fun switchTab(index: Int, view: View) {
        // ViewPager2 clamps the index into 0..itemCount-1 and ignores the call when there are no
        // pages. onPageSelected, and with it the tab restyling, fires only when the item actually
        // changes.
        mDataBinding.S.currentItem = index
    }

    private fun doNothing(view: View) {
    }

    private fun openWebUtilLibOne(v: View) {
    }

    private fun openRecentRing(view: View) {
    }

    private fun openFeedback(v: View) {
    }

    private fun openMathsFormulaQuery(v: View) {

    }

    private fun openWebUtilLibFour(v: View) {

    }

    private fun openTodayGasPrice(v: View) {

    }

    private fun openRandomNumber(v: View) {

    }

    private fun openGregorianToData(v: View) {

    }

    private fun openDeviceDetails(v: View) {

    }

    private fun openPasswordGeneration(v: View) {

    }

    private fun openChineseTraditionColor(v: View) {

    }

    private fun openBmi(v: View) {

    }

    private fun openIp(v: View) {

    }

    private fun onBannerClick(data: Any?, position: Int) {

    }

    private fun openFeedbackAlt(v: View) {

    }

    private fun openAboutAlt(v: View) {

    }

    private fun openDownloadRingAlt(v: View) {

    }

    private fun openCtAlt(v: View) {

    }

    private fun openWdscAlt(v: View) {

    }

    private fun openLxkfAlt(v: View) {

    }

    private fun openGrxxAlt(v: View) {

    }

    private fun openTeenage(v: View) {

    }

    private fun openTimedStop(v: View) {

    }

    private fun openContactUs(v: View) {

    }

    private fun openFeedbackRl(v: View) {

    }

    private fun openAboutRl(v: View) {

    }

    private fun openAccountSettings(v: View) {

    }

    private fun openFjzh(v: View) {

    }

    private fun openWdzh(v: View) {

    }

    private fun openCdzh(v: View) {

    }

    private fun openCountdown(v: View) {

    }

    private fun openCdzhB(v: View) {

    }

    private fun openWdzhB(v: View) {

    }

    private fun openFestivalCdzh(v: View) {

    }

    private fun openFestivalWdzh(v: View) {

    }

    private fun openCdzhF(v: View) {

    }

    private fun openCalendar(v: View) {

    }

    private fun openCdzhE(v: View) {

    }

    private fun openJryj(v: View) {

    }

    private fun openWdzhE(v: View) {

    }

    private fun openRandomFaceA(v: View) {

    }

    private fun openRandomFaceB(v: View) {

    }

    private fun openSmsc(v: View) {

    }

    private fun openChineseChange(v: View) {

    }

}
