/*
 * Binds ring-bill rows for a BaseQuickAdapter, choosing text, colours, icons and visibility from
 * the item's type and from whichever AccountState style flag matches first. Create rows become a
 * call to action whose wording can depend on login state. Favourite and local rows get fixed icons
 * and a total count. Every other row shows its title, its song count and a cover loaded with Glide
 * from headUrl. Rows are reused, so branches that hide or recolour a view for one type are paired
 * with branches that restore it for others. An optional OnMoreClickListener, set through
 * setListener, receives the item and the clicked view from the more button in some styles.
 */
package com.obsadex.ringelves.ui.mine.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.obsadex.ringelves.databinding.ItemBellListBinding
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.repository.bean.RingBillBean
import com.obsadex.ringelves.repository.bean.RingBillTypeEnum
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hnzm.freerbtshow.R
import unnamed.ArrowIconHelper
import unnamed.UserSettings

class BellListAdapter :
    BaseQuickAdapter<RingBillBean, BaseDataBindingHolder<ItemBellListBinding>>(R.layout.item_bell_list) {

    /**
     * Stays null until setListener is called; until then the safe call drops more-button clicks.
     */
    private var listener: OnMoreClickListener? = null

    fun setListener(listener: OnMoreClickListener) {
        this.listener = listener
    }

    /**
     * Runs on every bind, including rebinds of recycled rows. Each style check is an ordered
     * if/else chain, so when several flags are true only the first matching branch applies.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemBellListBinding>,
        item: RingBillBean
    ) {
        // Nothing is bound when the holder has no data binding.
        holder.dataBinding?.let { mBinding ->
            if (!AccountState.isBlueAccentStyle() || !AccountState.isMoreMenuStyle()) {
                ArrowIconHelper.visible(mBinding.ivDisc)
            }
            // For create rows, the first matching style decides the layout. For example, in
            // title-divider style the title and bottom text together prompt to log in and create a
            // bill. The disc is set to INVISIBLE, so it keeps its space.
            if (item.type == RingBillTypeEnum.CREATE) { //创建
                if (AccountState.isTitleDividerStyle()) {
                    mBinding.tvTitle.text = "登录后"
                    mBinding.tvBottomText.text = "创建铃单"
                    mBinding.ivDisc.setVisibility(View.INVISIBLE)
                } else if (AccountState.isLoginCountStyle()) {
                    mBinding.tvTitle.text = "创建新铃单"
                    mBinding.ivDisc.setVisibility(View.INVISIBLE)
                    // The bottom text shows a zero count when logged in and a login prompt
                    // otherwise.
                    if (UserSettings.isLogin()) {
                        mBinding.tvBottomText.text = "0首"
                    } else {
                        mBinding.tvBottomText.text = "请登录"
                    }

                } else if (AccountState.isHiddenCreateStyle()) {
                    // Hides the whole row when the layout has an ll_item view; the safe call skips
                    // layouts without one. Bill rows set it back to VISIBLE.
                    mBinding.root.findViewById<View?>(R.id.ll_item)?.visibility = View.GONE
                } else if (AccountState.isBlueAccentStyle()) {
                    mBinding.tvTitle.text = "创建铃单"
                    mBinding.tvTitle.setTextColor(Color.parseColor("#597CFF"))
                    ArrowIconHelper.gone(mBinding.tvBottomText)
                    mBinding.ivDisc.setImageResource(R.drawable.icon_mine_ring_add)
                } else if (AccountState.isRingCoverStyle() || AccountState.isNewBillStyle() || AccountState.isNoCountStyle() || AccountState.isDefaultRingIconStyle() || AccountState.isRingIconStyle()) {
                    mBinding.tvTitle.text = "新建铃单"
                    ArrowIconHelper.gone(mBinding.tvBottomText)
                    mBinding.ivDisc.setImageResource(R.drawable.icon_mine_ring_add)
                } else if (AccountState.isLoginHintStyle() || AccountState.isCreateHintStyle()) {
                    mBinding.tvTitle.text = "创建铃单"
                    if (UserSettings.isLogin()) {
                        ArrowIconHelper.gone(mBinding.tvBottomText)
                    } else{
                        ArrowIconHelper.visible(mBinding.tvBottomText)
                        mBinding.tvBottomText.text = "登录后可创建铃单"
                    }
                    mBinding.ivDisc.setImageResource(R.drawable.icon_mine_ring_add)
                }
                else if (AccountState.isRedAccentStyle()) {
                    ArrowIconHelper.visible(mBinding.ivDisc)
                    mBinding.tvTitle.text = "新建铃单"
                    mBinding.tvTitle.setTextColor(Color.parseColor("#FE3A3B"))
                    ArrowIconHelper.gone(mBinding.tvBottomText)
                    mBinding.ivDisc.setImageResource(R.drawable.icon_mine_ring_add)
                } else {
                    // Fallback when no style matches: the title wording follows the free-tag flag,
                    // and the create icon loads through Glide with the app logo as placeholder.
                    mBinding.tvTitle.text = if (AccountState.isFreeTagStyle()) "新建铃单" else "创建铃单"
                    mBinding.tvBottomText.text = "登录后可创建"
                    Glide.with(mBinding.ivDisc)
                        .load(R.drawable.icon_my_ring_bill_create)
                        .placeholder(R.drawable.icon_app_logo)
                        .into(mBinding.ivDisc)
                    // The bottom text assigned above is hidden here, so only the title and icon
                    // show in this branch.
                    ArrowIconHelper.gone(mBinding.tvBottomText)
                    // In free-tag style, the free tag is visible only while logged out.
                    if (UserSettings.isLogin()) {
                        if (AccountState.isFreeTagStyle()) {
                            ArrowIconHelper.gone(mBinding.root.findViewById(R.id.tv_free))
                        }
                    } else {
                        if (AccountState.isFreeTagStyle()) {
                            ArrowIconHelper.visible(mBinding.root.findViewById(R.id.tv_free))
                        }
                    }
                }
            } else if (item.type == RingBillTypeEnum.FAVORITE) { //收藏
                // Favourite rows are rendered only in bill-menu style. Otherwise this return
                // leaves convert itself, because let is inline, and no view is touched.
                if (AccountState.isBillMenuStyle().not()) return
                // Hides the more button for favourite rows. A null count falls back to "0", so the
                // bottom text reads 共0首.
                holder.setGone(R.id.iv_item_bell_more, true)
                holder.setImageResource(R.id.ivDisc, R.drawable.ic_my_bill_my_favorite)
                mBinding.tvTitle.text = item.title
                mBinding.tvBottomText.text = "共${item.count ?: "0"}首"
            } else if (item.type == RingBillTypeEnum.LOCAL) { //本地
                // Local rows follow the same rule: they are only drawn in bill-menu style, with
                // the more button hidden.
                if (AccountState.isBillMenuStyle().not()) return
                holder.setGone(R.id.iv_item_bell_more, true)
                holder.setImageResource(R.id.ivDisc, R.drawable.ic_my_bill_local_ring)
                mBinding.tvTitle.text = item.title
                mBinding.tvBottomText.text = "共${item.count ?: "0"}首"
            } else {
                // For regular bill rows, first undo what a create row may have left on a recycled
                // view (hidden bottom text, a gone ll_item, an invisible disc, a free tag, a blue
                // title) before applying this row's data.
                ArrowIconHelper.visible(mBinding.tvBottomText)
                if (AccountState.isHiddenCreateStyle()) {
                    mBinding.root.findViewById<View?>(R.id.ll_item)?.visibility = View.VISIBLE
                } else if (AccountState.isLoginCountStyle()) {
                    mBinding.ivDisc.setVisibility(View.VISIBLE)
                } else if (AccountState.isFreeTagStyle()) {
                    ArrowIconHelper.gone(mBinding.root.findViewById(R.id.tv_free))
                } else if(AccountState.isBlueAccentStyle()) {
                    mBinding.tvTitle.setTextColor(Color.parseColor("#000000"))
                    mBinding.ivDisc.setImageResource(R.drawable.icon_mine_ring)
                }else if (AccountState.isDefaultRingIconStyle() || AccountState.isRingIconStyle()) {
                    mBinding.ivDisc.setImageResource(R.drawable.icon_mine_ring)
                }
                // A null title becomes empty. The divider suffix is added only to non-empty
                // titles, so "Rock" becomes "Rock | " in title-divider style.
                var title = item.title ?: ""
                if (!TextUtils.isEmpty(title) && AccountState.isTitleDividerStyle()) {
                    title += " | "
                }
                mBinding.tvTitle.text = title
                // Count wording: a count of 5 shows 5首, or 共5首 when the hidden-create or bill-menu
                // style is on; a null count shows 0.
                if (AccountState.isHiddenCreateStyle().not() && AccountState.isBillMenuStyle().not()) {
                    mBinding.tvBottomText.text = "${item.count ?: "0"}首"
                } else {
                    mBinding.tvBottomText.text = "共${item.count ?: "0"}首"
                }
                // These styles load the cover from headUrl. When headUrl is null, Glide receives
                // the ring drawable id instead, which is also the error and placeholder image.
                if (AccountState.isRingCoverStyle() || AccountState.isLoginHintStyle() || AccountState.isHiddenCreateStyle() || AccountState.isCreateHintStyle()
                    || AccountState.isDefaultRingIconStyle() || AccountState.isRingIconStyle()
                ) {
                    Glide.with(mBinding.ivDisc)
                        .load(item.headUrl ?: R.drawable.icon_mine_ring)
                        .error(R.drawable.icon_mine_ring)
                        .placeholder(R.drawable.icon_mine_ring)
                        .into(mBinding.ivDisc)
                } else {
                    // No-count style hides the count text that was just set and loads the same
                    // ring-icon cover.
                    if (AccountState.isNoCountStyle()) {
                        ArrowIconHelper.gone(mBinding.tvBottomText)
                        Glide.with(mBinding.ivDisc)
                            .load(item.headUrl ?: R.drawable.icon_mine_ring)
                            .error(R.drawable.icon_mine_ring)
                            .placeholder(R.drawable.icon_mine_ring)
                            .into(mBinding.ivDisc)
                    } else if (AccountState.isMoreMenuStyle()) {
                        // More-menu style hides the disc and wires the more button to the
                        // listener. Each rebind replaces the click listener, so it reports the
                        // currently bound item.
                        ArrowIconHelper.gone(mBinding.ivDisc)
                        val ivItemBellMore = mBinding.root.findViewById<View?>(R.id.iv_item_bell_more)
                        ivItemBellMore?.setOnClickListener { view ->
                            listener?.onMoreClick(item, view)
                        }
                    } else if (AccountState.isRedAccentStyle()) {
                        // Red-accent style re-shows the disc and resets the title colour, which a
                        // red create row may have changed.
                        ArrowIconHelper.visible(mBinding.ivDisc)
                        mBinding.tvTitle.setTextColor(Color.parseColor("#252525"))
                        mBinding.ivDisc.setImageResource(R.drawable.icon_mine_ring)
                    } else if (AccountState.isBillMenuStyle()) {
                        // Bill-menu style re-shows the more button that favourite and local rows
                        // hide, and uses the app logo as the fallback cover.
                        holder.setGone(R.id.iv_item_bell_more, false)
                        Glide.with(mBinding.ivDisc)
                            .load(item.headUrl ?: R.drawable.icon_app_logo)
                            .error(R.drawable.icon_app_logo)
                            .placeholder(R.drawable.icon_app_logo)
                            .into(mBinding.ivDisc)
                        val ivItemBellMore = mBinding.root.findViewById<View?>(R.id.iv_item_bell_more)
                        ivItemBellMore?.setOnClickListener { view ->
                            listener?.onMoreClick(item, view)
                        }
                    }else {
                        // The default style loads the cover with the app logo as the null, error
                        // and placeholder image.
                        Glide.with(mBinding.ivDisc)
                            .load(item.headUrl ?: R.drawable.icon_app_logo)
                            .error(R.drawable.icon_app_logo)
                            .placeholder(R.drawable.icon_app_logo)
                            .into(mBinding.ivDisc)
                    }
                }
            }
        }
    }

    /**
     * Receives the bound bill and the clicked more-button view.
     */
    interface OnMoreClickListener {
        fun onMoreClick(bean: RingBillBean, view: View)
    }
}
