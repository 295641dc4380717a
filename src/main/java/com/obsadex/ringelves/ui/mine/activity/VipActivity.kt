/*
 * Shows the VIP plans loaded by VipActivityViewModel as selectable cards and starts a WeChat pay
 * request for the selected one. Each new plan list resets the selection to the first card, and
 * select refreshes the buy button and price hint from that plan. Buying needs a login; a
 * logged-out tap opens the login screen instead.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.content.Intent
import com.cssq.base.base.BaseActivity
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityVipBinding
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.mine.adapter.VipAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.VipActivityViewModel
import com.obsadex.ringelves.util.WXWrapper
import com.tencent.mm.opensdk.modelpay.PayReq
import java.math.BigDecimal
import unnamed.SpanDsl
import unnamed.UserSettings

/** The VIP page: the server's plans as cards, one selected; the buy button pays for it. */
class VipActivity : BaseActivity<VipActivityViewModel, ActivityVipBinding>() {

    private val adapter = VipAdapter()

    override fun getLayoutId(): Int = R.layout.activity_vip

    override fun initView() {
        mDataBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> select(position) }
        // A default buy label, shown until the first plan is selected.
        mDataBinding.tvBuy.text = SpanDsl.build(BuyButtonSpanStyle)
        mDataBinding.tvBuy.setOnClickListener { buy() }
    }

    override fun initDataObserver() {
        mViewModel.plans.observe(this) {
            adapter.setList(it)
            // With an empty list, select(0) still marks position 0 but stops at the getOrNull
            // check, so the texts stay unchanged.
            select(0)
        }
    }

    override fun loadData() = mViewModel.loadPlans()

    private fun select(position: Int) {
        val old = adapter.selectPosition
        adapter.selectPosition = position
        // Both the old and the new card are redrawn, so only one card shows as selected.
        adapter.notifyItemChanged(old)
        adapter.notifyItemChanged(position)
        val plan = adapter.data.getOrNull(position) ?: return
        // The saving is the listed price minus the paid one, with missing or unparsable prices
        // counted as zero: fake_price "30" and price "18" give 12.
        val saving = (plan.fake_price?.toBigDecimalOrNull() ?: BigDecimal.ZERO) - (plan.price?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
        mDataBinding.tvBuy.text = SpanDsl.build(ComboSpanStyle(plan, saving))
        mDataBinding.tvPriceHint.text = SpanDsl.build(PriceHintSpanStyle(plan, "开通${plan.title ?: ""}"))
    }

    /** Logged-out users log in first; the others pay for the selected plan with WeChat. */
    private fun buy() {
        if (!UserSettings.isLogin()) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        val plan = adapter.data.getOrNull(adapter.selectPosition) ?: return
        WXWrapper(this).sendPayRequest(PayReq().apply {
            appId = "YOUR_WX_APP_ID"
            // The plan id travels in extData.
            extData = plan.id
        })
    }
}
