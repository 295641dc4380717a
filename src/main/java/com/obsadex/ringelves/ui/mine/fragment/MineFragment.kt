/*
 * Builds and refreshes the personal-center screen: a header with avatar, nickname and counters, a
 * VIP card, a ViewPager2 of ring tabs, and one of many alternative menus. Each part of the layout
 * is chosen by a chain of AccountState predicates in initView, and the first true predicate wins.
 * onResume asks mViewModel and localRingViewModel to load counts and info, the observers
 * registered in initDataObserver write the results into views, and several of them call
 * refreshUserInfo, which always finishes with refreshVipViews. initView fills the fragments and
 * tabTextViews lists before the pager adapter and page callback read them, and selectedIndex,
 * written by that callback, is read by refreshRingBill. initDataObserver reads playerViewModel,
 * which only initView assigns, so initView has to run first; EventBus events add or remove the
 * feed ad, and TeenageModeManager pushes changes through onTeenageModeChanged.
 */
package com.obsadex.ringelves.ui.mine.fragment

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obsadex.ringelves.databinding.FragmentMineBinding
import com.obsadex.ringelves.dialog.PrivacyDialog
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.teenage.TeenageActivity
import com.obsadex.ringelves.teenage.TeenageModeListener
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.login.activity.SmsLoginActivity
import com.obsadex.ringelves.ui.main.MainViewModel
import com.obsadex.ringelves.ui.mine.activity.AboutActivity
import com.obsadex.ringelves.ui.mine.activity.DownloadRingActivity
import com.obsadex.ringelves.ui.mine.activity.FavoriteActivity
import com.obsadex.ringelves.ui.mine.activity.FeedbackActivity
import com.obsadex.ringelves.ui.mine.activity.NewLoanActivity
import com.obsadex.ringelves.ui.mine.activity.PersonActivity
import com.obsadex.ringelves.ui.mine.activity.RecentlyRingActivity
import com.obsadex.ringelves.ui.mine.activity.VipActivity
import com.obsadex.ringelves.ui.mine.viewmodel.LocalRingFragmentViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.obsadex.ringelves.ui.play.dialog.SetTimerDialog
import com.obsadex.ringelves.util.CrbtManager
import com.cssq.base.base.AdBaseLazyFragment
import com.cssq.tools.activity.AreaConversionActivity
import com.cssq.tools.activity.ChemistryFormulaQueryActivity
import com.cssq.tools.activity.CurrencyLibActivity
import com.cssq.tools.activity.TodayGasPriceLibActivity
import com.cssq.tools.activity.TranslateLibActivity
import com.cssq.tools.activity.UnitConvertActivity
import com.cssq.tools.activity.VolumeConversionActivity
import com.cssq.tools.activity.WorldTimeActivity
import com.hnzm.freerbtshow.R
import snow.player.lifecycle.PlayerViewModel
import unnamed.UserSettings
import android.graphics.Color
import android.widget.ImageView
import com.allen.library.shape.ShapeLinearLayout
import com.allen.library.shape.ShapeTextView
import com.obsadex.ringelves.extension.DateFormatter
import com.obsadex.ringelves.util.DateUtil
import com.cssq.ad.SQAdManager
import unnamed.ColorUtils
import unnamed.LoginUtil
import unnamed.hide
import unnamed.invisible
import unnamed.show
import com.obsadex.ringelves.extension.isFeatureRestricted
import com.obsadex.ringelves.extension.useEmptyCacheWording
import com.obsadex.ringelves.repository.bean.BannerModel
import com.obsadex.ringelves.ui.mine.activity.SetActivity
import com.obsadex.ringelves.util.PermissionUtil
import com.obsadex.ringelves.util.CacheUtil
import com.cssq.base.util.LoadingUtils
import com.cssq.tools.activity.BMILibActivity
import com.cssq.tools.activity.ChineseTraditionColorActivity
import com.cssq.tools.activity.DeviceDetailsActivity
import com.cssq.tools.activity.DurationCalculationActivity
import com.cssq.tools.activity.FraudGuideActivity
import com.cssq.tools.activity.GregorianToDataActivity
import com.cssq.tools.activity.IpActivity
import com.cssq.tools.activity.JokeActivity
import com.cssq.tools.activity.MathsFormulaQueryActivity
import com.cssq.tools.activity.MonetaryUnitActivity
import com.cssq.tools.activity.PasswordGenerationActivity
import com.cssq.tools.activity.PhysicsFormulaQueryActivity
import com.cssq.tools.activity.RandomNumberActivity
import com.cssq.tools.activity.WebUtilLibActivity
import com.cssq.tools.model.CheckEnum
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.obsadex.ringelves.event.ToHomeFragmentEvent
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.mine.activity.CurrentRingActivity
import com.cssq.base.util.ToastUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.LoginSession
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.ringelves.dialog.LogoffNewDialog
import com.obsadex.ringelves.dialog.LogoutNewDialog
import com.obsadex.ringelves.teenage.TeenageModeManager
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.ui.mine.activity.AccountSetActivity
import com.obsadex.ringelves.ui.mine.activity.LocalMusicActivity
import com.obsadex.ringelves.ui.mine.activity.LocalityBillActivity
import com.obsadex.ringelves.ui.mine.activity.MyBillActivity
import com.obsadex.ringelves.ui.mine.activity.UsuallyRingActivity
import com.obsadex.ringelves.ui.mine.adapter.MineVipAdapter
import com.obsadex.ringelves.ui.mine.adapter.MyBannerImageAdapter
import com.obsadex.ringelves.repository.bean.VipTypeBean
import com.obsadex.ringelves.repository.bean.VipTypeEnum
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.ui.mine.dialog.AboutUsDialog
import com.obsadex.ringelves.ui.web.WebViewActivity
import com.cssq.base.config.AppInfo
import com.cssq.tools.fragment.CountdownFragment
import com.cssq.tools.fragment.DataCountFragment
import com.cssq.tools.fragment.EncouragementFragment
import com.cssq.tools.fragment.FestivalFragment
import com.cssq.tools.fragment.TodayHistoryFragment
import com.cssq.tools.fragment.TrafficRestrictionFragment
import com.cssq.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.Banner
import unnamed.dp
import unnamed.hideIcon
import unnamed.initPlayerViewModel
import unnamed.normal
import unnamed.parse
import unnamed.selected
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.cssq.base.config.ProjectConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.bumptech.glide.Glide

/**
 * 个人中心页
 */
class MineFragment() :
    AdBaseLazyFragment<MineFragmentViewModel, FragmentMineBinding>(),
    TeenageModeListener {

    /**
     * Serves the pages of vp2 straight from fragments: getItemCount reports the list's size and
     * createFragment returns the instance stored at that index, so the list must be complete
     * before this adapter is set on vp2, which initView does in that order.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@MineFragment) {
        override fun createFragment(position: Int): Fragment {
            // position runs from 0 to fragments.size - 1 because of getItemCount; since the stored
            // instance is returned, refreshRingBill calls refresh() on the same object it finds at
            // fragments[0].
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    /**
     * Local copy of the teenage-mode switch state; initView seeds it from
     * TeenageModeManager.isEnabled() in the teenage switch style and onTeenageModeChanged
     * overwrites it, each time pushing the value to sw_qsnms.
     */
    private var isTeenageModeOn = false                       // 未成年模式状态
    /**
     * Assigned only in initView; initDataObserver observes its sleep-timer and playing-item
     * LiveData, and reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playerViewModel: PlayerViewModel     // 音频播放器

    /**
     * Null until initView creates the single ViewPager2Adapter and sets it on vp2.
     */
    private var pagerAdapter: ViewPager2Adapter? = null
    /**
     * Pages in order: in every style that adds any, index 0 is a MyRingBillFragment and, in the
     * two-tab case, index 1 is a LocalRingFragment. The list stays empty in the text menu style,
     * so the pager then has no pages. It is only appended to, never cleared, so its contents
     * assume initView runs once per fragment instance.
     */
    private val fragments = mutableListOf<Fragment>()         // Tab 页内容
    /**
     * Tab labels whose index matches the page they select; the page callback styles entry i as
     * selected when i equals the new position. In the local entry and locality ring styles a page
     * is added without a label, so this list stays empty and no tab styling or tab clicks happen
     * there.
     */
    private val tabTextViews = mutableListOf<TextView>()      // Tab 文本
    private var loaded = false

    /**
     * Set only in the local count style, and only when view is non-null at that moment, so any
     * reader must accept null.
     */
    private var localNumTextView: TextView? = null

    /** 当前选中的 tab */
    private var selectedIndex = 0

    /**
     * Fragment-scoped ViewModel created on first access; onResume uses it to load local rings when
     * storage permission is held, and in the local ring flow variant initDataObserver collects its
     * localRingCount flow.
     */
    private val localRingViewModel: LocalRingFragmentViewModel by lazy {
        ViewModelProvider(this).get(LocalRingFragmentViewModel::class.java)
    }
    /**
     * Scoped to the host activity, so its memberInfo LiveData is shared with whatever else in that
     * activity uses MainViewModel; first access needs the fragment attached, otherwise
     * requireActivity throws IllegalStateException.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }
    /** 首次申请权限前是否先弹出说明弹窗 */
    private var needPermissionTip = true
    /**
     * Built once, on first access only; the fragment must then be attached to an activity.
     */
    private val permissionDialog: Dialog by lazy {
        // The same dialog instance is shown by checkPermission before the first request and
        // dismissed in the request callback; CrbtManager builds it from the title and purpose
        // texts passed here.
        CrbtManager.instance.showStorageDialog("存储权限使用说明：","为您展示本地铃声",requireActivity())
    }

    // Click handlers for the entries of the mine page.

    private fun onAboutClick(view: View) {
        // The handlers from here down each start an activity or show a dialog and keep no state;
        // requireContext and requireActivity throw IllegalStateException if a click arrives after
        // the fragment is detached.
        startActivity(Intent(requireContext(), AboutActivity::class.java))
    }

    private fun onDownloadRingClick(view: View) {
        startActivity(Intent(requireContext(), DownloadRingActivity::class.java))
    }

    private fun onRecentlyRingClick(view: View) {
        startActivity(Intent(requireContext(), RecentlyRingActivity::class.java))
    }

    private fun onFavoriteClick(view: View) {
        startActivity(Intent(requireContext(), FavoriteActivity::class.java))
    }

    private fun onPrivacyClick(view: View) {
        // PrivacyDialog is built fresh on every tap and bound to the host activity rather than to
        // this fragment; onStoragePrivacyClick and showPrivacyDialog open the same dialog the same
        // way.
        PrivacyDialog(requireActivity()).show()
    }

    private fun onLoginClick(view: View) {
        // Opens LoginActivity whatever the login state, unlike onPersonClick and
        // navigateByLoginState, which check it first.
        startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

    private fun onVipClick(view: View) {
        // The VIP page is reachable without login when AccountState reports VIP-without-login or
        // teenager mode. Worked case: logged out, isVipWithoutLogin false, teenager mode off, so
        // navigateByLoginState runs and opens an SMS or password login page; logged out with
        // isVipWithoutLogin true goes straight to VipActivity.
        if(!UserSettings.instance.isLogin() && !AccountState.isVipWithoutLogin() && !AccountState.isTeenagerMode()) {
            navigateByLoginState()
        } else {
            startActivity(Intent(requireContext(), VipActivity::class.java))
        }
    }

    private fun onPersonClick(view: View) {
        // Checks UserSettings.instance.isLogin(); other handlers in this class test
        // UserSettings.isLoggedIn(), LoginUtil.isLoggedIn() or LoginSession.isLoggedIn(), so which
        // login test applies depends on the entry that was tapped.
        if(UserSettings.instance.isLogin()) {
            startActivity(Intent(requireContext(), PersonActivity::class.java))
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    private fun onTeenageClick(view: View) {
        TeenageActivity.start(requireContext())
    }

    private fun onTimerClick(view: View) {
        // The dialog is added to the activity's supportFragmentManager under its class's simple
        // name as tag; showSetTimerDialog further down builds and shows it in the same way.
        SetTimerDialog().show(
            requireActivity().supportFragmentManager,
            SetTimerDialog::class.java.simpleName
        )
    }

    private fun onStoragePrivacyClick(view: View) {
        PrivacyDialog(requireActivity()).show()
    }

    private fun onFeedbackClick(view: View) {
        startActivity(Intent(requireContext(), FeedbackActivity::class.java))
    }

    private fun onAboutItemClick(view: View) {
        startActivity(Intent(requireContext(), AboutActivity::class.java))
    }

    private fun onUserInfoClick(view: View) {
        navigateByLoginState()
    }

    private fun onTranslateClick(view: View) {
        // The tool launchers from here on hand off to activities of the tools library, passing a
        // layout resource from this app where the library takes one; they keep no state in this
        // fragment.
        TranslateLibActivity.startActivity(requireContext(), R.layout.activity_translate, 0, true)
    }

    private fun onTemperatureConversionClick(view: View) {
        UnitConvertActivity.startTemperature(requireContext(), R.layout.activity_unit_temperature_convert,0, true )
    }

    private fun onLengthConversionClick(view: View) {
        UnitConvertActivity.startLength(requireContext(), R.layout.activity_unit_length_convert,0, true )
    }

    private fun onNewLoanClick(view: View) {
        NewLoanActivity.start(requireActivity())
    }

    private fun onRateConversionClick(view: View) {
        CurrencyLibActivity.startActivity(requireContext(), R.layout.activity_currency)
    }

    private fun onGasPriceClick(view: View) {
        TodayGasPriceLibActivity.startActivity(requireContext(), null, 0, 0, true)
    }

    private fun onAreaConversionClick(view: View) {
        AreaConversionActivity.startActivity(requireContext(), null, 0)
    }

    private fun onVolumeConversionClick(view: View) {
        VolumeConversionActivity.startActivity(requireContext(), null, 0)
    }

    private fun onWorldTimeClick(view: View) {
        WorldTimeActivity.startActivity(requireContext(), null)
    }

    private fun onChemistryClick(view: View) {
        ChemistryFormulaQueryActivity.startActivity(requireContext(), null, 0, true)
    }

    /**
     * Routes a tap on the user area by login state. Logged in: opens PersonActivity only when the
     * user is not VIP, not in teenager mode, not subscribed and has no bound phone; otherwise the
     * tap does nothing. Logged out: SmsLoginActivity when only mobile login is allowed or a phone
     * is bound, else LoginActivity.
     */
    private fun navigateByLoginState() {
        if(UserSettings.instance.isLogin()) {
            // Worked case: logged in with isPhoneBound true and the other three checks false, the
            // condition fails and no screen opens.
            if(!AccountState.isVip() && !AccountState.isTeenagerMode() && !AccountState.isSubscribed() && !AccountState.isPhoneBound()) {
                val intent = Intent(requireContext(), PersonActivity::class.java)
                startActivity(intent)
            }
        } else {
            // Two paths lead to SmsLoginActivity; LoginActivity is reached only when
            // isMobileLoginOnly and isPhoneBound are both false.
            if(AccountState.isMobileLoginOnly()) {
                val intent = Intent(requireContext(), SmsLoginActivity::class.java)
                startActivity(intent)
            } else {
                if(AccountState.isPhoneBound()) {
                    val intent = Intent(requireContext(), SmsLoginActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(requireContext(), LoginActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    // Updates the VIP card texts, colors and visibility for the current login and membership state.
    private fun refreshVipViews() {
        // Works in four passes over the VIP card: description text, then tier-specific visibility
        // and the ad member flag, then an override for expired accounts, then background, button
        // and arrow, which depend on login state. Each pass can overwrite what an earlier one set,
        // so a view's final look comes from the last pass that touches it. Views are looked up by
        // id on every call, and most lookups use ?. so a missing id is skipped.
        val tvVipDesc = view?.findViewById<TextView>(R.id.tv_vip_text_desc)
        // Everything in this block, including every SQAdManager.setMember call, depends on
        // tv_vip_text_desc existing in the current layout; without it only the passes after this
        // block run.
        tvVipDesc?.let { tv ->
            if (LoginUtil.isLoggedIn()) {
                // In each when, the first true predicate picks the text. Worked case: a permanent
                // login with isPermanentMember and isExpired both true gets "已开通永久会员，享专属特权",
                // because that line is tested before the expired one.
                tv.text = if (LoginUtil.isPermanent()) {
                    when {
                        AccountState.isPermanentMember() || AccountState.isMonthlyVip() -> "已开通永久会员，享专属特权"
                        AccountState.isExpired() || AccountState.isHalfYearVip() || AccountState.isOneTimeVip() -> "会员有效期至：永久"
                        AccountState.isForeverVip() -> "永久会员享所有特权"
                        AccountState.isSuperVip() -> "已开通永久会员，享专属特权"
                        AccountState.isAnnualVip() -> "永久会员享所有特权"
                        else -> "永久会员"
                    }
                } else {
                    when {
                        // Expired, half-year and one-time accounts show the expiry time formatted
                        // with a Chinese date pattern; the timed tiers below use slash, dot or
                        // default formats, and the permanent-member and super-VIP line
                        // interpolates getVipExpireTime() without any formatting.
                        AccountState.isExpired() || AccountState.isHalfYearVip() || AccountState.isOneTimeVip() -> "会员有效期至：${
                            DateUtil.formatWithPattern(
                                LoginUtil.getVipExpireTime(),
                                "yyyy年MM月dd日"
                            )
                        }"
                        // isVipActive is tested before the named tiers that follow it, so an
                        // active VIP who also matches one of them gets this renew prompt instead
                        // of that tier's text.
                        AccountState.isVipActive() -> "${
                            DateUtil.formatWithPattern(
                                LoginUtil.getVipExpireTime(),
                                "yyyy/MM/dd"
                            )
                        }到期-立即续费"
                        AccountState.isPermanentMember() || AccountState.isSuperVip() -> "到期时间：${LoginUtil.getVipExpireTime()}"
                        AccountState.isForeverVip() -> "会员到期时间：${
                            DateUtil.formatWithPattern(
                                LoginUtil.getVipExpireTime(),
                                "yyyy/MM/dd"
                            )
                        }"
                        AccountState.isMonthlyVip() -> "到期时间：${
                            DateUtil.formatWithPattern(
                                LoginUtil.getVipExpireTime(),
                                "yyyy.MM.dd-HH:mm"
                            )
                        }"
                        AccountState.isQuarterVip() -> "${
                            DateUtil.formatWithPattern(
                                LoginUtil.getVipExpireTime(),
                                "yyyy.MM.dd HH:mm"
                            )
                        }到期"
                        AccountState.isYearlyVip() -> "到期时间：${
                            DateUtil.formatWithPattern(
                                LoginUtil.getVipExpireTime(),
                                "yyyy/MM/dd"
                            )
                        }"
                        AccountState.isAnnualVip() -> "会员到期时间${
                            DateFormatter.formatDate(LoginUtil.getVipExpireTime(), pattern = "yyyy.MM.dd")
                        }"
                        else -> "${
                            DateUtil.formatDefault(
                                LoginUtil.getVipExpireTime()
                            )
                        }到期"
                    }
                }

                // The visibility pass tests tiers in a different order from the text pass
                // (one-time first here, permanent member or monthly first there), so a state
                // matching several predicates can take its text from one tier and its layout from
                // another. If no tier matches, setMember is not called and the ad manager keeps
                // its previous member flag.
                if (LoginUtil.isPermanent()) {
                    when {
                        AccountState.isOneTimeVip() -> {
                            // Every logged-in tier branch passes true to SQAdManager.setMember,
                            // and every logged-out branch further down passes false.
                            SQAdManager.setMember(true)
                            view?.findViewById<View>(R.id.cl_vip)?.hide()
                            mDataBinding.root.findViewById<TextView>(R.id.tv_vip_text_desc)?.show()
                            mDataBinding.root.findViewById<ImageView>(R.id.iv_vip)?.show()
                        }
                        AccountState.isForeverVip() -> {
                            SQAdManager.setMember(true)
                            view?.findViewById<View>(R.id.cl_vip)?.visibility = View.GONE
                            mDataBinding.root.findViewById<TextView>(R.id.tv_vip_text_desc)?.visibility = View.VISIBLE
                            mDataBinding.root.findViewById<ImageView>(R.id.iv_vip_unit)?.visibility = View.VISIBLE
                        }
                        AccountState.isSuperVip() -> {
                            SQAdManager.setMember(true)
                            // The text written to tv_vip_text here is overwritten by the button
                            // pass at the end of this method, which sets that view's text for
                            // every logged-in state; tv_vip_status and tv_vip_title keep theirs.
                            // Worked case: a permanent super VIP that is not renewing, not
                            // one-time and not annual ends with "会员续费" on tv_vip_text.
                            mDataBinding.root.findViewById<TextView>(R.id.tv_vip_status)?.text = "尊享VIP"
                            mDataBinding.root.findViewById<TextView>(R.id.tv_vip_text)?.text = "永久会员"
                            mDataBinding.root.findViewById<TextView>(R.id.tv_vip_title)?.text = "已享会员特权"
                            // Only the two half-year branches set clVip's isClickable back to
                            // true, so after this branch runs the card stays unclickable through
                            // later refreshes of other tiers until a half-year branch runs.
                            mDataBinding.clVip.isClickable = false
                        }
                        AccountState.isHalfYearVip() -> {
                            SQAdManager.setMember(true)
                            mDataBinding.root.findViewById<TextView>(R.id.tv_vip_text_desc)?.visibility = View.VISIBLE
                            view?.findViewById<TextView>(R.id.tv_vip_text_desc)?.setText("会员有效期至：永久")
                            view?.findViewById<View>(R.id.tv_vip_text)?.visibility = View.GONE
                            view?.findViewById<View>(R.id.cl_vip)?.visibility = View.GONE
                            mDataBinding.root.findViewById<ImageView>(R.id.iv_vip_unit)?.visibility = View.VISIBLE
                        }
                        // The permanent and the non-permanent annual branches are identical
                        // copies, purple text, tier name and three-stop gradient; a change to one
                        // has to be repeated in the other.
                        AccountState.isAnnualVip() -> {
                            SQAdManager.setMember(true)
                            fv<TextView>(R.id.tv_vip_text).text = "去看看"
                            fv<ShapeTextView>(R.id.tv_vip_type).apply {
                                setTextColor(Color.parseColor("#6C2EFF"))
                                text = LoginUtil.getVipTypeName()
                                // The shape is rebuilt with the new colors and then applied back
                                // to this same view through into(this). The not-logged-in annual
                                // branch uses the same chain with grey colors, so both paths must
                                // stay in step.
                                shapeBuilder?.setShapeGradientStartColor(Color.parseColor("#E4FFF5"))
                                    ?.setShapeGradientCenterColor(Color.parseColor("#FFCBFF"))
                                    ?.setShapeGradientEndColor(Color.parseColor("#ADB5FF"))
                                    ?.into(this)
                            }
                        }
                    }
                } else {
                    when {
                        // For the one-time, forever and half-year tiers the non-permanent branches
                        // show cl_vip where the permanent branches hide it; the super-VIP and
                        // annual branches leave cl_vip as it was in both cases.
                        AccountState.isOneTimeVip() -> {
                            SQAdManager.setMember(true)
                            view?.findViewById<View>(R.id.cl_vip)?.show()
                            mDataBinding.root.findViewById<TextView>(R.id.tv_vip_text_desc)?.show()
                            mDataBinding.root.findViewById<ImageView>(R.id.iv_vip)?.show()
                        }
                        AccountState.isForeverVip() -> {
                            SQAdManager.setMember(true)
                            // Only this branch writes tv_vip_text_desc0, a different view from the
                            // tv_vip_text_desc filled by the description pass.
                            mDataBinding.root.findViewById<TextView>(R.id.tv_vip_text_desc0)?.text = "立即开通永久会员，享受所有特权"
                            view?.findViewById<View>(R.id.cl_vip)?.visibility = View.VISIBLE

                            mDataBinding.root.findViewById<ImageView>(R.id.iv_vip_unit)?.visibility = View.VISIBLE
                            mDataBinding.root.findViewById<TextView>(R.id.tv_vip_text_desc)?.visibility = View.VISIBLE
                        }
                        AccountState.isSuperVip() -> {
                            SQAdManager.setMember(true)
                            mDataBinding.root.findViewById<TextView>(R.id.tv_vip_status)?.text = "尊享VIP"
                            mDataBinding.root.findViewById<TextView>(R.id.tv_vip_text)?.text = "会员续费"
                            mDataBinding.root.findViewById<TextView>(R.id.tv_vip_title)?.text = "已享会员特权"
                        }
                        AccountState.isHalfYearVip() -> {
                            SQAdManager.setMember(true)
                            mDataBinding.clVip.isClickable = true
                            view?.findViewById<View>(R.id.tv_vip_text)?.visibility = View.VISIBLE
                            view?.findViewById<View>(R.id.cl_vip)?.visibility = View.VISIBLE
                            mDataBinding.root.findViewById<ImageView>(R.id.iv_vip_unit)?.visibility = View.VISIBLE
                            mDataBinding.root.findViewById<TextView>(R.id.tv_vip_text_desc)?.visibility = View.VISIBLE
                        }
                        AccountState.isAnnualVip() -> {
                            SQAdManager.setMember(true)
                            fv<TextView>(R.id.tv_vip_text).text = "去看看"
                            fv<ShapeTextView>(R.id.tv_vip_type).apply {
                                setTextColor(Color.parseColor("#6C2EFF"))
                                text = LoginUtil.getVipTypeName()
                                shapeBuilder?.setShapeGradientStartColor(Color.parseColor("#E4FFF5"))
                                    ?.setShapeGradientCenterColor(Color.parseColor("#FFCBFF"))
                                    ?.setShapeGradientEndColor(Color.parseColor("#ADB5FF"))
                                    ?.into(this)
                            }
                        }
                    }
                }
            } else {
                // Logged-out users get a sales prompt; vipActive is checked before every named
                // tier, then the first true tier wins. Worked case: logged out, vipActive false,
                // isPermanentMember, isForeverVip and isSuperVip false, isYearlyVip true, giving
                // "立即开通享受所有特权". Two prompts embed the app name from R.string.app_name.
                val vipActive = AccountState.isVipActive()
                tv.text = if (vipActive) {
                    "去开通"
                } else if (AccountState.isPermanentMember()) {
                    "开通${getString(R.string.app_name)}会员，享专属特权"
                } else if (AccountState.isForeverVip()) {
                    "立即开通享受所有特权"
                } else if (AccountState.isSuperVip()) {
                    "成为会员获取更多权益"
                } else if (AccountState.isYearlyVip()) {
                    "立即开通享受所有特权"
                } else if (AccountState.isMonthlyVip()) {
                    "开通${getString(R.string.app_name)}，享专享特权"
                } else if (AccountState.isAnnualVip()) {
                    "立即开通享受所有特权"
                } else {
                    "开通立享多项专属特权"
                }

                // Every branch here passes false to SQAdManager.setMember, so whenever this block
                // runs a logged-out user is not treated as a member for ads, whatever tier the
                // predicates report.
                if (AccountState.isForeverVip()) {
                    SQAdManager.setMember(false)
                    mDataBinding.root.findViewById<TextView>(R.id.tv_vip_text_desc)?.visibility = View.GONE
                    view?.findViewById<View>(R.id.cl_vip)?.visibility = View.VISIBLE
                    mDataBinding.root.findViewById<ImageView>(R.id.iv_vip_unit)?.visibility = View.GONE
                } else if (AccountState.isHalfYearVip()) {
                    mDataBinding.clVip.isClickable = true
                    SQAdManager.setMember(false)
                    view?.findViewById<View>(R.id.tv_vip_text)?.visibility = View.VISIBLE
                    view?.findViewById<View>(R.id.cl_vip)?.visibility = View.VISIBLE
                    mDataBinding.root.findViewById<TextView>(R.id.tv_vip_text_desc)?.visibility = View.GONE
                    mDataBinding.root.findViewById<ImageView>(R.id.iv_vip_unit)?.visibility = View.GONE
                } else if (AccountState.isOneTimeVip()) {
                    SQAdManager.setMember(false)
                    view?.findViewById<View>(R.id.cl_vip)?.show()
                    mDataBinding.root.findViewById<TextView>(R.id.tv_vip_text_desc)?.invisible()
                    mDataBinding.root.findViewById<ImageView>(R.id.iv_vip)?.hide()
                } else if (AccountState.isAnnualVip()) {
                    SQAdManager.setMember(false)
                    fv<TextView>(R.id.tv_vip_text).text = "立即开通"
                    fv<ShapeTextView>(R.id.tv_vip_type).apply {
                        setTextColor(Color.WHITE)
                        text = "非会员"
                        shapeBuilder?.setShapeGradientStartColor(Color.parseColor("#B3B3B3"))
                            ?.setShapeGradientEndColor(Color.parseColor("#7C7C7C"))
                            ?.into(this)
                    }

                } else {
                    SQAdManager.setMember(false)
                    mDataBinding.root.findViewById<TextView>(R.id.tv_vip_status)?.text = "尊享VIP未开通"
                    mDataBinding.root.findViewById<TextView>(R.id.tv_vip_title)?.text = "暂未享有会员特权"
                }
            }
        }

        // Runs after the tier passes and wins for the views it touches. Worked case: a logged-in,
        // expired, permanent one-time account: the one-time branch hides cl_vip, then this block
        // shows vip_logo_iv and the description and hides cl_vip again; a non-permanent one gets
        // cl_vip shown. Logged out: logo and description hidden, card shown.
        if (AccountState.isExpired()) {
            if (LoginUtil.isLoggedIn()) {
                view?.findViewById<View>(R.id.vip_logo_iv)?.show()
                view?.findViewById<TextView>(R.id.tv_vip_text_desc)?.show()
                if (LoginUtil.isPermanent()) {
                    view?.findViewById<View>(R.id.cl_vip)?.hide()
                } else {
                    view?.findViewById<View>(R.id.cl_vip)?.show()
                }
            } else {
                view?.findViewById<View>(R.id.vip_logo_iv)?.hide()
                view?.findViewById<TextView>(R.id.tv_vip_text_desc)?.hide()
                view?.findViewById<View>(R.id.cl_vip)?.show()
            }
        }

        // The shape builder recolours ll_vip_text_bg in place, one solid colour for logged-in
        // users and another for logged-out users; when the view has no shapeBuilder the ?. chain
        // does nothing.
        view?.findViewById<ShapeLinearLayout>(R.id.ll_vip_text_bg)?.apply {
            if (LoginUtil.isLoggedIn()) {
                shapeBuilder?.setShapeSolidColor(ColorUtils.parseColor("#00CC73"))?.into(this)
            } else {
                shapeBuilder?.setShapeSolidColor(ColorUtils.parseColor("#FFECCB"))?.into(this)
            }
        }

        view?.findViewById<TextView>(R.id.tv_vip_text)?.apply {
            if (LoginUtil.isLoggedIn()) {
                // Worked case: logged in, isRenewing false, isOneTimeVip false, isAnnualVip true
                // gives "去看看"; all three false gives "会员续费". Logged-out users always get "立即开通".
                text = if (AccountState.isRenewing() || AccountState.isOneTimeVip()) "立即续费" else if (AccountState.isAnnualVip()) "去看看" else "会员续费"
                // Only monthly VIPs change this button's visibility (hidden for permanent logins,
                // shown otherwise) and only trial VIPs change its colour; every other state keeps
                // the visibility and colour that earlier refreshes left.
                if (AccountState.isMonthlyVip()) {
                    if (LoginUtil.isPermanent()) {
                        hide()
                    } else {
                        show()
                    }
                } else if (AccountState.isTrialVip()) {
                    setTextColor(Color.WHITE)
                }
            } else {
                text = "立即开通"
                if (AccountState.isMonthlyVip()) {
                    show()
                } else if (AccountState.isTrialVip()) {
                    setTextColor(ColorUtils.parseColor("#1A1A1A"))
                }
            }
        }

        // The arrow drawable follows login state alone, not tier.
        view?.findViewById<ImageView>(R.id.iv_vip_arrow)?.apply {
            if (LoginUtil.isLoggedIn()) {
                setImageResource(R.drawable.ic_mine_vip_arrow_yes)
            } else {
                setImageResource(R.drawable.ic_mine_vip_arrow_no)
            }
        }
    }

    private fun openMathsFormulaQuery(view: View) {
        MathsFormulaQueryActivity.startActivity(requireContext(), isBack = true)
    }

    /** 已有权限直接执行，否则申请权限，授予后再执行 */
    private fun checkPermission(onGranted: () -> Unit) {
        // If storage permission is already held, onGranted runs at once and nothing is shown.
        // Otherwise the explanation dialog appears on the first request only; the result callback
        // dismisses it and runs onGranted only when every requested permission was granted, so a
        // denial drops the action without feedback.
        if (PermissionUtil.hasStoragePermission()) {
            onGranted()
            return
        }
        if (needPermissionTip) {
            permissionDialog.show()
        }
        // Cleared whether or not the dialog was just shown, so every later request during this
        // fragment's life skips the explanation.
        needPermissionTip = false
        PermissionUtil.requestStorageFromFragment(this) { allGranted, _, _ ->
            permissionDialog.dismiss()
            if (allGranted) {
                onGranted()
            }
        }
    }

    private fun openWebUtilLibFour(view: View) {
        WebUtilLibActivity.startActivity(requireContext(), 4, isBack = true)
    }

    private fun openWebUtilLibOne(view: View) {
        WebUtilLibActivity.startActivity(requireContext(), 1, isBack = true)
    }

    /** tab 点击事件，切换 vp2 当前页 */
    private fun switchTab(index: Int, view: View) {
        // Setting currentItem makes vp2 fire onPageSelected when the page actually changes; that
        // callback, not this method, updates selectedIndex and restyles the tabs.
        mDataBinding.vp2.currentItem = index
    }

    private fun openRandomNumber(view: View) {
        RandomNumberActivity.startActivity(requireContext(), null)
    }

    private fun openGregorianToData(view: View) {
        GregorianToDataActivity.startActivity(requireContext(), null, true)
    }

    private fun openJoke(view: View) {
        JokeActivity.startActivity(requireContext(), null, 0, true)
    }

    private fun openTodayGasPrice(view: View) {
        TodayGasPriceLibActivity.startActivity(requireContext(), isBack = true)
    }

    private fun openMonetaryUnitWithBack(view: View) {
        MonetaryUnitActivity.startActivity(requireContext(), null, 0, true)
    }

    private fun openDeviceDetails(view: View) {
        DeviceDetailsActivity.startActivity(requireContext(), "设备信息", 0)
    }

    private fun openPasswordGeneration(view: View) {
        PasswordGenerationActivity.startActivity(requireContext(), null)
    }

    private fun openChineseTraditionColor(view: View) {
        ChineseTraditionColorActivity.startActivity(requireContext(), null)
    }

    private fun openBmi(view: View) {
        BMILibActivity.startActivity(requireContext(), null, isBack = true)
    }

    private fun handleUserEntryClick(view: View) {
        // Unlike handleUserInfoClick, this entry does nothing at all while isFeatureRestricted()
        // is true.
        if (!isFeatureRestricted()) {
            navigateByLoginState()
        }
    }

    private fun openIp(view: View) {
        IpActivity.startActivity(requireContext(), CheckEnum.PHONE, isBack = true)
    }

    private fun handleUserInfoClick(view: View) {
        navigateByLoginState()
    }

    /**
     * 刷新铃声账单列表。
     * 若当前 tab 即为铃声账单，直接触发其 Fragment 的刷新方法。
     */
    private fun refreshRingBill(view: View) {
        // selectedIndex is written only by the page callback, so until that callback first fires
        // it keeps its initial 0; on any other tab the tap has no effect.
        if (selectedIndex == 0) {
            // 当前已在该 tab，直接取出 Fragment 实例调用其公开的 refresh() 方法
            val fragment = fragments[0]
            if (fragment is MyRingBillFragment) {
                fragment.refresh()
            }
        }
    }

    private fun openRecentlyRing(view: View) {
        startActivity(Intent(requireContext(), RecentlyRingActivity::class.java))
    }

    private fun openFraudGuide(view: View) {
        FraudGuideActivity.startActivity(requireContext(), null, true)
    }

    private fun openFavorite(view: View) {
        startActivity(Intent(requireContext(), FavoriteActivity::class.java))
    }

    private fun openPhysicsFormulaQuery(view: View) {
        PhysicsFormulaQueryActivity.startActivity(requireContext(), null, 0, true)
    }

    private fun openDownloadRing(view: View) {
        startActivity(Intent(requireContext(), DownloadRingActivity::class.java))
    }

    private fun openDurationCalculation(view: View) {
        DurationCalculationActivity.startActivity(requireContext(), null)
    }

    private fun showSetTimerDialog(view: View) {
        SetTimerDialog().show(
            requireActivity().supportFragmentManager,
            SetTimerDialog::class.java.simpleName
        )
    }

    private fun openMonetaryUnit(view: View) {
        MonetaryUnitActivity.startActivity(requireContext(), null, 0)
    }

    private fun showPrivacyDialog(view: View) {
        PrivacyDialog(requireActivity()).show()
    }

    /**
     * Every slide leads to the same place: VipActivity when UserSettings reports a login,
     * LoginActivity otherwise.
     */
    private fun onBannerClick(model: BannerModel, position: Int) {
        if (UserSettings.isLoggedIn()) {
            startActivity(Intent(requireContext(), VipActivity::class.java))
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    private fun openFeedback(view: View) {
        // This feedback entry requires login through UserSettings.isLoggedIn(); the two-argument
        // openFeedback overload opens feedback without any login check.
        if (UserSettings.isLoggedIn()) {
            startActivity(Intent(requireContext(), FeedbackActivity::class.java))
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    private fun openSettings(view: View) {
        startActivity(Intent(requireContext(), SetActivity::class.java))
    }

    private fun openAbout(view: View) {
        startActivity(Intent(requireContext(), AboutActivity::class.java))
    }

    /** 清除缓存：显示加载弹窗，2 秒后结束 */
    private fun onClearCacheClick(view: View) {
        // Logged-out users are sent to LoginActivity and no cache is cleared. The loading dialog
        // is shown before clearCache is called, and the 2000 ms delay is scheduled only after
        // clearCache returns.
        if (UserSettings.isLoggedIn()) {
            // useEmptyCacheWording() only changes the wording of the loading message, not what is
            // cleared.
            val message = if (useEmptyCacheWording()) "正在清空缓存" else "正在清除缓存"
            LoadingUtils.showLoadingDialog(requireContext(), message)
            CacheUtil.clearCache(requireContext())
            // The 2000 ms delay is posted on tv_qkhc in this fragment's view; if the view or that
            // child is absent, no callback is scheduled and showClearSuccess does not run.
            this.view?.findViewById<View>(R.id.tv_qkhc)?.postDelayed({ showClearSuccess() }, 2000L)
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    private fun showClearSuccess() {
        // Closes the loading dialog opened by onClearCacheClick and shows a short toast; it runs
        // only from that delayed post.
        LoadingUtils.closeDialog()
        ToastUtil.showShort("清除成功")
    }


    /**
     * These overloads take the fragment explicitly and are called with this by the one-argument
     * wrappers near the end of the class; logged-out users land on LoginActivity, checked through
     * LoginSession.isLoggedIn(). The one-argument openDownloadRing above opens downloads with no
     * login check, so the overload a button uses decides whether login is needed.
     */
    private fun openDownloadRing(
        mineFragment: MineFragment,
        view: View,
    ) {
        if (LoginSession.isLoggedIn()) {
            val intent = Intent(mineFragment.requireContext(), DownloadRingActivity::class.java)
            mineFragment.startActivity(intent)
        } else {
            val intent = Intent(mineFragment.requireContext(), LoginActivity::class.java)
            mineFragment.startActivity(intent)
        }
    }

    /**
     * Reached through the one-argument openCurrentRing; gated by LoginSession in the same way as
     * the download overload.
     */
    private fun openCurrentRing(
        mineFragment: MineFragment,
        view: View,
    ) {
        if (LoginSession.isLoggedIn()) {
            val intent = Intent(mineFragment.requireContext(), CurrentRingActivity::class.java)
            mineFragment.startActivity(intent)
        } else {
            val intent = Intent(mineFragment.requireContext(), LoginActivity::class.java)
            mineFragment.startActivity(intent)
        }
    }

    /**
     * Login-gated counterpart of the one-argument openRecentlyRing, which opens
     * RecentlyRingActivity without a check; it is reached through openRecentRing, which the full
     * menu style binds to tv_dqls.
     */
    private fun openRecentlyRing(
        mineFragment: MineFragment,
        view: View,
    ) {
        if (LoginSession.isLoggedIn()) {
            val intent = Intent(mineFragment.requireContext(), RecentlyRingActivity::class.java)
            mineFragment.startActivity(intent)
        } else {
            val intent = Intent(mineFragment.requireContext(), LoginActivity::class.java)
            mineFragment.startActivity(intent)
        }
    }

    /**
     * Opens FeedbackActivity with no login check, unlike openFeedback(view), which sends
     * logged-out users to LoginActivity. In the user center style tv_yjfk reaches this ungated
     * overload through openFeedbackAlt, while tv_ct reaches the gated one through openCtAlt.
     */
    private fun openFeedback(
        mineFragment: MineFragment,
        view: View,
    ) {
        val intent = Intent(mineFragment.requireContext(), FeedbackActivity::class.java)
        mineFragment.startActivity(intent)
    }


    /**
     * Called by TeenageModeManager once initView has registered this fragment, which happens only
     * in the teenage switch style; the change is applied only when isTeenageModeVariant() is also
     * true, otherwise the stored state and the switch stay unchanged.
     */
    override fun onTeenageModeChanged(checked: Boolean) {
        if (AccountState.isTeenageModeVariant()) {
            isTeenageModeOn = checked
            mDataBinding.root.findViewById<SwitchCompat>(R.id.sw_qsnms).isChecked = isTeenageModeOn
        }
    }


    /**
     * Registers the LiveData observers with the fragment itself as lifecycle owner and starts one
     * flow collection in lifecycleScope. The variant blocks at the end are independent ifs, so a
     * build matching several of them registers several memberInfo observers, and each memberInfo
     * change then calls refreshUserInfo once per observer.
     */
    protected override fun initDataObserver() {
        mViewModel.unregisterSuccess.observe(this) {
            // Only a true value counts as success; a false value changes nothing on screen.
            if (it) {
                // 注销成功，发送Event通知
                refreshUserInfo()
                // NEW_TASK together with CLEAR_TASK clears the task MainActivity is launched into
                // and makes the new MainActivity its root, so the user starts again from a fresh
                // main screen.
                val intent = Intent(requireContext(), MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                // Posted after startActivity; EventBus subscribers receive a ToHomeFragmentEvent
                // carrying 0.
                EventBus.getDefault().post(
                    ToHomeFragmentEvent(0)
                )
            }
        }

        // Unlike unregisterSuccess, any emitted value counts as a logout, so refreshUserInfo runs
        // and the event is posted whatever the payload.
        mViewModel.logoutSuccess.observe(this@MineFragment) {
            refreshUserInfo()
            EventBus.getDefault().post(
                ToHomeFragmentEvent(0)
            )
        }

        // Keeps sw_timed_stop in step with the player's sleep timer in the two variants that have
        // that switch; the ?. skips layouts without it.
        playerViewModel.getSleepTimerStarted()
            .observe(this) { isTiming ->
                if (AccountState.isTimedStopVariant() || AccountState.isTeenageModeVariant()) {
                    mDataBinding.root.findViewById<SwitchCompat>(R.id.sw_timed_stop)?.isChecked =
                        isTiming
                }
            }

        // New values come from loadRecentlyRingCount, which onResume calls and the playing-item
        // observer below calls again after each track change.
        mViewModel.recentlyRingCount.observe(this@MineFragment) {
            mDataBinding.tvRecentNum.text = it.toString()
        }

        // In other variants the total arrives but is not shown; this lookup has no ?., so the
        // three variants that display it need tv_usually_num in their layout.
        mViewModel.usuallyRingTotal.observe(this@MineFragment) {
            if (AccountState.isUsuallyRingVariant() || AccountState.isUsuallyLocalRingVariant() || AccountState.isRingBillVariant()) {
                mDataBinding.root.findViewById<TextView>(R.id.tv_usually_num).text = it.toString()
            }
        }

        playerViewModel.getPlayingMusicItem()
            .observe(this@MineFragment) {
                // Every change of the playing item, including a value already held when
                // observation starts, schedules a recount 500 ms later on tvRecentNum's handler.
                mDataBinding.tvRecentNum.postDelayed({
                    mViewModel.loadRecentlyRingCount()
                }, 500)
            }

        // 用户信息
        mViewModel.centerInfoLive.observe(this@MineFragment) { bean ->
            val collects = (bean.ringCollectCounts?.toIntOrNull() ?: 0) + (bean.videoCollectCounts?.toIntOrNull() ?: 0)
            // The favourite count adds the ring and video collect counts parsed from strings, with
            // null or non-numeric values counted as 0. Worked case: ringCollectCounts "12" and
            // videoCollectCounts null give 12; "3" and "x" give 3.
            mDataBinding.tvFavoriteNum.text = collects.toString()
            // Only these variants redraw the header from the center info; in the others this
            // observer updates the favourite count alone.
            if (AccountState.isLocalRingFlowVariant() ||
                AccountState.isLocalRingVariant() ||
                AccountState.isUsuallyRingVariant() ||
                AccountState.isMemberInfoVariant() ||
                AccountState.isUsuallyLocalRingVariant() ||
                AccountState.isTimedStopVariant() ||
                AccountState.isTeenageModeVariant() ||
                AccountState.isRingBillVariant() ||
                AccountState.isCenterInfoVariant() ||
                AccountState.isMemberStateVariant() ||
                AccountState.isMemberCenterVariant()
            ) {
                refreshUserInfo()
            }
        }
        // downRingCount is reloaded on every onResume through loadDownRingCount.
        mViewModel.downRingCount.observe(this) {
            mDataBinding.tvDownloadNum.text = it.toString()
        }

        // Local ring variants show localRingCountLive in tv_local_num; onResume loads that count
        // only when isUserCenterEnable or isBackupEnable is true.
        if (AccountState.isLocalRingVariant() || AccountState.isUsuallyLocalRingVariant()) {
            mViewModel.localRingCountLive.observe(this@MineFragment) {
                mDataBinding.root.findViewById<TextView>(R.id.tv_local_num)?.text = it.toString()
            }
            mainViewModel.memberInfo.observe(this) {
                refreshUserInfo()
            }
        }

        // The collection runs in the fragment's lifecycleScope, so it lasts until the fragment
        // itself is destroyed. It writes the same tv_local_num as the LiveData and ring bill
        // observers, so when several variants are active the latest emission from any source wins.
        if (AccountState.isLocalRingFlowVariant()) {
            lifecycleScope.launch {
                localRingViewModel
                    .localRingCount
                    .collectLatest {
                        mDataBinding.root.findViewById<TextView>(R.id.tv_local_num)?.text = it.toString()
                    }
            }
            mainViewModel.memberInfo.observe(this) {
                refreshUserInfo()
            }
        }
        if (AccountState.isMemberInfoVariant() ||
            AccountState.isMemberStateVariant()
        ) {
            mainViewModel.memberInfo.observe(this) {
                refreshUserInfo()
            }
        }
        // The ring bill variant also writes tv_local_num; ringBillCount is loaded in onResume only
        // when isBillingEnable is true.
        if (AccountState.isRingBillVariant()) {
            mViewModel.ringBillCount.observe(this@MineFragment) {
                mDataBinding.root.findViewById<TextView>(R.id.tv_local_num)?.text = it.toString()
            }
            mainViewModel.memberInfo.observe(this) {
                refreshUserInfo()
            }
        }
        if (AccountState.isMemberOnlyVariant()) {
            mainViewModel.memberInfo.observe(this) {
                refreshUserInfo()
            }
        }
        if (AccountState.isMemberCenterVariant()) {
            mainViewModel.memberInfo.observe(this) {
                refreshUserInfo()
            }
        }
    }

    /**
     * Builds the page for the active style in one pass: initVipCards, status bar setup, the
     * teenage listener, the player ViewModel, header buttons, tabs and pager, and finally one
     * branch of the style chain that binds the menu. In every chain the predicates are tested in
     * order and the first true one wins.
     */
    override fun initView() {
        initVipCards()
        // A style matching more than one condition takes the first; the countdown-about style,
        // listed in both of the first two conditions, gets dark status-bar text.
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
            // titleBar offsets clTitle by the status bar height, so the header is not drawn underneath
            // the dark-font status bar.
            ImmersionBar.with(this)
                .titleBar(mDataBinding.clTitle)
                .statusBarDarkFont(true)      // 状态栏字体颜色为深色
                .init()
        } else if (AccountState.isTeenageSwitchStyle()) {
            // statusBarView sizes clTitle to the status bar height, so it fills the area behind the light
            // status bar text.
            ImmersionBar.with(this)
                .statusBarView(mDataBinding.clTitle)
                .statusBarDarkFont(false)
                .init()
        } else if (AccountState.isBannerStyle() || AccountState.isTextMenuStyle()) {
            // Transparent bar with light text, with clTitle handed to statusBarView as in the
            // teenage switch style.
            ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .statusBarView(mDataBinding.clTitle)
                .init()
        } else if (AccountState.isAccountMenuStyle()) {
            ImmersionBar.with(this, false)
                .statusBarDarkFont(true)
                .navigationBarColorInt(Color.WHITE)
                .init()
        } else {
            // Any style not matched above: transparent bar, dark text, and clTitle as the status
            // bar view.
            ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .statusBarView(mDataBinding.clTitle)
                .init()
        }
        // The listener is registered only for the teenage switch style. The switch is set from the
        // manager's state at the moment the view is built, and later changes arrive through
        // onTeenageModeChanged.
        if (AccountState.isTeenageSwitchStyle()) {
            TeenageModeManager.addListener(this)
            isTeenageModeOn = TeenageModeManager.isEnabled()
            mDataBinding.root.findViewById<SwitchCompat>(R.id.sw_qsnms).isChecked = isTeenageModeOn
        }
        // Must come before initDataObserver, which observes this ViewModel;
        // ViewModelProvider(this) scopes it to this fragment, so it is kept across configuration
        // changes of the fragment.
        playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
        initPlayerViewModel(requireContext(), playerViewModel)


        // This listener does not survive: ivAvatar is bound again to onAvatarClick further down, and a
        // view keeps only its last click listener, so a tap on ivAvatar never reaches openCurrentRing.
        mDataBinding.ivAvatar.setOnClickListener { openCurrentRing(it) }
        // Styles with a hidden header action hide clVip; all other styles show it.
        if (AccountState.isHeaderActionHidden()) {
            // INVISIBLE keeps clVip's slot in the layout for the local music style. GONE lets the
            // neighbouring views close the gap in every other hidden-header style.
            mDataBinding.clVip.visibility = if (AccountState.isLocalMusicStyle()) View.INVISIBLE else View.GONE
        } else {
            mDataBinding.clVip.visibility = View.VISIBLE
        }
        // Binding a listener makes clVip clickable, but refreshVipViews can later set isClickable
        // to false for a permanent super VIP; taps reach onVipClick through onHeaderActionClick.
        mDataBinding.clVip.setOnClickListener { onHeaderActionClick(it) }

        if (AccountState.isLocalCountStyle()) {
            // view is nullable at this point, so localNumTextView can remain null. Every later use
            // of it has to tolerate null.
            localNumTextView = view?.findViewById(R.id.tvLocalNum)
        }

        // Three tab setups: one labelled ring-bill tab, one unlabelled ring-bill page, or
        // ring-bill plus local-ring tabs; the text menu style gets none. Labels and pages are
        // added in matching order, so label i selects page i.
        if (AccountState.isLocalCountStyle() || AccountState.isLocalityBillStyle() || AccountState.isLocalMusicStyle()) {
            tabTextViews.add(mDataBinding.tvRingBill)
            fragments.add(MyRingBillFragment())
        } else if (AccountState.isLocalEntryStyle() || AccountState.isLocalityRingStyle()) {
            fragments.add(MyRingBillFragment())
        } else if (!AccountState.isTextMenuStyle()) {
            tabTextViews.add(mDataBinding.tvRingBill)
            tabTextViews.add(mDataBinding.tvLocalRing)
            fragments.add(MyRingBillFragment())
            fragments.add(LocalRingFragment())
        }

        // Hidden in every style, before any style-specific code runs.
        mDataBinding.tvCurrentRing.hide()
        // Created after both lists are filled, because the adapter reads fragments on demand for
        // its count and pages.
        pagerAdapter = ViewPager2Adapter()
        mDataBinding.vp2.adapter = pagerAdapter
        mDataBinding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Every page change runs the full restyle below; tab clicks reach it through switchTab
            // and swipes reach it directly.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Recorded before any styling, so refreshRingBill sees the new index even when
                // tabTextViews is empty and the loop below does nothing.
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

                // Colours and sizes are recomputed on every page change, each chain with its own
                // order and default. Worked case: the festival style gets selected colour
                // "#39DD9E" but, since the unselected colour chain has no festival entry,
                // unselected "#000000"; its sizes are 15f and 15f, so only colour and icons
                // change. The default is 16f selected against 13f unselected.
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
                        // The selected label takes the selected colour and size first, then the
                        // selected helper and the style-specific icon or selection flag.
                        textView.setTextColor(selectedColor)
                        textView.textSize = selectedFontSize
                        selected(textView)
                        // In the data count, red tab, festival and quick entry styles the icon
                        // under a tab follows selection: index 0 owns iv_ring_bill and index 1
                        // owns iv_local_ring, and other indexes have no icon.
                        if (AccountState.isDataCountStyle() || AccountState.isRedTabStyle()) {
                            textView.setPadding(0, 0, 0, 0)
                            if (index == 0) {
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
                            // In the today history and local count styles selection is expressed
                            // through View.isSelected, which a selector drawable or colour state
                            // list in the layout can respond to.
                            textView.isSelected = true
                        } else if (AccountState.isLocalCountStyle()) {
                            textView.isSelected = true
                        }

                    } else {//设置未被选中TAB的颜色、图标、字体大小等

                        textView.setTextColor(normalColor)
                        textView.textSize = unSelectedFontSize
                        normal(textView)
                        if (AccountState.isDataCountStyle() || AccountState.isRedTabStyle()) {
                            // Selected labels lose all padding while unselected ones get only a
                            // bottom padding from dp(2), so the label shifts slightly when a tab
                            // changes state.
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
                    // tvBillTitle, btAdd and btMenu keep their layout visibility.
                    if (position == 0) {
                        view?.findViewById<View>(R.id.tvBillTitle)?.visibility = View.VISIBLE
                        mDataBinding.btAdd.visibility = View.VISIBLE
                        mDataBinding.btMenu.visibility = View.GONE
                        if (AccountState.isMortgageStyle()) {
                            mDataBinding.root.findViewById<View>(R.id.iv_tab_bg1).visibility =
                                View.VISIBLE
                            mDataBinding.root.findViewById<View>(R.id.iv_tab_bg2).visibility =
                                View.GONE
                        }
                    } else if (position == 1) {
                        view?.findViewById<View>(R.id.tvBillTitle)?.visibility = View.GONE
                        mDataBinding.btAdd.visibility = View.GONE
                        mDataBinding.btMenu.visibility = View.GONE
                        if (AccountState.isMortgageStyle()) {
                            mDataBinding.root.findViewById<View>(R.id.iv_tab_bg1).visibility =
                                View.GONE
                            mDataBinding.root.findViewById<View>(R.id.iv_tab_bg2).visibility =
                                View.VISIBLE
                        }
                    } else if (position == 2) {
                        view?.findViewById<View>(R.id.tvBillTitle)?.visibility = View.GONE
                        mDataBinding.btAdd.visibility = View.GONE
                        mDataBinding.btMenu.visibility = View.GONE
                    }
                }
            }
        })

        // Tab 点击事件
        tabTextViews.forEachIndexed { index, textView ->
            textView.setOnClickListener { switchTab(index, it) }
        }

        // Tab labels were bound just above, each capturing its own index for switchTab. btAdd
        // refreshes the ring bill list only while tab 0 is selected; btMenu gets a listener with
        // an empty body, which still makes it clickable and consumes its taps.
        mDataBinding.btAdd.setOnClickListener { refreshRingBill(it) }
        mDataBinding.btSetting.setOnClickListener { openSettings(it) }
        mDataBinding.btMenu.setOnClickListener { doNothing(it) }
        // Avatar taps go to PersonActivity when UserSettings reports a login and to LoginActivity
        // otherwise.
        mDataBinding.ivAvatar.setOnClickListener { onAvatarClick(it) }
        // The nickname area routes through navigateByLoginState, while tvTips always opens
        // LoginActivity.
        mDataBinding.llNickName.setOnClickListener { onLoginCheckClick(it) }
        mDataBinding.tvTips.setOnClickListener { onLoginRequested(it) }
        mDataBinding.llRecent.setOnClickListener { openRecentlyRing(it) }
        mDataBinding.llFavorite.setOnClickListener { openFavorite(it) }
        // The download counter is login-gated through LoginSession, while the recent and favourite
        // counters open their screens without any check.
        mDataBinding.llDownload.setOnClickListener { openDownloadRingOrLogin(it) }

        // Exactly one branch of this chain binds the style's menu. Most branches start with
        // renderVipData; styles without it still get their VIP card drawn on resume, because
        // onResume calls refreshUserInfo and that always ends with refreshVipViews.
        if (AccountState.isLocalityRingStyle()) {
            renderVipData()
            val llLocalRing = mDataBinding.root.findViewById<View>(R.id.llLocalRing)
            llLocalRing?.clickDelay(500) {
                LocalityBillActivity.start(requireActivity())
            }
        } else if (AccountState.isVipEntryStyle()) {
            mDataBinding.ivNickName.clickDelay {
                // A logged-in user gets no reaction from ivNickName. Only logged-out users are sent to
                // LoginActivity.
                if (!LoginSession.isLoggedIn()) {
                    val intent = Intent(requireContext(), LoginActivity::class.java)
                    startActivity(intent)
                }

            }

            // iv_vip opens the VIP page for a LoginSession login and the login page otherwise.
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
                val privacyDialog = PrivacyDialog(requireActivity())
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
            // The text menu style binds contact, feedback, about, usual rings, bills and the
            // current ring. The ll_usually and ll_current lookups have no ?., so this style's
            // layout must contain both ids or initView throws a NullPointerException.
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
                // Full menu: tv_xz opens downloads with no login check, tv_dqls goes to the gated
                // recent-ring overload, tv_ct to the gated openFeedback, and tv_yjfk to
                // onFeedbackClick, which has no check.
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

                // Local bills open only for a LoginSession login; otherwise the login page opens.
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
                    // The legal pages open in WebViewActivity with AppInfo.channel interpolated
                    // into the link passed as the "url" extra; the banner and account menu styles
                    // build the same two links.
                    val intent = Intent(requireContext(), WebViewActivity::class.java)
                    intent.putExtra("url", "http://legal.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
                    startActivity(intent)
                }
                mDataBinding.root.findViewById<View>(R.id.tv_yszc).clickDelay {
                    val intent = Intent(requireContext(), WebViewActivity::class.java)
                    intent.putExtra("url", "http://legal.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
                    startActivity(intent)
                }
            } else if (AccountState.isUserCenterStyle()) {
                // tv_yhzx and tv_exit are shown or hidden once here from LoginSession;
                // refreshUserInfo changes them again later only when isVipUser() is true.
                renderVipData()
                if (LoginSession.isLoggedIn()) {
                    view?.findViewById<View>(R.id.tv_yhzx)?.visibility = View.VISIBLE
                    view?.findViewById<View>(R.id.tv_exit)?.visibility = View.VISIBLE
                } else {
                    view?.findViewById<View>(R.id.tv_yhzx)?.visibility = View.INVISIBLE
                    view?.findViewById<View>(R.id.tv_exit)?.visibility = View.GONE
                }
                view?.findViewById<View>(R.id.tv_yhzx)?.clickDelay {
                    // unregister runs only when the dialog reports confirmation; its outcome
                    // arrives through the unregisterSuccess observer, which restarts MainActivity.
                    CrbtManager.showLogoffDialog(requireContext()) { if (it) mViewModel.unregister() }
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
                    // logout is called with an empty completion lambda; the header is updated by
                    // the logoutSuccess observer instead.
                    CrbtManager.showLogoutDialog(requireActivity()) { if (it) mViewModel.logout { } }
                }
            } else if (AccountState.isTeenageSwitchStyle()) {
                // The teenage switch style binds its rows; rl_zhsz opens AccountSetActivity, and
                // refreshUserInfo shows or hides that row by login state when isTeenageLoginEnable
                // is true.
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
                // replace rather than add keeps at most one child fragment in flCountdown if this
                // runs again; commit schedules the transaction instead of running it immediately.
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
                    // The empty callback means a grant triggers nothing here; local rings are
                    // loaded in onResume once permission is held and isLocalRingEnable is true,
                    // and checkPermission handles the explanation dialog.
                    requestStoragePermission { }
                }
            } else if (AccountState.isMortgageStyle()) {
                // The mortgage style has no renderVipData call; these three lookups have no ?., so
                // its layout must contain tv_mortgage, tv_conversion and today_gas.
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
                // The container id comes from the base library's R class, while the item layout
                // for the history list comes from this app's resources.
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
                    openYfzp(it)
                }
                view?.findViewById<View>(R.id.ll_wlgs)?.setOnClickListener {
                    openWlgs(it)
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
                val list = ArrayList<BannerModel>()
                // Three static slides built from local drawables; onBannerClick routes every slide
                // the same way.
                list.add(BannerModel("", "", "", R.drawable.ic_mine_banner1))
                list.add(BannerModel("", "", "", R.drawable.ic_mine_banner2))
                list.add(BannerModel("", "", "", R.drawable.ic_mine_banner3))

                val myBannerImageAdapter = MyBannerImageAdapter(list)

                // The adapter is attached to the banner first, and the click listener is then set
                // on that same adapter instance.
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
                    val privacyDialog = PrivacyDialog(requireActivity())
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
                // In this style the VIP description itself acts as a link: the VIP page for a
                // LoginSession login, the login page otherwise.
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
                mDataBinding.tvRingBill.clickDelay {
                    val intent = Intent(requireContext(), MyBillActivity::class.java)
                    startActivity(intent)
                }
                fv<View>(R.id.cl_teenager_model).clickDelay {
                    TeenageActivity.start(requireContext())
                }
                fv<View>(R.id.ll_kefu).clickDelay {
                    // Contact opens StubActivity, handing it ContactUsFragment's class name to
                    // host.
                    StubActivity.start(
                        requireContext(),
                        ContactUsFragment::class.java.name
                    )
                }
                fv<View>(R.id.ll_feedback).clickDelay {
                    val intent = Intent(requireContext(), FeedbackActivity::class.java)
                    startActivity(intent)
                }
                fv<View>(R.id.ll_user_private).clickDelay {
                    val intent = Intent(requireContext(), WebViewActivity::class.java)
                    intent.putExtra(
                        "url",
                        "http://legal.example/policy?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}"
                    )
                    startActivity(intent)
                }
                fv<View>(R.id.ll_user_license).clickDelay {
                    val intent = Intent(requireContext(), WebViewActivity::class.java)
                    intent.putExtra(
                        "url",
                        "http://legal.example/service?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}"
                    )
                    startActivity(intent)
                }
                fv<View>(R.id.ll_about).clickDelay {
                    // In this style About opens as a dialog in the child fragment manager instead
                    // of starting AboutActivity.
                    val dialog = AboutUsDialog()
                    dialog.show(childFragmentManager)
                }
                // Logoff and logout confirm through dialogs in the child fragment manager, and
                // their results come back through the unregisterSuccess and logoutSuccess
                // observers; refreshUserInfo shows ll_logoff and ll_logout only for logged-in
                // users when isPrivilegeEnable is true.
                fv<View>(R.id.ll_logoff).clickDelay {
                    val popup = LogoffNewDialog()
                    popup.setOnConfirmListener { mViewModel.unregister() }
                    popup.show(childFragmentManager)
                }
                fv<View>(R.id.ll_logout).clickDelay {
                    val popup = LogoutNewDialog()
                    popup.setOnConfirmListener { mViewModel.logout { } }
                    popup.show(childFragmentManager)
                }
            }
        }
    }

    /** The VIP entry cards: the app VIP opens the VIP page (as the VIP card does), the colour-ring VIP the 彩铃 entry. */
    private fun initVipCards() {
        // One card per VipTypeEnum value, in declaration order, in a vertical list; a tap is
        // matched by position back to its enum value. JL runs onVipClick with its login and
        // teenager rules, and every other value calls CrbtManager.openCrbt with the host activity
        // and null.
        val adapter = MineVipAdapter()
        fv<RecyclerView>(R.id.rv_mine_vip).run { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        adapter.setList(VipTypeEnum.values().map { VipTypeBean(it) })
        adapter.setOnItemClickListener { _, view, position ->
            if (adapter.getItem(position).typeEnum == VipTypeEnum.JL) onVipClick(view) else CrbtManager.openCrbt(requireActivity(), null)
        }
    }

    /**
     * Style branches in initView call this; it is the same as calling refreshVipViews.
     */
    private fun renderVipData() {
        refreshVipViews()
    }

    private fun requestStoragePermission(callback: () -> Unit) {
        checkPermission(callback)
    }

    /**
     * Written only from onPageSelected and read by refreshRingBill.
     */
    private fun selectPage(position: Int) {
        selectedIndex = position
    }

    private fun openCurrentRing(view: View) {
        openCurrentRing(this, view)
    }

    private fun onHeaderActionClick(view: View) {
        onVipClick(view)
    }

    /**
     * llDownload's handler uses the login-gated overload, unlike tv_xz in the full menu style.
     */
    private fun openDownloadRingOrLogin(view: View) {
        openDownloadRing(this, view)
    }

    /**
     * Avatar taps end in onPersonClick, which checks UserSettings.instance.isLogin().
     */
    private fun onAvatarClick(view: View) {
        onPersonClick(view)
    }

    private fun onLoginCheckClick(view: View) {
        onUserInfoClick(view)
    }

    private fun onLoginRequested(view: View) {
        onLoginClick(view)
    }

    private fun doNothing(view: View) {
    }

    private fun openRecentRing(view: View) {
        openRecentlyRing(this, view)
    }

    private fun openFeedbackAlt(v: View) {
        openFeedback(this, v)
    }

    /**
     * Each one-line wrapper from here down forwards to a handler defined earlier in this class;
     * trace a button through its target rather than its name.
     */
    private fun openAboutAlt(v: View) {
        openAbout(v)
    }

    private fun openDownloadRingAlt(v: View) {
        openDownloadRing(this, v)
    }

    /**
     * openCtAlt reaches the login-gated openFeedback(view), while openFeedbackAlt above reaches
     * the ungated two-argument overload.
     */
    private fun openCtAlt(v: View) {
        openFeedback(v)
    }

    private fun openWdscAlt(v: View) {
        openFavorite(v)
    }

    private fun openLxkfAlt(v: View) {
        showPrivacyDialog(v)
    }

    private fun openGrxxAlt(v: View) {
        onPersonClick(v)
    }

    private fun openTeenage(v: View) {
        onTeenageClick(v)
    }

    private fun openTimedStop(v: View) {
        onTimerClick(v)
    }

    private fun openContactUs(v: View) {
        onPrivacyClick(v)
    }

    private fun openFeedbackRl(v: View) {
        onFeedbackClick(v)
    }

    private fun openAboutRl(v: View) {
        onAboutItemClick(v)
    }

    private fun openAccountSettings(v: View) {
        startActivity(Intent(requireContext(), AccountSetActivity::class.java))
    }

    /**
     * In this group five wrappers lead to the length conversion tool and four to the temperature
     * conversion tool, each bound by a different style.
     */
    private fun openFjzh(v: View) {
        onTranslateClick(v)
    }

    private fun openWdzh(v: View) {
        onTemperatureConversionClick(v)
    }

    private fun openCdzh(v: View) {
        onLengthConversionClick(v)
    }

    private fun openCountdown(v: View) {
        openDurationCalculation(v)
    }

    private fun openCdzhB(v: View) {
        onLengthConversionClick(v)
    }

    private fun openWdzhB(v: View) {
        onTemperatureConversionClick(v)
    }

    private fun openFestivalCdzh(v: View) {
        onLengthConversionClick(v)
    }

    private fun openFestivalWdzh(v: View) {
        onTemperatureConversionClick(v)
    }

    private fun openCdzhF(v: View) {
        onLengthConversionClick(v)
    }

    private fun openCalendar(v: View) {
        openGregorianToData(v)
    }

    private fun openCdzhE(v: View) {
        onLengthConversionClick(v)
    }

    private fun openJryj(v: View) {
        onGasPriceClick(v)
    }

    private fun openWdzhE(v: View) {
        onTemperatureConversionClick(v)
    }

    private fun openYfzp(v: View) {
        openFraudGuide(v)
    }

    private fun openWlgs(v: View) {
        openPhysicsFormulaQuery(v)
    }

    private fun openSmsc(v: View) {
        onWorldTimeClick(v)
    }

    private fun openChineseChange(v: View) {
        openMonetaryUnitWithBack(v)
    }

    /**
     * Loads the feed ad into adFl through the base class's adStartFeed when the fragment is
     * visible or when any of the three account flags is true, so those flags make the load happen
     * even while isFragmentVisible() is false.
     */
    override fun lazyLoadData() {
        if (isFragmentVisible() || AccountState.isTeenageLoginEnable() || AccountState.isThirdPlatform() || AccountState.isPrivilegeEnable()) {
            adStartFeed(mDataBinding.adFl)
        }
    }

    override fun regEvent(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_mine


    /**
     * The base onDestroy runs first; the listener is removed only when isTeenageLoginEnable() is
     * true.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (AccountState.isTeenageLoginEnable()) {
            TeenageModeManager.removeListener(this)
        }
    }

    /**
     * Sets the project-wide removeAdFeed flag, redraws the VIP card for VIP users and hides the ad
     * container, on the main thread because of ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.removeAdFeed = true
        if (AccountState.isVipUser()){
            refreshVipViews()
        }
        mDataBinding.adFl.hide()
    }

    /**
     * Shares its name with the handler above; EventBus chooses a handler by the event's parameter
     * type, so RemoveAdStartFeed and AddAdStartFeed each reach their own method. This one clears
     * the flag, shows adFl and loads a new feed ad into it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        if (AccountState.isVipUser()){
            refreshVipViews()
        }
        mDataBinding.adFl.show()
        adStartFeed(mDataBinding.adFl)
    }

    /**
     * refreshUserInfo first draws the header from state already known; the loads that follow
     * refresh the counts, whose results return through the observers registered in
     * initDataObserver. Local rings are loaded only when isLocalRingEnable is true and storage
     * permission is held.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
        if (AccountState.isLocalRingEnable() && PermissionUtil.hasStoragePermission()) {
            this.localRingViewModel.loadLocalRing(requireContext())
        }
        mViewModel.loadDownRingCount()
        mViewModel.loadRecentlyRingCount()
        mViewModel.loadInfo()
        mViewModel.loadUsuallyRingCount()
        if (AccountState.isUserCenterEnable() || AccountState.isBackupEnable()) {
            mViewModel.loadLocalRingCount(requireContext())
        }
        // In teenage-enabled builds the account settings row and its divider follow UserSettings
        // login, and tv_teenage shows the manager's state as "已开启" or "已关闭" on every resume.
        if (AccountState.isTeenageEnable()) {
            if (UserSettings.isLoggedIn()) {
                mDataBinding.root.findViewById<View>(R.id.ll_account_set_line)?.show()
                mDataBinding.root.findViewById<View>(R.id.ll_account_set)?.show()
            } else {
                mDataBinding.root.findViewById<View>(R.id.ll_account_set_line)?.hide()
                mDataBinding.root.findViewById<View>(R.id.ll_account_set)?.hide()
            }
            val isOpen  = TeenageModeManager.isEnabled()
            mDataBinding.root.findViewById<TextView>(R.id.tv_teenage)?.text = if (isOpen) "已开启" else "已关闭"
        }
        if (AccountState.isBillingEnable()) {
            mViewModel.loadRingBillCount()
        }
    }

    /**
     * The header as the login state has it (tips, avatar, nickname, account rows), then the VIP card.
     */
    private fun refreshUserInfo() {
        // Sets header texts by login state and platform flags, loads the avatar unless the
        // vivo/honor or teenage login flags are set, and always ends by redrawing the VIP card. It
        // runs from onResume, after logout and unregister, and from several observers.
        if (UserSettings.isLoggedIn()) {
            mDataBinding.tvTips.text = if (
                AccountState.isBackupEnable()
            ) "已开启云端收藏铃声..." else "已开启云端收藏铃声"
            if (AccountState.isVivoOrHonor()) {
                mDataBinding.ivAvatar.setImageResource(R.drawable.icon_default_avatar)
                mDataBinding.root.findViewById<View>(R.id.tv_vip_text_desc).show()
                val nicknameText = "Hi, ${UserSettings.nickname()}"
                mDataBinding.ivNickName.text = nicknameText
            }
            // The nickname chain tests isVipUser, then isTeenageLoginEnable, then
            // isPrivilegeEnable, and every branch ends by writing ivNickName; the privilege branch
            // uses the alias when UserSettings.isAliasEnabled() is true.
            if (AccountState.isVipUser()) {
                this.view?.findViewById<View>(R.id.tv_exit)?.visibility = View.VISIBLE
                this.view?.findViewById<View>(R.id.tv_yhzx)?.visibility = View.VISIBLE
                val nicknameText = UserSettings.nickname()
                mDataBinding.ivNickName.text = nicknameText
            } else if (AccountState.isTeenageLoginEnable()) {
                this.view?.findViewById<View>(R.id.rl_zhsz)?.visibility = View.VISIBLE
                val nicknameText = UserSettings.nickname()
                mDataBinding.ivNickName.text = nicknameText
            } else if (AccountState.isPrivilegeEnable()) {
                fv<View>(R.id.ll_logoff).visibility = View.VISIBLE
                fv<View>(R.id.ll_logout).visibility = View.VISIBLE
                // 昵称显示 - 检查别名设置
                val nicknameText = if (UserSettings.isAliasEnabled()) {
                    UserSettings.alias()
                } else {
                    UserSettings.nickname()
                }
                mDataBinding.ivNickName.text = nicknameText
            } else {
                val nicknameText = UserSettings.nickname()
                mDataBinding.ivNickName.text = nicknameText
            }
        } else {
            // Logged out, the tips text gets the ellipsis when backup or billing is enabled,
            // whereas the logged-in text above checks backup only.
            mDataBinding.tvTips.text = if (
                AccountState.isBackupEnable() || AccountState.isBillingEnable()
            ) "登录开启云端收藏铃声..." else "登录开启云端收藏铃声"
            // Teenage-login builds show "立即登录" as the nickname and hide account settings; other
            // logged-out builds still show UserSettings.nickname().
            if (AccountState.isTeenageLoginEnable()) {
                this.view?.findViewById<View>(R.id.rl_zhsz)?.visibility = View.GONE
                val nicknameText = "立即登录"
                mDataBinding.ivNickName.text = nicknameText
            } else if (AccountState.isPrivilegeEnable()) {
                fv<View>(R.id.ll_logoff).visibility = View.GONE
                fv<View>(R.id.ll_logout).visibility = View.GONE
                val nicknameText = UserSettings.nickname()
                mDataBinding.ivNickName.text = nicknameText
            } else {
                val nicknameText = UserSettings.nickname()
                mDataBinding.ivNickName.text = nicknameText
            }
            if (AccountState.isVivoOrHonor()) {
                mDataBinding.ivAvatar.setImageResource(R.drawable.icon_default_avatar_2)
                mDataBinding.root.findViewById<View>(R.id.tv_vip_text_desc).hide()
            }
            if (AccountState.isVipUser()) {
                this.view?.findViewById<View>(R.id.tv_yhzx)?.visibility = View.INVISIBLE
                this.view?.findViewById<View>(R.id.tv_exit)?.visibility = View.GONE
            }
        }
        // tvLv is always set to "lv1". The avatar's placeholder and error drawable depend on
        // flags: Huawei family or third platform gets ic_head_default, a VIP user
        // icon_default_avatar, any other user the app logo. A new into() on the same ImageView
        // cancels the previous Glide request, so repeated refreshes do not stack loads.
        if (!AccountState.isVivoOrHonor() && !AccountState.isTeenageLoginEnable()) {
            val url = UserSettings.avatarUrl()
            mDataBinding.tvLv.text = "lv1"
            if (AccountState.isHuaweiFamily() || AccountState.isThirdPlatform()) {
                Glide.with(mDataBinding.ivAvatar).load(url).centerCrop()
                    .error(R.drawable.ic_head_default).placeholder(R.drawable.ic_head_default)
                    .into(mDataBinding.ivAvatar)
            } else if (AccountState.isVipUser()) {
                Glide.with(mDataBinding.ivAvatar).load(url).centerCrop()
                    .error(R.drawable.icon_default_avatar).placeholder(R.drawable.icon_default_avatar)
                    .into(mDataBinding.ivAvatar)
            } else {
                Glide.with(mDataBinding.ivAvatar).load(url).centerCrop()
                    .error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo)
                    .into(mDataBinding.ivAvatar)
            }
        }
        // Always last, so the VIP card reflects the same login state just written into the header.
        refreshVipViews()
    }

    companion object {
        /**
         * Plain factory with no arguments; all setup happens in the lifecycle callbacks.
         */
        fun newInstance(): MineFragment = MineFragment()
    }
}
