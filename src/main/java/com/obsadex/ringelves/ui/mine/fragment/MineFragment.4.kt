package com.obsadex.ringelves.ui.mine.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.obsadex.ringelves.databinding.FragmentMineBinding
import com.obsadex.ringelves.event.ToHomeFragmentEvent
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.teenage.TeenageModeListener
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.mine.activity.CurrentRingActivity
import com.obsadex.ringelves.ui.mine.activity.DownloadRingActivity
import com.obsadex.ringelves.ui.mine.activity.FeedbackActivity
import com.obsadex.ringelves.ui.mine.activity.RecentlyRingActivity
import com.obsadex.ringelves.ui.mine.viewmodel.LocalRingFragmentViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.cssq.base.base.BaseLazyFragment
import com.cssq.base.util.LoadingUtils
import com.cssq.base.util.ToastUtil
import com.hnzm.freerbtshow.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import snow.player.lifecycle.PlayerViewModel
import unnamed.LoginSession

class MineFragment :
    BaseLazyFragment<MineFragmentViewModel, FragmentMineBinding>(),
    TeenageModeListener {
    /**
     * Holds the checked state last passed to setSwitchChecked and is not an init flag.
     */
    private var isInitialized = false

    private lateinit var playerViewModel: PlayerViewModel
    private val localRingViewModel: LocalRingFragmentViewModel by viewModels()

    private var pagerAdapter: ViewPager2Adapter? = null
    private var headerTextView: TextView? = null
    private val fragments: MutableList<Fragment> = mutableListOf()
    private val tabTextViews: MutableList<TextView> = mutableListOf()
    private var loaded = false

    companion object {
        /**
         * Takes no arguments, so nothing is placed in the fragment's arguments bundle.
         */
        fun create(): MineFragment {
            return MineFragment()
        }


        /**
         * The view argument is unused. Only the fragment is needed to start syncing.
         */
        @JvmStatic
        private fun onSyncClick(
            mineFragment: MineFragment,
            view: View,
        ) {
            mineFragment.startSync()
        }
    }

    private fun showClearSuccess() {
        // The loading dialog is closed before the toast so it does not stay over the result.
        LoadingUtils.closeDialog()
        ToastUtil.showShort("清除成功")
    }


    private fun openDownloadRing(
        mineFragment: MineFragment,
        view: View,
    ) {
        // Logged-out users get LoginActivity instead. Nothing here reopens the target after login.
        if (LoginSession.isLoggedIn()) {
            val intent = Intent(mineFragment.requireContext(), DownloadRingActivity::class.java)
            mineFragment.startActivity(intent)
        } else {
            val intent = Intent(mineFragment.requireContext(), LoginActivity::class.java)
            mineFragment.startActivity(intent)
        }
    }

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

    private fun openFeedback(
        mineFragment: MineFragment,
        view: View,
    ) {
        val intent = Intent(mineFragment.requireContext(), FeedbackActivity::class.java)
        mineFragment.startActivity(intent)
    }


    override fun setSwitchChecked(checked: Boolean) {
        // Only the teenage-mode variant has the sw_qsnms switch updated. Its layout must contain
        // it, since the lookup has no safe call.
        if (AccountState.isTeenageModeVariant()) {
            isInitialized = checked
            mDataBinding.root.findViewById<SwitchCompat>(R.id.sw_qsnms).isChecked = isInitialized
        }
    }

    override fun onTeenageCheck() {
        super.onTeenageCheck()
    }


    protected override fun initDataObserver() {
        mViewModel.unregisterSuccess.observe(this) {
            // Only a true value acts. logoutSuccess below reacts to any emitted value.
            if (it) {
                // 注销成功，发送Event通知
                refreshUserInfo()
                val intent = Intent(requireContext(), MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                EventBus.getDefault().post(
                    ToHomeFragmentEvent(0)
                )
            }
        }

        mViewModel.logoutSuccess.observe(this@MineFragment) {
            refreshUserInfo()
            EventBus.getDefault().post(
                ToHomeFragmentEvent(0)
            )
        }

        playerViewModel.S()
            .observe(this) { isTiming ->
                if (AccountState.isTimedStopVariant() || AccountState.isTeenageModeVariant()) {
                    // Only these variants mirror the value onto sw_timed_stop. A missing view is
                    // skipped.
                    mDataBinding.root.findViewById<SwitchCompat>(R.id.sw_timed_stop)?.isChecked =
                        isTiming
                }
            }

        mViewModel.recentlyRingCount.observe(this@MineFragment) {
            mDataBinding.tvRecentNum.text = it.toString()
        }

        mViewModel.usuallyRingTotal.observe(this@MineFragment) {
            if (AccountState.isUsuallyRingVariant() || AccountState.isUsuallyLocalRingVariant() || AccountState.isRingBillVariant()) {
                // Unlike the other lookups this has no safe call, so layouts for these variants
                // must contain tv_usually_num.
                mDataBinding.root.findViewById<TextView>(R.id.tv_usually_num).text = it.toString()
            }
        }

        playerViewModel.R()
            .observe(this@MineFragment) {
                // The reload is posted through the view with a 500 ms delay instead of running
                // inside the observer, so it runs later on the main thread.
                mDataBinding.tvRecentNum.postDelayed({
                    mViewModel.loadRecentlyRing()
                }, 500)
            }

        // 用户信息
        mViewModel.centerInfoLive.observe(this@MineFragment) { bean ->
            val collects = (bean.ringCollectCounts?.toIntOrNull() ?: 0) + (bean.videoCollectCounts?.toIntOrNull() ?: 0)
            mDataBinding.tvFavoriteNum.text = collects.toString()
            // Only these variants refresh the header after center info arrives. The favorite count
            // above updates in every variant.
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
        mViewModel.downRingCount.observe(this) {
            mDataBinding.tvDownloadNum.text = it.toString()
        }

        if (AccountState.isLocalRingVariant() || AccountState.isUsuallyLocalRingVariant()) {
            mViewModel.localRingCount.observe(this@MineFragment) {
                mDataBinding.root.findViewById<TextView>(R.id.tv_local_num)?.text = it.toString()
            }
            // Each matching variant branch below adds its own memberInfo observer. A build
            // matching several branches calls refreshUserInfo once per branch on every update.
            mainViewModel.memberInfo.observe(this) {
                refreshUserInfo()
            }
        }

        if (AccountState.isLocalRingFlowVariant()) {
            // lifecycleScope follows the fragment, not its view, so collection continues until the
            // fragment is destroyed. collectLatest drops an unfinished update when a newer value
            // arrives.
            lifecycleScope.launch {
                localRingViewModel
                    .localRingFlow
                    .collectLatest {
                        // tv_local_num is shared by the local ring count, this flow and the ring
                        // bill count. The safe call skips layouts without it.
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
}
