package com.obsadex.ringelves.ui.mine.fragment

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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
import com.cssq.base.base.BaseLazyFragment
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

class MineFragment() :
    BaseLazyFragment<MineFragmentViewModel, FragmentMineBinding>(),
    TeenageModeListener {

    /**
     * Pages come straight from `fragments`, so the list must be filled before this adapter is
     * attached, and its size is the page count.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@MineFragment) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    private var playerViewModel: PlayerViewModel? = null
    private var isLoaded: Boolean = false
    private var viewPagerAdapter: ViewPager2Adapter? = null
    private var selectedPosition: Int = 0
    private var selectedTabView: TextView? = null
    /**
     * Scoped to this fragment, so this instance is cleared together with the fragment.
     */
    private val localRingViewModel: LocalRingFragmentViewModel by lazy {
        ViewModelProvider(this).get(LocalRingFragmentViewModel::class.java)
    }
    /**
     * Scoped to the host activity, so it is shared with other fragments of the same activity.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }
    private val fragments: MutableList<Fragment> = ArrayList()
    private val tabViews: MutableList<TextView> = ArrayList()
    private var isFirst: Boolean = true
    /**
     * Built once, on first access only; the fragment must then be attached to an
     * AppCompatActivity, or the cast throws.
     */
    private val bindingLazy: Dialog by lazy {
        CrbtManager.instance.showStorageDialog("存储权限使用说明：","为您展示本地铃声",activity as AppCompatActivity)
    }

    // Click handlers for the entries of the mine page.

    private fun onAboutClick(view: View) {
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
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        PrivacyDialog(requireActivity() as AppCompatActivity).show()
    }

    private fun onLoginClick(view: View) {
        startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

    /**
     * The VIP page opens when logged in, VIP without login, or in teenager mode; otherwise routing
     * by login state decides.
     */
    private fun onVipClick(view: View) {
        if(!UserSettings.instance.isLogin() && !AccountState.isVipWithoutLogin() && !AccountState.isTeenagerMode()) {
            navigateByLoginState()
        } else {
            startActivity(Intent(requireContext(), VipActivity::class.java))
        }
    }

    /**
     * A logged-in user sees the profile page, and anyone else goes to the login screen.
     */
    private fun onPersonClick(view: View) {
        if(UserSettings.instance.isLogin()) {
            startActivity(Intent(requireContext(), PersonActivity::class.java))
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    private fun onTeenageClick(view: View) {
        TeenageActivity.start(requireContext())
    }

    /**
     * Shown on the activity's fragment manager under the class name as tag, so it is not tied to
     * this fragment's child manager.
     */
    private fun onTimerClick(view: View) {
        SetTimerDialog().show(
            requireActivity().supportFragmentManager,
            SetTimerDialog::class.java.simpleName
        )
    }

    private fun onStoragePrivacyClick(view: View) {
        PrivacyDialog(requireActivity() as AppCompatActivity).show()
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
     * Logged in: opens the profile page only when the account is none of VIP, teenager mode,
     * subscribed or phone-bound; otherwise nothing happens. Logged out: SMS login when mobile-only
     * login applies or a phone is bound, else the general login screen.
     */
    private fun navigateByLoginState() {
        if(UserSettings.instance.isLogin()) {
            if(!AccountState.isVip() && !AccountState.isTeenagerMode() && !AccountState.isSubscribed() && !AccountState.isPhoneBound()) {
                val intent = Intent(requireContext(), PersonActivity::class.java)
                startActivity(intent)
            }
        } else {
            // This check comes before the phone-bound check, though both lead to SMS login.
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

    companion object {
        /**
         * Returns a new fragment on every call with no arguments set.
         */
        fun newInstance(): MineFragment = MineFragment()
    }
}
