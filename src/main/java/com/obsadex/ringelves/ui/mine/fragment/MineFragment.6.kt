package com.obsadex.ringelves.ui.mine.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obsadex.ringelves.databinding.FragmentMineBinding
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.teenage.TeenageModeListener
import com.obsadex.ringelves.teenage.TeenageModeManager
import com.obsadex.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.obsadex.ringelves.util.PermissionUtil
import com.cssq.base.base.BaseLazyFragment
import com.cssq.base.config.ProjectConfig
import com.hnzm.freerbtshow.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.UserSettings
import unnamed.hide
import unnamed.show
import com.bumptech.glide.Glide

class MineFragment: BaseLazyFragment<MineFragmentViewModel, FragmentMineBinding>(),
    TeenageModeListener {

    override fun lazyLoadData() {
        // Loads the feed ad when the fragment is visible, or when any of these account flags is
        // set even if it is not.
        if (isFragmentVisible() || AccountState.isTeenageLoginEnable() || AccountState.isThirdPlatform() || AccountState.isPrivilegeEnable()) {
            adStartFeed(mDataBinding.adFl)
        }
    }

    override fun regEvent(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_mine


    /**
     * Listens for teenage-mode changes only when teenage login is enabled, and is removed here on
     * destroy under the same flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (AccountState.isTeenageLoginEnable()) {
            TeenageModeManager.removeListener(this)
        }
    }

    /**
     * Both handlers share a name but take different event types, so EventBus routes each event by
     * its class. MAIN delivery is needed because they touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // The global flag changes before the VIP views refresh and the ad container is hidden.
        ProjectConfig.removeAdFeed = true
        if (AccountState.isVipUser()){
            refreshVipViews()
        }
        mDataBinding.adFl.hide()
    }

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
     * All account-dependent views are rebuilt on every resume, so a login, logout or mode change
     * made on another screen shows up here.
     */
    override fun onResume() {
        super.onResume()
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
            // Only the first matching flag applies. VIP takes precedence over teenage login, which
            // takes precedence over privilege.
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
                fv(R.id.ll_logoff).visibility = View.VISIBLE
                fv(R.id.ll_logout).visibility = View.VISIBLE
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
            mDataBinding.tvTips.text = if (
                AccountState.isBackupEnable() || AccountState.isBillingEnable()
            ) "登录开启云端收藏铃声..." else "登录开启云端收藏铃声"
            if (AccountState.isTeenageLoginEnable()) {
                this.view?.findViewById<View>(R.id.rl_zhsz)?.visibility = View.GONE
                val nicknameText = "立即登录"
                mDataBinding.ivNickName.text = nicknameText
            } else if (AccountState.isPrivilegeEnable()) {
                fv(R.id.ll_logoff).visibility = View.GONE
                fv(R.id.ll_logout).visibility = View.GONE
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
        // Local rings are read only when storage permission is already granted. Without it the
        // load is skipped.
        if (AccountState.isLocalRingEnable() && PermissionUtil.hasStoragePermission()) {
            this.getLocalRingViewModel().loadLocalRing(requireContext())
        }

        // Remote avatar loading is skipped for Vivo/Honor and teenage login, which keep the fixed
        // images set above.
        if (!AccountState.isVivoOrHonor() && !AccountState.isTeenageLoginEnable()) {
            val url = UserSettings.avatarUrl()
            mDataBinding.tvLv.text = "lv1"
            // The Huawei and third-platform check comes before VIP, so those users get the generic
            // head as placeholder and error image even when they are VIP.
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
        // These counts and lists reload on every resume, not once per fragment.
        mViewModel.loadDownRingCount()
        mViewModel.loadRecentlyRing()
        mViewModel.loadInfo()
        mViewModel.loadUsuallyRingCount()
        if (AccountState.isUserCenterEnable() || AccountState.isBackupEnable()) {
            mViewModel.loadLocalRingCount(requireContext())
        }
        if (AccountState.isTeenageEnable()) {
            if (UserSettings.isLoggedIn()) {
                // The account settings row and its divider appear only while logged in.
                mDataBinding.root.findViewById<View>(R.id.ll_account_set_line)?.show()
                mDataBinding.root.findViewById<View>(R.id.ll_account_set)?.show()
            } else {
                mDataBinding.root.findViewById<View>(R.id.ll_account_set_line)?.hide()
                mDataBinding.root.findViewById<View>(R.id.ll_account_set)?.hide()
            }
            // Read again on each resume, so a toggle made elsewhere is shown.
            val isOpen  = TeenageModeManager.isEnabled()
            mDataBinding.root.findViewById<TextView>(R.id.tv_teenage)?.text = if (isOpen) "已开启" else "已关闭"
        }
        if (AccountState.isBillingEnable()) {
            mViewModel.loadRingBill()
        }
    }

    companion object Factory {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    inner class ViewPager2Adapter : FragmentStateAdapter(this@MineFragment) {
        /**
         * Positions come from getItemCount, so the index stays within 0 until fragments.size.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
}
