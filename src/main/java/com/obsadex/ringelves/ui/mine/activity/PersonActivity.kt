/*
 * Shows and edits the signed-in user's profile page, picking titles, dialogs and extra rows
 * through many UserSettings skin checks. initView fills the views from LoginSession, asks the view
 * model to load profile data, builds the birthday and constellation pickers and wires the click
 * handlers; onResume asks for a refresh. Results come back through LiveData observed in
 * initDataObserver, where onCenterInfo rewrites the profile views. Edits go out through
 * updateGender, updateBirthday and updateConstellation on the view model. Only gender, the teenage
 * flag and the pickers are kept between callbacks, and the TeenageModeManager listener added in
 * initListener is removed in onDestroy.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.obsadex.ringelves.databinding.ActivityPersonBinding
import com.obsadex.ringelves.dialog.ConstellationPickerDialog
import com.obsadex.ringelves.dialog.ModifyBirthdayDialog
import com.obsadex.ringelves.dialog.ModifyBirthdayPickerDialog
import com.obsadex.ringelves.dialog.ModifyConstellationDialog
import com.obsadex.ringelves.dialog.ModifySexDialog
import unnamed.UserSettings
import com.obsadex.ringelves.repository.bean.CenterInfoBean
import com.obsadex.ringelves.teenage.TeenageActivity
import com.obsadex.ringelves.teenage.TeenageModeListener
import com.obsadex.ringelves.teenage.TeenageModeManager
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.mine.viewmodel.PersonActivityViewModel
import com.obsadex.ringelves.ui.play.dialog.BottomSetTimerDialog
import com.obsadex.ringelves.ui.play.dialog.SetTimerDialog
import com.obsadex.ringelves.util.CacheUtil
import com.obsadex.ringelves.util.CrbtManager
import com.obsadex.ringelves.util.ImageLoaderHelper
import com.obsadex.ringelves.util.showGenderDialog
import com.obsadex.ringelves.util.showGenderPickerDialog
import com.bumptech.glide.Glide
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.LoadingUtils
import com.cssq.base.util.LogUtil
import com.cssq.base.util.ToastUtil
import com.cssq.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar
import com.hnzm.freerbtshow.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import snow.player.PlayMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.ArrowIconHelper
import unnamed.ColorUtils
import unnamed.LoginSession
import unnamed.PlayerViewModelBinder
import unnamed.ViewVisibilityUtils
import java.util.Calendar
import java.util.Date

class PersonActivity : AdBaseActivity<PersonActivityViewModel, ActivityPersonBinding>(), TeenageModeListener {

    /**
     * Created on first use and scoped to this activity through ViewModelProvider, so each later
     * call returns the same instance.
     */
    private val playerViewModel: PlayerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }

    /**
     * Built once in initConstellationPicker and only shown by the f click handler in skins that
     * use neither constellation dialog.
     */
    private var constellationPicker: OptionsPickerView<String>? = null

    //生日选择器
    private var birthdayPicker: TimePickerView? = null

    /**
     * Last gender text shown, either "男" or "女"; onCenterInfo sets it and ModifySexDialog and
     * showGenderDialog receive it as the current choice.
     */
    private var gender: String = "男"

    /**
     * Teenage mode state read once in initView; onTeenageModeChanged compares later notifications
     * against it.
     */
    private var teenageModeOn = false

    override fun getLayoutId(): Int = R.layout.activity_person

    override fun statusBarIsDark(): Boolean = false

    override fun initView() {
        // Read before anything else so that both onTeenageModeChanged and the tv_teenage label in
        // initListener work from the same value.
        teenageModeOn = TeenageModeManager.isEnabled()
        // 绑定播放器ViewModel
        PlayerViewModelBinder.bind(requireContext(), playerViewModel)

        //标题
        val strTitle: String = when {
            // Several skins share one title string; for most of them it is replaced at once,
            // because m.g is later given the nickname and the per-skin branches below.
            UserSettings.isCompactSkin() -> "个人中心"
            UserSettings.isHeadAvatarSkin() -> "个人中心"
            UserSettings.isPersonInfoSkin() -> "个人信息"
            else -> "个人资料"
        }
        mDataBinding.m.g.setText(strTitle)

        //标题栏状态
        if (UserSettings.isClassicSkin() || UserSettings.isSimpleSkin() || UserSettings.isFreshSkin() || UserSettings.isModernSkin()
            || UserSettings.isElegantSkin() || UserSettings.isVividSkin() || UserSettings.isCalmSkin() || UserSettings.isBrightSkin()
            || UserSettings.isCompactSkin() || UserSettings.isSexDialogSkin() || UserSettings.isCenterSkin() || UserSettings.isMinimalSkin()
            || UserSettings.isToastSkin() || UserSettings.isHeadAvatarSkin() || UserSettings.isPlaceholderSkin() || UserSettings.isPersonInfoSkin()
            || UserSettings.isCustomBarSkin()
        ) {
            // The listed skins get dark status bar text, the picker dialog skin gets light text,
            // and every other skin keeps the default but turns m.g white and swaps m.b to the
            // white back icon.
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else if (UserSettings.isPickerDialogSkin()) {
            ImmersionBar.with(this).statusBarDarkFont(false).init()
        } else {
            mDataBinding.m.g.setTextColor(
                ColorUtils.parseColor("#ffffff"))
            mDataBinding.m.b.setImageDrawable(resources.getDrawable(com.cssq.base.R.drawable.icon_back_white))
        }

        //返回图标处理
        if (UserSettings.isCustomBarSkin()) {
            // The custom bar skin has its own iv_back view, looked up by id with a null check, so
            // it goes back just as m.b does.
            val ivBack = mDataBinding.root.findViewById<View>(R.id.iv_back)
            ivBack?.setOnClickListener {
                onBackPressed()
            }
        }

        mDataBinding.m.b.setOnClickListener {
            onBackPressed()
        }

        val binding = mDataBinding

        // 初始化用户数据和UI
        // 头像
        if (LoginSession.getAvatarUrl().isNotEmpty()) {
            // Skipped when no avatar URL is stored; onCenterInfo loads the avatar again through
            // Glide in any case.
            ImageLoaderHelper.getLoader().loadImage(this@PersonActivity, LoginSession.getAvatarUrl(), mDataBinding.a)
        }
        // The custom bar skin prefixes the id with "ID：", so an id of 1234 shows as "ID：1234";
        // other skins show the bare id.
        binding.q.text = if (UserSettings.isCustomBarSkin()) {
            "ID：${LoginSession.getUserId()}"
        } else {
            LoginSession.getUserId()
        }
        binding.u.text = LoginSession.getNickname()
        binding.m.g.text = LoginSession.getNickname()
        // These fixed values stay until onCenterInfo writes v, s, o and p; n is not written
        // anywhere else in this class.
        binding.v.text = "男"
        binding.s.text = LoginSession.getMobile().orEmpty()
        binding.o.text = "2000-09-10"
        binding.p.text = "天蝎座"
        binding.n.text = "湖南长沙"
        ViewVisibilityUtils.gone(mDataBinding.b)
        ArrowIconHelper.removeArrow(mDataBinding.u)

        //标题
        if (UserSettings.isCenterSkin()) {
            // Overrides the nickname written to m.g above, but only for these skins; in the
            // compact skin, for example, m.g keeps the nickname, because that branch only removes
            // the arrow from s.
            binding.m.g.text = "个人中心"
        } else if (UserSettings.isTeenageSkin()) {
            binding.m.g.text = "账号管理"
        } else if (UserSettings.isToastSkin() || UserSettings.isPickerDialogSkin() || UserSettings.isHeadAvatarSkin()) {
            binding.m.g.text = "个人中心"
            ArrowIconHelper.removeArrow(binding.s)
        } else if (UserSettings.isPlaceholderSkin()) {
            binding.m.g.text = "个人信息"
        } else if (UserSettings.isPersonInfoSkin()) {
            binding.m.g.text = "个人信息"
        } else if (UserSettings.isAccountSettingsSkin()) {
            binding.m.g.text = "账号设置"
        } else if (UserSettings.isCompactSkin()) {
            ArrowIconHelper.removeArrow(binding.s)
        }

        //获取个人信息
        mViewModel.loadPersonInfo()

        //初始化生日时间选择器
        initTimePicker()
        // Both pickers are built before initListener, whose click handlers call show() on them.
        initConstellationPicker()

        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Fetches the profile again each time the page comes to the front, so changes made on
        // BindMobileActivity or TeenageActivity show up on return.
        mViewModel.refreshPersonInfo()
        if (UserSettings.isTeenageSkin()) {
            // The CD sound switch is re-synced from LoginSession here, since only the rl_cd_sound
            // handler changes it while the page is open.
            findViewById<SwitchCompat>(R.id.sw_cd_sound).isChecked = LoginSession.isCdSoundEnabled()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        birthdayPicker?.dismiss()
        // Cleared after dismiss() so the picker is not reused once the page is destroyed.
        birthdayPicker = null
        // Balances the addListener call in initListener, so the manager no longer calls back into
        // a destroyed activity.
        TeenageModeManager.removeListener(this)
    }

    override fun onTeenageModeChanged(enabled: Boolean) {
        // The page closes only when the mode really differs from the value read in initView; a
        // repeat notice with the same state is ignored.
        if (enabled != teenageModeOn) {
            finish()
        }
    }

    override fun statusBarView(): View {
        // Tells AdBaseActivity which view sits under the status bar: the custom bar skin's
        // v_status_bar found by id, otherwise m.h.
        return if (UserSettings.isCustomBarSkin()) {
            mDataBinding.root.findViewById<View>(R.id.v_status_bar)
        } else {
            mDataBinding.m.h
        }
    }

    override fun initDataObserver() {
        mViewModel.getCenterInfo().observe(this@PersonActivity) { centerInfoBean ->
            onCenterInfo(centerInfoBean)
        }

        // MainActivity is started in a new task only when the event carries true; a false value
        // does nothing, and closing this page is left to the finish event.
        mViewModel.getRestartEvent().observe(this@PersonActivity) { authExpired ->
            // 重新打开主页
            if (authExpired) {
                val intent = Intent(this@PersonActivity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }

        mViewModel.getFinishEvent().observe(this@PersonActivity) {
            // 关闭当前页面
            finish()
        }

        //播放模式变化
        playerViewModel.getPlayMode().observe(this@PersonActivity) { playMode ->
            if (UserSettings.isTeenageSkin()) {
                // The switch counts both list loop and shuffle as continuous play, so for example
                // SHUFFLE shows it checked and LOOP shows it unchecked.
                findViewById<SwitchCompat>(R.id.sw_play_continuously).isChecked = playMode == PlayMode.PLAYLIST_LOOP
                        || playMode == PlayMode.SHUFFLE
            }
        }

        //播放时定时停止
        playerViewModel.getSleepTimerStarted().observe(this@PersonActivity) { timedStop ->
            if (UserSettings.isTeenageSkin()) {
                // Kept in sync with the player's sleep timer, whichever screen started it.
                findViewById<SwitchCompat>(R.id.sw_timed_stop).isChecked = timedStop
            }
        }
    }

    // 显示个人信息
    private fun onCenterInfo(bean: CenterInfoBean) {
        // Called for each center-info update; every userInfo field is read null-safely, so a bean
        // without userInfo leaves v as "男" and writes empty strings or "未设置" elsewhere.
        val binding = mDataBinding
        // Fallback avatar by skin: teenage and head-avatar skins use ic_head_default, the
        // placeholder skin uses icon_default_avatar, all others use icon_app_logo.
        val errorAvatar = if (!UserSettings.isTeenageSkin() && !UserSettings.isHeadAvatarSkin()) {
            if (UserSettings.isPlaceholderSkin()) R.drawable.icon_default_avatar else R.drawable.icon_app_logo
        } else {
            R.drawable.ic_head_default
        }
        // A missing URL loads an empty string, so the error drawable chosen above is what appears.
        Glide.with(binding.a)
            .load(bean.userInfo?.head_img_url ?: "")
            .error(errorAvatar)
            .centerCrop()
            .into(binding.a)

        // An empty server nickname falls back to the one stored in LoginSession rather than
        // clearing the field.
        val nickname = bean.userInfo?.nickname ?: ""
        if (nickname.isNotEmpty()) {
            binding.u.text = nickname
        } else {
            binding.u.text = LoginSession.getNickname()
        }

        // 性别：2为女，其余为男
        val genderCode = bean.userInfo?.gender?.toIntOrNull() ?: 0
        // Examples: "2" gives "女"; "1", null or "abc" (which toIntOrNull turns into null and then
        // 0) give "男".
        gender = if (genderCode == 2) "女" else "男"
        binding.v.text = gender

        val mobile = bean.userInfo?.mobile ?: ""
        // The arrow on s is shown only when no phone is bound and the skin is not one of these
        // five, which are also the five skins in which the h click handler returns early, so the
        // arrow appears exactly when tapping opens BindMobileActivity.
        if (mobile.isEmpty() && !UserSettings.isCompactSkin() && !UserSettings.isToastSkin()
            && !UserSettings.isHeadAvatarSkin() && !UserSettings.isPlaceholderSkin() && !UserSettings.isPickerDialogSkin()
        ) {
            ArrowIconHelper.setArrow(
                binding.s,
                if (UserSettings.isPersonInfoSkin()) {
                    R.drawable.icon_person_arrow_right
                } else if (UserSettings.isBlackArrowSkin()) {
                    R.drawable.icon_common_arrow_right_black
                } else {
                    R.drawable.icon_common_arrow_right
                }
            )
        } else {
            ArrowIconHelper.removeArrow(binding.s)
        }
        // Written before the skin branches below, which may replace it and the birthday and
        // constellation text.
        binding.s.text = mobile
        binding.o.text = bean.userInfo?.birth ?: ""
        binding.p.text = bean.userInfo?.constellation ?: ""

        // The placeholder skin shows "未设置" for each of birth, constellation and mobile that is
        // null or empty.
        if (UserSettings.isPlaceholderSkin()) {
            if (bean.userInfo?.birth.isNullOrEmpty()) {
                binding.o.text = "未设置"
            }
            if (bean.userInfo?.constellation.isNullOrEmpty()) {
                binding.p.text = "未设置"
            }
            if (bean.userInfo?.mobile.isNullOrEmpty()) {
                binding.s.text = "未设置"
            }
        } else if (UserSettings.isPersonInfoSkin()) {
            val birth = bean.userInfo?.birth
            // The person-info skin fills only birthday and constellation with "未设置"; the phone
            // keeps the possibly empty value set above.
            binding.o.text = if (!birth.isNullOrEmpty()) birth else "未设置"
            val constellation = bean.userInfo?.constellation
            binding.p.text = if (!constellation.isNullOrEmpty()) constellation else "未设置"
        } else if (UserSettings.isCustomBarSkin()) {
            // 生日以点号分隔显示
            val birth = bean.userInfo?.birth ?: ""
            // Example: "2000-09-10" becomes "2000.09.10"; a non-empty birth with no dash is shown
            // as an empty string.
            binding.o.text = if (birth.isNotEmpty() && birth.contains("-")) birth.replace("-", ".") else ""
            binding.p.text = bean.userInfo?.constellation ?: ""
        } else {
            // The Elvis operator only applies when birth or constellation is null; an empty string
            // from the server is shown as is.
            binding.o.text = bean.userInfo?.birth ?: if (UserSettings.isPersonInfoSkin()) "未设置" else ""
            binding.p.text = bean.userInfo?.constellation ?: if (UserSettings.isPersonInfoSkin()) "未设置" else ""
        }
    }

    //初始化各种控件状态
    private fun initListener() {
        // Registered here and removed in onDestroy; onTeenageModeChanged uses it to close the
        // page.
        TeenageModeManager.addListener(this)
        mDataBinding.g.setOnClickListener {
        }

        mDataBinding.j.setOnClickListener {
        }

        //设置性别
        mDataBinding.k.setOnClickListener {
            // Shared by both picker routes; the ModifySexDialog route instead maps the chosen text
            // to a code, "男" to 1 and anything else to 2.
            val onGenderSelected: (Int) -> Unit = { mViewModel.updateGender(it) }
            if (UserSettings.isSexDialogSkin() || UserSettings.isToastSkin() || UserSettings.isPersonInfoSkin()) {
                ModifySexDialog(this, gender) {
                    mViewModel.updateGender(if (it == "男") 1 else 2)
                }.show()
            } else if (UserSettings.isCompactSkin() || UserSettings.isCenterSkin() || UserSettings.isToastSkin()
                || UserSettings.isHeadAvatarSkin() || UserSettings.isPlaceholderSkin()
            ) {
                CrbtManager.showGenderPickerDialog(requireActivity(), onGenderSelected)
            } else {
                CrbtManager.showGenderDialog(requireActivity(), gender, onGenderSelected)
            }
        }
        mDataBinding.h.setOnClickListener {
            // Reads the latest center info held by the view model, so before the first load
            // arrives the value is null and the mobile counts as empty.
            val mobile = mViewModel.getCenterInfo().value?.userInfo?.mobile.orEmpty()
            if (mobile.isEmpty()) {
                if (UserSettings.isCompactSkin() || UserSettings.isToastSkin() || UserSettings.isPickerDialogSkin()
                    || UserSettings.isHeadAvatarSkin() || UserSettings.isPlaceholderSkin()
                ) {
                    return@setOnClickListener
                }

                val intent = Intent(requireContext(), BindMobileActivity::class.java)
                // The extra "Type" is set to 1 for BindMobileActivity; this class does not read it
                // back.
                intent.putExtra("Type", 1)
                startActivity(intent)
            }
        }
        mDataBinding.e.setOnClickListener {
            //设置用户生日
            if (UserSettings.isCompactSkin() || UserSettings.isSexDialogSkin() || UserSettings.isCenterSkin()
                || UserSettings.isToastSkin() || UserSettings.isHeadAvatarSkin()
                || UserSettings.isPlaceholderSkin() || UserSettings.isPersonInfoSkin()
            ) {
                // Three birthday routes by skin: ModifyBirthdayDialog, ModifyBirthdayPickerDialog
                // seeded with the text now in o, or the bottom time picker built in
                // initTimePicker.
                ModifyBirthdayDialog(this, callback = {
                    mViewModel.updateBirthday(it)
                }).show()
            } else if (UserSettings.isPickerDialogSkin() || UserSettings.isCustomBarSkin()) {
                //自定义生日选择器
                val dialog = ModifyBirthdayPickerDialog(this@PersonActivity,
                    mDataBinding.o.text.toString(),
                    callback = {
                        mViewModel.updateBirthday(it)
                    })
                dialog.show()
            } else {
                //生日时间选择器
                birthdayPicker?.show()
            }
        }

        //设置星座
        mDataBinding.f.setOnClickListener {
            if (UserSettings.isCompactSkin() || UserSettings.isSexDialogSkin() || UserSettings.isCenterSkin()
                || UserSettings.isToastSkin() || UserSettings.isHeadAvatarSkin()
                || UserSettings.isPlaceholderSkin() || UserSettings.isPersonInfoSkin()
            ) {
                // Constellation routes mirror the birthday ones; both dialogs receive the text now
                // shown in p as the current item.
                ModifyConstellationDialog(this@PersonActivity,
                    itemNow = mDataBinding.p.text.toString(),
                    callback = { constellation ->
                        mViewModel.updateConstellation(constellation)
                    }).show()
            } else if (UserSettings.isPickerDialogSkin() || UserSettings.isCustomBarSkin()) {
                //自定义星座选择器
                val dialog = ConstellationPickerDialog(this@PersonActivity,
                    itemNow = mDataBinding.p.text.toString(),
                    callback = { constellation ->
                        mViewModel.updateConstellation(constellation)
                    })
                dialog.show()
            } else {
                //星座选择器
                constellationPicker?.show()
            }
        }

        // Skins in this list confirm through showLogoffDialog and cancel only when the callback
        // gets true; other skins cancel the account on the first tap.
        mDataBinding.r.setOnClickListener {
            if (UserSettings.isCompactSkin() || UserSettings.isSexDialogSkin() || UserSettings.isCenterSkin() || UserSettings.isTeenageSkin()
                || UserSettings.isToastSkin() || UserSettings.isAccountSettingsSkin()
                || UserSettings.isPickerDialogSkin() || UserSettings.isHeadAvatarSkin() || UserSettings.isCustomBarSkin()
            ) {
                // 先弹窗确认
                CrbtManager.showLogoffDialog(this) {
                    if (it) {
                        mViewModel.cancelAccount()
                    }
                }
            } else {
                mViewModel.cancelAccount()
            }
        }

        // 退出登录
        if (UserSettings.isCompactSkin() || UserSettings.isSexDialogSkin() || UserSettings.isCenterSkin()
            || UserSettings.isTeenageSkin()
            || UserSettings.isToastSkin() || UserSettings.isAccountSettingsSkin()
            || UserSettings.isPickerDialogSkin() || UserSettings.isHeadAvatarSkin()
            || UserSettings.isCustomBarSkin()
        ) {
            // tv_exit is wired only for these skins and looked up null-safely; clickDelay guards
            // against repeated taps, and the success toast is shown only in the toast, picker
            // dialog and custom bar skins.
            findViewById<View>(R.id.tv_exit)?.clickDelay {
                CrbtManager.showLogoutDialog(this@PersonActivity) { confirmed ->
                    if (confirmed) {
                        mViewModel.logout {
                            if (UserSettings.isToastSkin() || UserSettings.isPickerDialogSkin() || UserSettings.isCustomBarSkin()) {
                                showToast("退出登录成功")
                            }
                        }
                    }
                }
            }
        }

        // The teenage skin adds settings rows for teenage mode, timed stop, continuous play, CD
        // sound and cache, each found by id.
        if (UserSettings.isTeenageSkin()) {
            val tv = findViewById<TextView>(R.id.tv_teenage)
            // Uses the value read at the start of initView; a later change closes the page through
            // onTeenageModeChanged rather than updating this text.
            tv?.text = if (teenageModeOn) "已开启" else "未开启"

            val rl = findViewById<View>(R.id.rl_teenage)
            rl.clickDelay {
                TeenageActivity.start(this@PersonActivity)
            }

            // 定时停止
            findViewById<View>(R.id.rl_timed_stop).setOnClickListener {
                // A new dialog is made on each tap; its callback sets sw_timed_stop right away,
                // besides the sleep-timer observer in initDataObserver.
                val setTimedStopDialog = BottomSetTimerDialog()
                setTimedStopDialog.setOnTimedStopChanged { enabled ->
                    findViewById<SwitchCompat>(R.id.sw_timed_stop).isChecked = enabled
                }

                // The fragment tag uses the SetTimerDialog class name, although the dialog shown
                // is BottomSetTimerDialog.
                setTimedStopDialog.show(
                    requireActivity().supportFragmentManager,
                    SetTimerDialog::class.java.simpleName
                )
            }

            // 连续播放
            findViewById<View>(R.id.rl_play_continuously).setOnClickListener {
                val playMode = playerViewModel.getPlayMode().value
                // Only list loop switches to single loop; any other mode, including SHUFFLE or no
                // value yet, switches to list loop, so from SHUFFLE the switch stays checked.
                if (playMode == PlayMode.PLAYLIST_LOOP) {
                    //列表循环改单曲循环
                    playerViewModel.setPlayMode(PlayMode.LOOP)
                } else {
                    //其他改列表循环
                    playerViewModel.setPlayMode(PlayMode.PLAYLIST_LOOP)
                }
            }

            // CD机效果
            findViewById<View>(R.id.rl_cd_sound).setOnClickListener {
                val cdSoundSwitch = findViewById<SwitchCompat>(R.id.sw_cd_sound)
                // Flips the switch and stores the new state in LoginSession together, so onResume
                // reads back the same value.
                if (cdSoundSwitch.isChecked) {
                    cdSoundSwitch.isChecked = false
                    LoginSession.setCdSoundEnabled(false)
                } else {
                    cdSoundSwitch.isChecked = true
                    LoginSession.setCdSoundEnabled(true)
                }
            }

            // 清除缓存
            findViewById<View>(R.id.rl_clear_cache).setOnClickListener {
                LoadingUtils.showLoadingDialog(this@PersonActivity, "正在清除缓存")
                CacheUtil.clearCache(this@PersonActivity)
                // The loading dialog closes after a fixed 2000 ms posted on the root view, counted
                // from after clearCache returns.
                mDataBinding.root.postDelayed({
                    LoadingUtils.closeDialog()

                    ToastUtil.showShort("清除成功")
                }, 2000L)
            }
        }
    }

    //初始化生日时间选择器-底部自带弹出
    private fun initTimePicker() {
        // 起始日期为1900年
        val startDate = Calendar.getInstance()
        // Only the year is changed, so the range starts on today's month and day in 1900 and ends
        // now. The initial selection is also now.
        startDate.set(Calendar.YEAR, 1900)

        // 获取当前时间
        val endDate = Calendar.getInstance()

        //时间选择器
        birthdayPicker = TimePickerBuilder(
            this
        ) { date, _ ->
            mViewModel.updateBirthday(date)
        }.setTimeSelectChangeListener { date ->
            onTimeSelectChanged(date)
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .isDialog(true)
            .addOnCancelClickListener { v ->
                onCancelClickListener(v)
            }
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(3f)
            .setTitleText("选择年月日")
            .setTitleSize(15)
            .setSubCalSize(14)
            .setContentTextSize(16)
            .setTitleBgColor(resources.getColor(com.cssq.ad.R.color.white))
            .setCancelColor(
                ColorUtils.parseColor("#898989"))
            .setSubmitColor(resources.getColor(com.cssq.ad.R.color.black))
            .setTitleColor(resources.getColor(com.cssq.ad.R.color.black))
            .isCyclic(true)
            .setRangDate(startDate, endDate)
            .setDate(endDate)
            .build()

        //设置时间选择器样式
        val pickerDialog = birthdayPicker?.dialog
        // The styling applies only when the picker was built as a dialog, as isDialog(true)
        // requests above.
        if (pickerDialog != null) {
            // Pins the picker content to the bottom at full width with no side margins, so
            // together with the slide animation and 0.3 dim it acts as a bottom sheet.
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
            birthdayPicker?.dialogContainerLayout?.layoutParams = layoutParams

            pickerDialog.window?.apply {
                setWindowAnimations(R.style.picker_view_slide_anim)
                setGravity(Gravity.BOTTOM)
                setDimAmount(0.3f)
            }
        }
    }

    //时间选择器选中
    private fun onTimeSelectChanged(date: Date) {
        // Only logs; the birthday is sent in the submit callback given to TimePickerBuilder.
        LogUtil.i("pvTime", "onTimeSelectChanged")
    }

    // 时间选择器选择取消
    private fun onCancelClickListener(v: View?) {
        // Only logs; cancelling sends nothing to the view model.
        LogUtil.i("pvTime", "onCancelClickListener")
    }

    /**
     * 初始化星座选择器
     */
    private fun initConstellationPicker() {
        // 创建选择器
        constellationPicker = OptionsPickerBuilder(this) { options1, _, _, _ ->
            lifecycleScope.launch {
                // Waits 300 ms inside lifecycleScope before sending, so the coroutine is dropped
                // if the activity is destroyed during the wait.
                delay(300)
                // A null list or an index past its end gives an empty string, which is still
                // passed to updateConstellation.
                val constellation = mViewModel.getConstellationList().value?.getOrNull(options1).orEmpty()
                mViewModel.updateConstellation(constellation)
            }
        }
            .isDialog(false)
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(3f)
            .setTitleText("选择星座")
            .setTitleSize(15)
            .setSubCalSize(14)
            .setContentTextSize(16)
            .setTitleBgColor(ColorUtils.getColor(com.cssq.ad.R.color.white))
            .setCancelColor(ColorUtils.parseColor("#898989"))
            .setSubmitColor(ColorUtils.getColor(com.cssq.ad.R.color.black))
            .setTitleColor(ColorUtils.getColor(com.cssq.ad.R.color.black))
            .isAlphaGradient(true)
            .setOutSideCancelable(true)
            .isCenterLabel(false)
            .setSelectOptions(0)
            .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content))
            .build()

        // rv_topbar is looked up inside the built picker and given rounded white top corners; a
        // missing view is skipped.
        constellationPicker?.let {
            val topbar: View? = it.findViewById(R.id.rv_topbar)
            topbar?.setBackgroundResource(R.drawable.round_white_20_top)
        }
        // 设置数据
        constellationPicker?.setPicker(mViewModel.getConstellationList().value)

    }
}
