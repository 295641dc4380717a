package com.obsadex.ringelves.ui.mine.fragment

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.shape.ShapeLinearLayout
import com.allen.library.shape.ShapeTextView
import com.obsadex.ringelves.databinding.FragmentMineBinding
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.extension.DateFormatter
import com.obsadex.ringelves.teenage.TeenageModeListener
import com.obsadex.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.obsadex.ringelves.util.DateUtil
import com.cssq.ad.SQAdManager
import com.cssq.base.base.BaseLazyFragment
import com.hnzm.freerbtshow.R
import unnamed.ColorUtils
import unnamed.LoginUtil
import unnamed.hide
import unnamed.invisible
import unnamed.show

class MineFragment : BaseLazyFragment<MineFragmentViewModel, FragmentMineBinding>(), TeenageModeListener {

    // Updates the VIP card texts, colors and visibility for the current login and membership state.
    private fun refreshVipViews() {
        // Everything in the login block hangs on this view being found. Before the view exists or
        // after it is gone, the whole block is skipped. The later sections call view?. too, so
        // they do nothing as well.
        val tvVipDesc = view?.findViewById<TextView>(R.id.tv_vip_text_desc)
        tvVipDesc?.let { tv ->
            if (LoginUtil.isLoggedIn()) {
                // A permanent login takes its own table of texts. None of them show an expiry
                // date, whatever the account state is.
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
                    // Order matters because the first true condition wins. Expired, half-year and
                    // one-time states are checked before isVipActive, so they always get the
                    // full-date wording, even if the membership is also active.
                    when {
                        AccountState.isExpired() || AccountState.isHalfYearVip() || AccountState.isOneTimeVip() -> "会员有效期至：${
                            DateUtil.formatWithPattern(
                                LoginUtil.getVipExpireTime(),
                                "yyyy年MM月dd日"
                            )
                        }"
                        AccountState.isVipActive() -> "${
                            DateUtil.formatWithPattern(
                                LoginUtil.getVipExpireTime(),
                                "yyyy/MM/dd"
                            )
                        }到期-立即续费"
                        // This branch prints the raw value from getVipExpireTime without a date
                        // pattern, unlike its neighbours.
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

                // In a logged-in state, only the branches below mark the user as a member for ads.
                // When no branch matches, setMember is not called here and the previous flag
                // stays.
                if (LoginUtil.isPermanent()) {
                    when {
                        AccountState.isOneTimeVip() -> {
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
                            mDataBinding.root.findViewById<TextView>(R.id.tv_vip_status)?.text = "尊享VIP"
                            mDataBinding.root.findViewById<TextView>(R.id.tv_vip_text)?.text = "永久会员"
                            mDataBinding.root.findViewById<TextView>(R.id.tv_vip_title)?.text = "已享会员特权"
                            // This is the only place that makes the VIP card non-clickable. Only
                            // the half-year branches set it back to clickable, so any other later
                            // state keeps whatever was set last.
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
                        AccountState.isAnnualVip() -> {
                            SQAdManager.setMember(true)
                            fv<TextView>(R.id.tv_vip_text).text = "去看看"
                            fv<ShapeTextView>(R.id.tv_vip_type).apply {
                                setTextColor(Color.parseColor("#6C2EFF"))
                                text = LoginUtil.getVipTypeName()
                                // The shape is rebuilt with the new colors and then applied back
                                // to this same view through e(this). The not-logged-in annual
                                // branch uses the same chain with grey colors, so both paths must
                                // stay in step.
                                shapeBuilder?.u(Color.parseColor("#E4FFF5"))
                                    ?.p(Color.parseColor("#FFCBFF"))
                                    ?.s(Color.parseColor("#ADB5FF"))
                                    ?.e(this)
                            }
                        }
                    }
                } else {
                    when {
                        AccountState.isOneTimeVip() -> {
                            SQAdManager.setMember(true)
                            view?.findViewById<View>(R.id.cl_vip)?.show()
                            mDataBinding.root.findViewById<TextView>(R.id.tv_vip_text_desc)?.show()
                            mDataBinding.root.findViewById<ImageView>(R.id.iv_vip)?.show()
                        }
                        AccountState.isForeverVip() -> {
                            SQAdManager.setMember(true)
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
                                shapeBuilder?.u(Color.parseColor("#E4FFF5"))
                                    ?.p(Color.parseColor("#FFCBFF"))
                                    ?.s(Color.parseColor("#ADB5FF"))
                                    ?.e(this)
                            }
                        }
                    }
                }
            } else {
                // Even without a login, the prompt text depends on the stored membership flags.
                // vipActive is tested first, so it overrides every state below it.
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

                // Every not-logged-in branch sets the ad-member flag to false. The flag is never
                // left unset on this path.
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
                    // The description is made invisible here rather than hidden, unlike the other
                    // branches that use GONE or hide.
                    mDataBinding.root.findViewById<TextView>(R.id.tv_vip_text_desc)?.invisible()
                    mDataBinding.root.findViewById<ImageView>(R.id.iv_vip)?.hide()
                } else if (AccountState.isAnnualVip()) {
                    SQAdManager.setMember(false)
                    fv<TextView>(R.id.tv_vip_text).text = "立即开通"
                    fv<ShapeTextView>(R.id.tv_vip_type).apply {
                        setTextColor(Color.WHITE)
                        text = "非会员"
                        shapeBuilder?.u(Color.parseColor("#B3B3B3"))
                            ?.s(Color.parseColor("#7C7C7C"))
                            ?.e(this)
                    }

                } else {
                    SQAdManager.setMember(false)
                    mDataBinding.root.findViewById<TextView>(R.id.tv_vip_status)?.text = "尊享VIP未开通"
                    mDataBinding.root.findViewById<TextView>(R.id.tv_vip_title)?.text = "暂未享有会员特权"
                }
            }
        }

        // This runs after the state branches above, so for an expired account its visibility
        // choices replace theirs. On a permanent login the card is hidden, otherwise it is shown.
        // Without a login the logo and description are hidden.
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

        // The text background depends only on the login state: green when logged in, cream when
        // not.
        view?.findViewById<ShapeLinearLayout>(R.id.ll_vip_text_bg)?.apply {
            if (LoginUtil.isLoggedIn()) {
                shapeBuilder?.C(ColorUtils.parseColor("#00CC73"))?.e(this)
            } else {
                shapeBuilder?.C(ColorUtils.parseColor("#FFECCB"))?.e(this)
            }
        }

        view?.findViewById<TextView>(R.id.tv_vip_text)?.apply {
            if (LoginUtil.isLoggedIn()) {
                // This runs after the branches above, so it replaces any text they put on
                // tv_vip_text, such as the super-VIP labels. Renewing and one-time states are
                // checked before annual, so they win when more than one flag is true.
                text = if (AccountState.isRenewing() || AccountState.isOneTimeVip()) "立即续费" else if (AccountState.isAnnualVip()) "去看看" else "会员续费"
                // For a monthly member, a permanent login hides the button and any other login
                // shows it. Other states leave its visibility as the earlier code set it.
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
                // Without a login, a monthly member always gets the button shown, undoing a hide
                // from an earlier logged-in refresh.
                if (AccountState.isMonthlyVip()) {
                    show()
                } else if (AccountState.isTrialVip()) {
                    setTextColor(ColorUtils.parseColor("#1A1A1A"))
                }
            }
        }

        // The arrow icon follows only the login state, not the membership type.
        view?.findViewById<ImageView>(R.id.iv_vip_arrow)?.apply {
            if (LoginUtil.isLoggedIn()) {
                setImageResource(R.drawable.ic_mine_vip_arrow_yes)
            } else {
                setImageResource(R.drawable.ic_mine_vip_arrow_no)
            }
        }
    }
}
