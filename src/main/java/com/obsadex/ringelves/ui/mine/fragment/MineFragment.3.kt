package com.obsadex.ringelves.ui.mine.fragment

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.obsadex.ringelves.databinding.FragmentMineBinding
import com.obsadex.ringelves.dialog.PrivacyDialog
import com.obsadex.ringelves.extension.isFeatureRestricted
import com.obsadex.ringelves.extension.useEmptyCacheWording
import com.obsadex.ringelves.repository.bean.BannerModel
import com.obsadex.ringelves.teenage.TeenageModeListener
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.mine.activity.AboutActivity
import com.obsadex.ringelves.ui.mine.activity.DownloadRingActivity
import com.obsadex.ringelves.ui.mine.activity.FavoriteActivity
import com.obsadex.ringelves.ui.mine.activity.FeedbackActivity
import com.obsadex.ringelves.ui.mine.activity.RecentlyRingActivity
import com.obsadex.ringelves.ui.mine.activity.SetActivity
import com.obsadex.ringelves.ui.mine.activity.VipActivity
import com.obsadex.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.obsadex.ringelves.ui.play.dialog.SetTimerDialog
import com.obsadex.ringelves.util.PermissionUtil
import com.cssq.base.base.BaseLazyFragment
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
import com.cssq.tools.activity.TodayGasPriceLibActivity
import com.cssq.tools.activity.WebUtilLibActivity
import com.cssq.tools.model.CheckEnum
import com.hnzm.freerbtshow.R
import unnamed.UserSettings

/**
 * 个人中心页
 */
class MineFragment : BaseLazyFragment<MineFragmentViewModel, FragmentMineBinding>(),
    TeenageModeListener {
    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    private var loaded = false

    private var pagerAdapter: ViewPager2Adapter? = null

    /** 当前选中的 tab */
    private var selectedIndex = 0

    /** 子页面 Fragment 列表 */
    private val fragments: MutableList<Fragment> = ArrayList()

    /** 首次申请权限前是否先弹出说明弹窗 */
    private var needPermissionTip = true

    private fun openMathsFormulaQuery(view: View) {
        MathsFormulaQueryActivity.startActivity(requireContext(), isBack = true)
    }

    /** 已有权限直接执行，否则申请权限，授予后再执行 */
    private fun checkPermission(onGranted: () -> Unit) {
        val permissionUtil = PermissionUtil
        // With permissions already held, onGranted runs at once and the tip flag is left
        // untouched.
        if (permissionUtil.hasPermissions()) {
            onGranted()
            return
        }
        if (needPermissionTip) {
            permissionDialog.show()
        }
        // The flag is cleared even when no dialog was shown, so the explanation dialog appears at
        // most once per fragment instance and later requests go straight to the system prompt.
        needPermissionTip = false
        // The dialog is dismissed whatever the result, and onGranted runs only if every permission
        // was granted; a partial grant does nothing.
        permissionUtil.requestPermissions(this) { allGranted, _, _ ->
            permissionDialog.dismiss()
            if (allGranted) {
                onGranted()
            }
        }
    }

    private fun openWebUtilPageFour(view: View) {
        WebUtilLibActivity.startActivity(requireContext(), 4, isBack = true)
    }

    private fun openWebUtilPageOne(view: View) {
        WebUtilLibActivity.startActivity(requireContext(), 1, isBack = true)
    }

    /** tab 点击事件，切换 vp2 当前页 */
    private fun selectPage(index: Int, view: View) {
        // ViewPager2 clamps the index to the adapter's item range and ignores the call when there
        // is no adapter or no items.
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
        // The entry row is ignored while features are restricted, whereas handleUserInfoClick
        // always goes through.
        if (!isFeatureRestricted()) {
            handleUserClick()
        }
    }

    private fun openIpQuery(view: View) {
        IpActivity.startActivity(requireContext(), CheckEnum.PHONE, isBack = true)
    }

    private fun handleUserInfoClick(view: View) {
        handleUserClick()
    }

    /**
     * 刷新铃声账单列表。
     * 若当前 tab 即为铃声账单，直接触发其 Fragment 的刷新方法。
     */
    private fun refreshRingBill(view: View) {
        // Refresh happens only while tab 0 is selected; from any other tab this does nothing.
        // Index 0 must exist in fragments here, or the lookup throws.
        if (selectedIndex == 0) {
            // 当前已在该 tab，直接取出 Fragment 实例调用其公开的 refresh() 方法
            val fragment = fragments[0]
            // If tab 0 holds another Fragment type, the refresh is skipped.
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
        // This uses the activity's fragment manager, so the dialog is tied to the activity, not to
        // this fragment. The class name is the tag.
        SetTimerDialog().show(
            requireActivity().supportFragmentManager,
            SetTimerDialog::class.java.simpleName
        )
    }

    private fun openMonetaryUnit(view: View) {
        MonetaryUnitActivity.startActivity(requireContext(), null, 0)
    }

    private fun showPrivacyDialog(view: View) {
        // The host activity must be an AppCompatActivity, or this cast throws.
        val activity = requireActivity() as AppCompatActivity
        PrivacyDialog(activity).show()
    }

    private fun onBannerClick(model: BannerModel, position: Int) {
        // The banner leads to VIP only for logged-in users; others go to login first. The banner
        // model and position are not used.
        if (UserSettings.isLoggedIn()) {
            startActivity(Intent(requireContext(), VipActivity::class.java))
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    private fun openFeedback(view: View) {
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
    private fun clearCache(view: View) {
        // Clearing the cache requires login; otherwise the login page opens and no loading dialog
        // is shown.
        if (UserSettings.isLoggedIn()) {
            val message = if (useEmptyCacheWording()) "正在清空缓存" else "正在清除缓存"
            LoadingUtils.showLoadingDialog(requireContext(), message)
            // The 2000 ms delay is posted on tv_qkhc in this fragment's view; if the view or that
            // child is absent, no callback is scheduled and finishClearCache does not run.
            this.view?.findViewById<View>(R.id.tv_qkhc)?.postDelayed({ finishClearCache() }, 2000L)
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

}
