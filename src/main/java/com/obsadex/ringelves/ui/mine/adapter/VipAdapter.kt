/*
 * Binds VipComboModel purchase plans into list rows and styles each row from the global
 * AccountState flags instead of from the item alone. convert fills the header, recommend badge,
 * title, description and price texts. It then picks a colour scheme by comparing selectPosition
 * with the row's layout position. Last, for some states it collapses rows whose period type is 2
 * unless keepHeight is set. Rows are recycled, so every visual property set for one case has to be
 * set again, or reset, in the other case, or an old row's look leaks into new rows.
 */
package com.obsadex.ringelves.ui.mine.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.allen.library.shape.ShapeConstraintLayout
import com.obsadex.ringelves.databinding.ItemVipBinding
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.repository.bean.VipComboModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hnzm.freerbtshow.R
import unnamed.colorRes
import unnamed.dpToPx
import unnamed.gone
import unnamed.strikeThrough
import unnamed.toColor
import unnamed.visible

/**
 * Single-layout adapter: every row inflates item_vip and is reached through its data binding, so
 * all styling works on the same set of generated view fields.
 */
class VipAdapter :
    BaseQuickAdapter<VipComboModel, BaseDataBindingHolder<ItemVipBinding>>(R.layout.item_vip) {

    /**
     * Layout position of the highlighted row; the default 0 highlights the first row. convert only
     * reads it, so after changing it the caller must rebind the affected rows before the highlight
     * moves.
     */
    var selectPosition: Int = 0

    /**
     * When true, rows with period type 2 keep their normal size in the states handled at the end
     * of convert; when false, those rows are shrunk to zero size.
     */
    var keepHeight = false


    /**
     * Steps run in a fixed order, and later steps override earlier ones. For example, the
     * recommend badge shown from item data can be hidden again by the theme check and then
     * re-shown only on the selected row in the recommended-combo state. If the binding is null,
     * nothing is bound.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemVipBinding>, item: VipComboModel) {
        holder.dataBinding?.apply {

            // Re-applied on every bind, so recycled rows always show the original price struck
            // through.
            tvOriginalPrice.strikeThrough()
            // Both outcomes set visibility on purpose, because a recycled view that was row 0
            // would otherwise keep its header. Outside the listed states only layoutPosition 0
            // shows the header.
            if (AccountState.isLifetimeVip() || AccountState.isFlashSale() || AccountState.isSuperVip() || AccountState.isTrialVip()) {
                headView.gone()
            } else {
                if (holder.layoutPosition == 0) {
                    headView.visible()
                } else {
                    headView.gone()
                }
            }
            // Under the blue theme this block never runs, so the badge keeps whatever visibility
            // the layout or an earlier bind left it with.
            if (AccountState.isBlueTheme().not()) {
                // is_recommend is a string: "1" gives true; null, "0" or a non-numeric value such
                // as "yes" all give false.
                val recommended: Boolean = item.is_recommend()?.toIntOrNull() == 1
                if (recommended) {
                    tvRecommend.visible()
                } else {
                    tvRecommend.gone()
                }
            }

            // Runs after the item-based check, so in these states the badge is always hidden,
            // whatever is_recommend says.
            if (AccountState.isYearVip() || AccountState.isSeasonVip() || AccountState.isMonthVip() || AccountState.isGoldTheme() || AccountState.isFlashSale() || AccountState.isRoseTheme() || AccountState.isRedTheme() || AccountState.isTrialVip()) {
                tvRecommend.gone()
            }

            // Shrinks long prices so they fit. The length is measured on the raw price string, and
            // a null price counts as "0.00".
            if (AccountState.isBeigeTheme() || AccountState.isSandTheme() || AccountState.isYearVip() || AccountState.isGreyTheme() || AccountState.isGreenTheme() || AccountState.isBlueGreyTheme() || AccountState.isCreamTheme() || AccountState.isTrialVip() || AccountState.isLifetimeVip()) {
                val price = item.getPrice() ?: "0.00"
                // Example: "128.00" has 6 characters and gets 15f; "68.00" has 5 and gets 20f; a
                // null price gives 4 and gets 20f. In other states the layout's text size is left
                // as is.
                if (price.length > 5) {
                    tvPriceMoney.textSize = 15f
                } else {
                    tvPriceMoney.textSize = 20f
                }
            }

            // Null titles and descriptions become empty strings, so a recycled row never keeps the
            // previous item's text.
            tvTitle.text = item.getTitle()?:""
            // Under flash sale the fixed limited-time label replaces the item's own description.
            tvDesc.text = if (AccountState.isFlashSale()) {
                "限时优惠"
            } else {
                item.getDesc()?:""
            }
            // Only flash sale adds the ￥ sign to the price text; in other states the bare number
            // is shown.
            tvPriceMoney.text = if (AccountState.isFlashSale()) {
                "￥${item.getPrice()?:""}"
            } else {
                item.getPrice()?:""
            }
            // First matching state wins. For example, with fake price "99": orange gives "原价￥99",
            // flash sale or super VIP gives "原价：99元", and the default gives "￥99". A null fake
            // price leaves just the prefix and suffix, such as "￥".
            tvOriginalPrice.text = if (AccountState.isOrangeTheme()) {
                "原价￥${item.getFake_price()?:""}"
            } else if (AccountState.isRecommendedCombo()) {
                "原价：${item.getFake_price()?:""}"
            } else if (AccountState.isFlashSale() || AccountState.isSuperVip()) {
                "原价：${item.getFake_price()?:""}元"
            } else if (AccountState.isBeigeLightTheme()) {
                "${item.getFake_price()?:""}"
            } else {
                "￥${item.getFake_price()?:""}"
            }
            // Selected and unselected rows each run an if/else chain over the states. The first
            // true flag decides, so a flag checked earlier takes priority when several are true at
            // once. Each branch mostly restyles vBg through its shape builder: the chain sets
            // colours and stroke, and into(vBg) applies the result. If shapeBuilder is null, the
            // whole chain is skipped.
            if (selectPosition == holder.layoutPosition) {
                // Dark theme: cyan stroke on a dark fill. tv_price_m is looked up by id and not
                // through the binding, and the optional call skips it when the layout has no such
                // view.
                if (AccountState.isDarkTheme()) {
                    vBg.shapeBuilder
                        ?.setShapeStrokeColor("#FF34FFEF".toColor())
                        ?.setShapeSolidColor("#FF252429".toColor())
                        ?.into(vBg)
                    root.findViewById<TextView>(R.id.tv_price_m)?.setTextColor(Color.parseColor("#FF34FFEF"))
                    tvPriceMoney.setTextColor(Color.parseColor("#FF34FFEF"))
                } else if (AccountState.isFlashSale()) {
                    // getViewOrNull means a layout without iv_vip_bg is simply skipped. The
                    // unselected flash-sale branch hides this image again, so only the chosen row
                    // shows it.
                    holder.getViewOrNull<View>(R.id.iv_vip_bg)?.setVisibility(View.VISIBLE)
                    tvTitle.setTextColor("#FF1299".toColor())
                    tvDesc.setTextColor("#FF1299".toColor())
                    tvOriginalPrice.setTextColor("#201F1F".toColor())
                    tvPriceMoney.setTextColor("#FF009C".toColor())
                } else if (AccountState.isOrangeTheme()) {
                    vBg.shapeBuilder
                        ?.setShapeStrokeColor("#FFFF6300".toColor())
                        ?.setShapeSolidColor("#1AFF6300".toColor())
                        ?.into(vBg)
                    tvPriceMoney.setTextColor(Color.parseColor("#FFFF6300"))
                } else if (AccountState.isSuperVip()) {
                    vBg.shapeBuilder
                        ?.setShapeStrokeColor("#F3598F".toColor())
                        ?.setShapeSolidColor("#FFFFFF".toColor())
                        ?.into(vBg)
                    tvTitle.setTextColor(Color.parseColor("#FF3793"))
                    tvPriceMoney.setTextColor(Color.parseColor("#FF3793"))
                    root.findViewById<TextView>(R.id.tv_price_m)?.setTextColor(Color.parseColor("#FF3793"))
                } else if (AccountState.isBlueTheme()) {
                    vBg.shapeBuilder
                        ?.setShapeStrokeColor("#597CFF".toColor())
                        ?.setShapeSolidColor("#FFFFFF".toColor())
                        ?.into(vBg)
                    tvPriceMoney.setTextColor(Color.parseColor("#EA2D2D"))
                    root.findViewById<TextView>(R.id.tv_price_m)?.setTextColor(Color.parseColor("#EA2D2D"))
                } else if (AccountState.isBeigeTheme()) {
                    vBg.shapeBuilder
                        ?.setShapeGradientEndColor("#FFEAD3".toColor())
                        ?.setShapeGradientStartColor("#F5D8B8".toColor())
                        ?.into(vBg)

                    tvTitle.setTextColor(Color.parseColor("#333333"))
                    // findViewById is used without a null check here, so the beige theme needs a
                    // layout that contains tv_price_l.
                    holder.itemView.findViewById<TextView>(R.id.tv_price_l).setTextColor(Color.parseColor("#333333"))
                    tvPriceMoney.setTextColor(Color.parseColor("#333333"))
                    tvOriginalPrice.setTextColor(Color.parseColor("#A7A7AA"))
                    // OR-ing the flag adds strike-through and keeps the paint's other flags, such
                    // as anti-aliasing.
                    tvOriginalPrice.paint.flags = tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvDesc.setTextColor(Color.parseColor("#666666"))
                } else if (AccountState.isSandTheme()) {
                    // getView with no null check means this layout must contain v_bg. The drawable
                    // supplies the look, and the shape builder sets its fill and stroke to fully
                    // transparent colours.
                    holder.getView<View>(R.id.v_bg).setBackgroundResource(R.drawable.item_vip_pay)
                    vBg.shapeBuilder?.setShapeSolidColor("#00000000".toColor())
                        ?.setShapeStrokeColor("#00000000".toColor())
                        ?.setShapeStrokeWidth(dpToPx(2))
                        ?.into(vBg)
                } else if (AccountState.isYearVip()) {
                    tvPriceMoney.setTextColor("#FF253D".toColor())
                    // Year VIP keeps the same red price colours whether selected or not. Only the
                    // background fill and stroke change between the two cases.
                    holder.getView<TextView>(R.id.tv_price_m).setTextColor("#FF253D".toColor())
                    vBg.shapeBuilder?.setShapeSolidColor("#FCF4E9".toColor())
                        ?.setShapeStrokeColor("#F3D5A3".toColor())?.setShapeStrokeWidth(dpToPx(2))
                        ?.into(vBg)
                } else if (AccountState.isGreyTheme()) {
                    vBg.shapeBuilder?.setShapeStrokeColor("#E3BF78".toColor())?.setShapeSolidColor("#FCEFDD".toColor())
                        ?.into(vBg)
                } else if (AccountState.isGreenTheme()) {
                    vBg.shapeBuilder?.setShapeStrokeColor("#00BF86".toColor())
                        ?.into(vBg)
                } else if (AccountState.isBlueGreyTheme()) {
                    vBg.shapeBuilder?.setShapeGradientEndColor("#0B578A".toColor())
                        ?.setShapeGradientStartColor("#002A53".toColor())
                        ?.into(vBg)
                } else if (AccountState.isWarmTheme()) {
                    vBg.shapeBuilder?.setShapeGradientStartColor("#FFBF63".toColor())?.setShapeGradientEndColor("#FFEAD3".toColor())
                        ?.into(vBg)
                } else if (AccountState.isCreamTheme()) {
                    vBg.shapeBuilder?.setShapeSolidColor("#FCEFDD".toColor())
                        ?.setShapeStrokeColor("#E3BF78".toColor())
                        ?.into(vBg)
                } else if (AccountState.isPinkTheme()) {
                    vBg.shapeBuilder?.setShapeStrokeColor("#FF1FFF".toColor())
                        ?.into(vBg)
                } else if (AccountState.isWhiteGoldTheme()) {
                    vBg.shapeBuilder?.setShapeSolidColor("#ffffff".toColor())
                        ?.setShapeStrokeColor("#E9D194".toColor())?.setShapeStrokeWidth(dpToPx(2))
                        ?.into(vBg)
                } else if (AccountState.isLifetimeVip()) {
                    // Lifetime VIP uses a three-stop gradient with a 3dp stroke. The unselected
                    // branch makes every stop transparent and the stroke thinner.
                    vBg.shapeBuilder?.setShapeGradientCenterColor("#E7D3FF".toColor())
                        ?.setShapeGradientStartColor("#F0EFFC".toColor())
                        ?.setShapeGradientEndColor("#ADC3FF".toColor())
                        ?.setShapeStrokeColor("#9E87FB".toColor())
                        ?.setShapeStrokeWidth(dpToPx(3))
                        ?.into(vBg)
                    tvTitle.setTextColor(Color.parseColor("#141217"))
                    holder.itemView.findViewById<TextView>(R.id.tv_price_l).apply {
                        setTextColor(
                            Color.parseColor("#EA4051")
                        )
                    }
                    tvPriceMoney.setTextColor(Color.parseColor("#EA4051"))
                } else if (AccountState.isCoolTheme())
                {
                    // Cool theme styles the bg_cool container instead of vBg, and does nothing if
                    // that view is missing.
                    val bgCool = root.findViewById<ShapeConstraintLayout>(R.id.bg_cool)
                    bgCool?.shapeBuilder
                        ?.setShapeSolidColor("#FFFFFF".toColor())
                        ?.setShapeStrokeColor("#FF782B".toColor())
                        ?.setShapeStrokeWidth(dpToPx(2))
                        ?.into(bgCool)
                } else if (AccountState.isSeasonVip()) {
                    vBg.shapeBuilder?.setShapeStrokeColor("#FFC400".toColor())?.setShapeSolidColor("#F8EECD".toColor())
                        ?.into(vBg)
                } else if (AccountState.isRecommendedCombo()) {
                    // Stroke colour comes from the base module's colorPrimary resource, not from a
                    // literal.
                    vBg.shapeBuilder?.setShapeStrokeColor(colorRes(com.cssq.base.R.color.colorPrimary))
                        ?.into(vBg)
                    tvRecommend.visible()
                } else if (AccountState.isMonthVip()) {
                    vBg.shapeBuilder?.setShapeStrokeColor("#E3BF78".toColor())?.setShapeSolidColor("#FCEFDD".toColor())
                        ?.into(vBg)
                } else if (AccountState.isRoseTheme()) {
                    vBg.shapeBuilder?.setShapeStrokeColor("#FFB37C4F".toColor())?.setShapeSolidColor("#FFEDD7B4".toColor())
                        ?.into(vBg)
                } else if (AccountState.isBeigeLightTheme()) {
                    vBg.shapeBuilder?.setShapeStrokeColor("#FFF3D5A3".toColor())?.setShapeSolidColor("#FFFCF4E9".toColor())
                        ?.into(vBg)
                } else if (AccountState.isGoldTheme()) {
                    tvTitle.setTextColor(Color.parseColor("#00CB8B"))
                    tvPriceMoney.setTextColor(Color.parseColor("#00CB8B"))
                    root.findViewById<TextView>(R.id.tv_price_m)?.setTextColor(Color.parseColor("#00CB8B"))
                    vBg.shapeBuilder?.setShapeStrokeColor("#333333".toColor())?.setShapeSolidColor("#FFFFFF".toColor())
                        ?.into(vBg)
                } else if (AccountState.isRedTheme()) {
                    vBg.shapeBuilder?.setShapeStrokeColor("#C7292A".toColor())?.setShapeSolidColor("#FFF0F0".toColor())
                        ?.into(vBg)
                } else if (AccountState.isTrialVip()) {
                    // Trial VIP signals selection through the view's selected state instead of a
                    // shape builder. The unselected branch sets it back to false and swaps the
                    // price colours.
                    holder.getView<View>(R.id.cl_container).isSelected =true
                    holder.getView<TextView>(R.id.tv_money_flag).setTextColor("#6C2EFF".toColor())
                    tvPriceMoney.setTextColor("#6C2EFF".toColor())
                }
                else {
                    // Default selected style for any state not matched above, including pink with
                    // no unselected branch of its own: a 2dp stroke on a light fill.
                    vBg.shapeBuilder?.setShapeSolidColor("#FCEFDD".toColor())
                        ?.setShapeStrokeColor("#E3BF78".toColor())
                        ?.setShapeStrokeWidth(dpToPx(2))
                        ?.into(vBg)
                }
            } else {
                // Unselected styles mirror the selected chain state by state, resetting colours,
                // visibility and selected state so recycled rows drop the highlight.
                if (AccountState.isSuperVip()) {
                    vBg.shapeBuilder?.setShapeStrokeColor("#FFFFFF".toColor())
                        ?.setShapeSolidColor("#FFFFFF".toColor())
                        ?.into(vBg)
                    tvTitle.setTextColor(Color.parseColor("#333333"))
                    tvPriceMoney.setTextColor(Color.parseColor("#333333"))
                    root.findViewById<TextView>(R.id.tv_price_m)?.setTextColor(Color.parseColor("#333333"))
                } else if (AccountState.isRoseTheme() || AccountState.isBeigeLightTheme()) {
                    // Rose and beige-light share one plain white look when unselected; only their
                    // selected styles differ.
                    vBg.shapeBuilder?.setShapeStrokeColor("#FFFFFFFF".toColor())
                        ?.setShapeSolidColor("#FFFFFFFF".toColor())
                        ?.into(vBg)
                } else if (AccountState.isDarkTheme()) {
                    vBg.shapeBuilder
                        ?.setShapeStrokeColor("#FF252429".toColor())
                        ?.setShapeSolidColor("#FF252429".toColor())
                        ?.into(vBg)
                    root.findViewById<TextView>(R.id.tv_price_m)?.setTextColor(Color.parseColor("#FFFFFFFF"))
                    tvPriceMoney.setTextColor(Color.parseColor("#FFFFFFFF"))
                } else if (AccountState.isFlashSale()) {
                    // Hides the image that the selected flash-sale branch shows, and dims all
                    // texts to half-transparent white.
                    holder.getViewOrNull<View>(R.id.iv_vip_bg)?.setVisibility(View.GONE)
                    tvTitle.setTextColor("#80ffffff".toColor())
                    tvDesc.setTextColor("#80ffffff".toColor())
                    tvOriginalPrice.setTextColor("#80ffffff".toColor())
                    tvPriceMoney.setTextColor("#80ffffff".toColor())
                } else if (AccountState.isOrangeTheme()) {
                    vBg.shapeBuilder
                        ?.setShapeStrokeColor("#FFF4F4FA".toColor())
                        ?.setShapeSolidColor("#FFF4F4FA".toColor())
                        ?.into(vBg)
                    tvPriceMoney.setTextColor(Color.parseColor("#FFFF6300"))
                } else if (AccountState.isBlueTheme()) {
                    vBg.shapeBuilder
                        ?.setShapeStrokeColor("#F8F8F8".toColor())
                        ?.setShapeSolidColor("#F8F8F8".toColor())
                        ?.into(vBg)
                    tvPriceMoney.setTextColor(Color.parseColor("#000000"))
                    root.findViewById<TextView>(R.id.tv_price_m)?.setTextColor(Color.parseColor("#000000"))
                } else if (AccountState.isBeigeTheme()) {
                    vBg.shapeBuilder?.setShapeGradientEndColor("#63656E".toColor())
                        ?.setShapeGradientStartColor("#464858".toColor())
                        ?.into(vBg)

                    tvTitle.setTextColor(Color.parseColor("#E5CA9C"))
                    holder.itemView.findViewById<TextView>(R.id.tv_price_l).setTextColor(Color.parseColor("#E5CA9C"))
                    tvPriceMoney.setTextColor(Color.parseColor("#E5CA9C"))
                    tvOriginalPrice.setTextColor(Color.parseColor("#FFFFFF"))
                    tvOriginalPrice.paint.flags = tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvDesc.setTextColor(Color.parseColor("#E5CA9C"))
                } else if (AccountState.isSandTheme()) {
                    // Swaps in the white variant of the sand drawable. The shape fill and stroke
                    // stay transparent so the drawable's look comes through.
                    holder.getView<View>(R.id.v_bg).setBackgroundResource(R.drawable.item_vip_pay_white)
                    vBg.shapeBuilder?.setShapeSolidColor("#00000000".toColor())
                        ?.setShapeStrokeColor("#00000000".toColor())
                        ?.setShapeStrokeWidth(dpToPx(2))
                        ?.into(vBg)
                } else if (AccountState.isYearVip()) {
                    tvPriceMoney.setTextColor("#FF253D".toColor())
                    holder.getView<TextView>(R.id.tv_price_m).setTextColor("#FF253D".toColor())
                    vBg.shapeBuilder?.setShapeSolidColor("#FFFFFF".toColor())
                        ?.setShapeStrokeColor("#FFFFFF".toColor())
                        ?.setShapeStrokeWidth(dpToPx(2))
                        ?.into(vBg)
                } else if (AccountState.isGreyTheme()) {
                    vBg.shapeBuilder?.setShapeStrokeColor("#EBEBEB".toColor())?.setShapeSolidColor("#FFFFFF".toColor())
                        ?.into(vBg)
                } else if (AccountState.isGreenTheme()) {
                    vBg.shapeBuilder?.setShapeStrokeColor("#EBEBEB".toColor())
                        ?.into(vBg)
                } else if (AccountState.isBlueGreyTheme()) {
                    vBg.shapeBuilder?.setShapeGradientEndColor("#314962".toColor())
                        ?.setShapeGradientStartColor("#162637".toColor())
                        ?.into(vBg)
                } else if (AccountState.isWarmTheme()) {
                    vBg.shapeBuilder?.setShapeGradientStartColor("#F4EDE2".toColor())?.setShapeGradientEndColor("#F4EDE2".toColor())
                        ?.into(vBg)
                } else if (AccountState.isCreamTheme()) {
                    vBg.shapeBuilder?.setShapeSolidColor("#FFFFFF".toColor())
                        ?.setShapeStrokeColor("#EBEBEB".toColor())
                        ?.into(vBg)
                }
                else if (AccountState.isLifetimeVip()) {
                    // Transparent gradient stops plus a translucent 1dp stroke leave only a faint
                    // outline on unselected lifetime rows.
                    vBg.shapeBuilder?.setShapeGradientCenterColor("#00000000".toColor())
                        ?.setShapeGradientStartColor("#00000000".toColor())
                        ?.setShapeGradientEndColor("#00000000".toColor())
                        ?.setShapeStrokeColor("#4DE5E5E5".toColor())
                        ?.setShapeStrokeWidth(dpToPx(1))
                        ?.into(vBg)
                    tvTitle.setTextColor(Color.parseColor("#E4E2E6"))
                    holder.itemView.findViewById<TextView>(R.id.tv_price_l).apply {
                        setTextColor(
                            Color.parseColor("#FFFFFF")
                        )
                    }
                    tvPriceMoney.setTextColor(Color.parseColor("#FFFFFF"))
                } else if (AccountState.isWhiteGoldTheme()) {
                    vBg.shapeBuilder?.setShapeSolidColor("#ffffff".toColor())
                        ?.setShapeStrokeColor("#ffffff".toColor())
                        ?.setShapeStrokeWidth(dpToPx(2))
                        ?.into(vBg)
                }else if (AccountState.isCoolTheme())
                {
                    // Same bg_cool lookup as the selected branch, with a white stroke that blends
                    // into the white fill.
                    val view = root.findViewById<ShapeConstraintLayout>(R.id.bg_cool)
                    view?.shapeBuilder
                        ?.setShapeSolidColor("#FFFFFF".toColor())
                        ?.setShapeStrokeColor("#FFFFFF".toColor())
                        ?.setShapeStrokeWidth(dpToPx(2))
                        ?.into(view)
                } else if (AccountState.isSeasonVip()) {
                    vBg.shapeBuilder?.setShapeStrokeColor("#BFBFBF".toColor())?.setShapeSolidColor("#FFFFFF".toColor())
                        ?.into(vBg)
                } else if (AccountState.isRecommendedCombo()) {
                    // Clears the coloured stroke and removes the badge that the selected row
                    // shows.
                    vBg.shapeBuilder?.setShapeStrokeColor(Color.TRANSPARENT)
                        ?.into(vBg)
                    tvRecommend.gone()
                } else if (AccountState.isMonthVip()) {
                    vBg.shapeBuilder?.setShapeStrokeColor("#EBEBEB".toColor())?.setShapeSolidColor("#FFFFFF".toColor())
                        ?.into(vBg)
                } else if (AccountState.isGoldTheme()) {
                    tvTitle.setTextColor(Color.parseColor("#333333"))
                    tvPriceMoney.setTextColor(Color.parseColor("#333333"))
                    root.findViewById<TextView>(R.id.tv_price_m)?.setTextColor(Color.parseColor("#333333"))
                    vBg.shapeBuilder?.setShapeStrokeColor("#FFFFFF".toColor())?.setShapeSolidColor("#FFFFFF".toColor())
                        ?.into(vBg)
                } else if (AccountState.isRedTheme()) {
                    vBg.shapeBuilder?.setShapeStrokeColor("#FFFFFF".toColor())?.setShapeSolidColor("#FFFFFF".toColor())
                        ?.into(vBg)
                } else if (AccountState.isTrialVip()) {
                    // Clears the selected state set when this holder last showed the chosen row.
                    holder.getView<View>(R.id.cl_container).isSelected =false
                    holder.getView<TextView>(R.id.tv_money_flag).setTextColor("#D83052".toColor())
                    tvPriceMoney.setTextColor("#D83052".toColor())
                }
                else {
                    // Default unselected style: white fill with a light grey 2dp stroke. Pink and
                    // any unmatched state end up here.
                    vBg.shapeBuilder?.setShapeSolidColor("#FFFFFF".toColor())
                        ?.setShapeStrokeColor("#EBEBEB".toColor())
                        ?.setShapeStrokeWidth(dpToPx(2))
                        ?.into(vBg)
                }
            }
            // In these states, plans with period type 2 are hidden unless keepHeight is true, by
            // shrinking the row to 0×0 while it stays in the data. For example, period type 2 with
            // keepHeight false gives width 0 and height 0; any other period type goes back to
            // WRAP_CONTENT in both directions.
            if (AccountState.isSeasonVip() || AccountState.isRecommendedCombo() || AccountState.isMonthVip() || AccountState.isRoseTheme() || AccountState.isBeigeLightTheme() || AccountState.isRedTheme()
            ) {
                val layoutParams = root.layoutParams

                // Both branches set a size on purpose, so a recycled row that was collapsed grows
                // back when it shows a visible plan.
                if (keepHeight || item.getPeriod_type() != 2) {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    // 隐藏
                    layoutParams.width = 0
                    layoutParams.height = 0
                }
                // The params object is changed in place, and it is assigned back so the view lays
                // itself out again with the new size.
                root.layoutParams = layoutParams
            } else if (AccountState.isGoldTheme()) {
                // Gold theme works the same way, but a restored row fills the parent's width
                // instead of wrapping its content.
                val layoutParams = root.layoutParams
                if (keepHeight || item.getPeriod_type() != 2) {
                    // 恢复
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    // 隐藏
                    layoutParams.height = 0
                    layoutParams.width = 0
                }
                root.layoutParams = layoutParams
            }
        }
    }
}
