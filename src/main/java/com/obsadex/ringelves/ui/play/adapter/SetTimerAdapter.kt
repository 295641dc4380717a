/*
 * Binds a list of strings as selectable rows, styling each row as selected or unselected according
 * to the active theme read from AccountState. Setting selectPosition triggers a full rebind, so
 * convert runs again for every visible row and compares that row's layoutPosition with the stored
 * index. Because rows are recycled, each theme branch writes both the selected and the unselected
 * look. Divider visibility is then recomputed from the row's position on every bind.
 */
package com.obsadex.ringelves.ui.play.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.RelativeLayout

import androidx.core.graphics.toColorInt

import com.allen.library.shape.ShapeRelativeLayout
import com.obsadex.ringelves.databinding.ItemSetTimerBinding
import com.obsadex.ringelves.extension.AccountState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hnzm.freerbtshow.R

import unnamed.dp
import unnamed.hide
import unnamed.parseColor
import unnamed.show

/**
 * The lint warning is suppressed for the whole-list refresh in the selectPosition setter, which
 * rebinds every row instead of only the old and new selected rows.
 */
@SuppressLint("NotifyDataSetChanged")
class SetTimerAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemSetTimerBinding>>(R.layout.item_set_timer) {

    /**
     * Index of the highlighted row. It defaults to 0, so the first row starts selected. It is not
     * range-checked, so a value such as -1 or one past the end leaves every row unselected.
     */
    var selectPosition = 0
        set(value) {
            field = value
            // A full refresh rebinds both the previously selected row and the new one. For
            // example, setting 2 when the value was 0 restyles row 0 as unselected and row 2 as
            // selected.
            notifyDataSetChanged()
        }


    /**
     * Runs the title-layout tweaks first, then selection styling, then divider visibility, so text
     * color set by an earlier step can be overwritten by a later one.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemSetTimerBinding>,
        item: String
    ) {
        // 取出 Data Binding 对象，实际开发中记得非空判断
        holder.dataBinding?.apply {

            tvName.text = item

            // For these two themes the row gets 13 dp of top and bottom padding, the arrow icon is
            // removed, and the title is centered and bolded. No other branch reverts these
            // changes, so a recycled row keeps them.
            if (AccountState.isCenteredTitleTheme() || AccountState.isBoldTitleTheme()) {
                val background = root.findViewById<View>(com.cssq.ad.R.id.rl_container)
                background?.setPadding(0, 13.dp(), 0, 13.dp())
                ivNext.visibility = View.GONE
                // 修改文字位置
                val params = tvName.layoutParams as RelativeLayout.LayoutParams
                // The cast requires tvName's parent to be a RelativeLayout. The rule is added to
                // the existing params, which are then reassigned so the new rule takes effect.
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                tvName.layoutParams = params

                // This color is replaced below whenever one of the selection theme checks also
                // matches.
                tvName.setTextColor("#1A1A1A".parseColor())
                tvName.typeface = Typeface.DEFAULT_BOLD
            }

            // A row counts as selected when its current layout position equals selectPosition.
            // Only the first matching theme in the else-if chain applies, and a theme outside the
            // chain gets only the icon change.
            if (selectPosition == holder.layoutPosition) {
                // The icon is shown here and hidden in the unselected branch, so in this theme a
                // recycled row never keeps the other state's visibility.
                if (AccountState.isPurpleTheme()) {
                    ivNext.show()
                }
                // The selected icon is set for every theme, even those where the icon is hidden.
                ivNext.setImageResource(R.drawable.icon_item_select)
                if (AccountState.isPurpleTheme()) {
                    tvName.setTextColor(Color.parseColor("#FF8062FF"))
                } else if (AccountState.isMonochromeTheme()){
                    tvName.setTextColor(Color.parseColor("#000000"))
                }else if (AccountState.isBlueTheme()){
                    tvName.setTextColor(Color.parseColor("#ffffff"))
                    // getViewOrNull skips the styling when the layout has no such view. The blue,
                    // green, cyan and red branches restyle item_view, while the light blue and
                    // gold branches restyle rl_container.
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.item_view)?.let { layout ->
                        layout.shapeBuilder
                            ?.setShapeSolidColor(Color.parseColor("#597CFF"))
                            ?.setShapeStrokeColor(Color.parseColor("#00000000"))
                            ?.into(layout)
                    }
                }else if (AccountState.isLightBlueTheme()){
                    tvName.setTextColor(Color.parseColor("#333333"))
                    holder.getViewOrNull<ShapeRelativeLayout>(com.cssq.ad.R.id.rl_container)?.let { layout ->
                        layout.shapeBuilder
                            ?.setShapeSolidColor(Color.parseColor("#F6F9FF"))
                            ?.setShapeStrokeColor(Color.parseColor("#759EFF"))
                            ?.into(layout)
                    }
                }else if (AccountState.isGreenTheme()){
                    tvName.setTextColor(Color.parseColor("#FFFFFF"))
                    // Only the fill is set here, so the stroke keeps whatever value the shape
                    // builder already holds.
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.item_view)?.let { layout ->
                        layout.shapeBuilder
                            ?.setShapeSolidColor(Color.parseColor("#00CB8B"))
                            ?.into(layout)
                    }
                }else if (AccountState.isCyanTheme()){
                    tvName.setTextColor(Color.parseColor("#FF191D1D"))
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.item_view)?.let { layout ->
                        layout.shapeBuilder
                            ?.setShapeSolidColor(Color.parseColor("#FF34FFEF"))
                            ?.setShapeStrokeColor(Color.parseColor("#FF34FFEF"))
                            ?.into(layout)
                    }
                }else if (AccountState.isGoldTheme()) {
                    // This lookup is cast directly instead of null-checked, so in this theme
                    // rl_container must exist and be a ShapeRelativeLayout.
                    val itemView = root.findViewById<View>(com.cssq.ad.R.id.rl_container) as ShapeRelativeLayout
                    itemView.shapeBuilder
                        ?.setShapeSolidColor("#7ad2a762".parseColor())//背景色
                        ?.setShapeStrokeColor("#ffcba059".parseColor())
                        ?.into(itemView)
                    tvName.setTextColor(Color.parseColor("#ffffff"))
                }else if (AccountState.isRedTheme()){
                    // In this theme the icon is hidden in both states, so only the text color and
                    // outline mark the selection.
                    ivNext.hide()
                    tvName.setTextColor(Color.parseColor("#FE3A3B"))
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.item_view)?.let { layout ->
                        layout.shapeBuilder
                            ?.setShapeSolidColor(Color.parseColor("#FFFFFF"))
                            ?.setShapeStrokeColor("#FE3A3B".toColorInt())
                            ?.into(layout)
                    }
                }
            } else {
                // Mirrors the selected branch: each theme resets the same properties to the
                // unselected look, which restores a recycled row that was previously selected.
                if (AccountState.isPurpleTheme()) {
                    ivNext.hide()
                }
                ivNext.setImageResource(R.drawable.icon_item_unselect)
                if (AccountState.isPurpleTheme()) {
                    tvName.setTextColor(Color.parseColor("#FF666666"))
                }else if (AccountState.isMonochromeTheme()){
                    tvName.setTextColor(Color.parseColor("#A2A3A4"))
                }else if (AccountState.isBlueTheme()){
                    tvName.setTextColor(Color.parseColor("#999999"))
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.item_view)?.let { layout ->
                        layout.shapeBuilder
                            ?.setShapeSolidColor(Color.parseColor("#ffffff"))
                            ?.setShapeStrokeColor(Color.parseColor("#E0E0E0"))
                            ?.into(layout)
                    }
                }else if (AccountState.isLightBlueTheme()){
                    tvName.setTextColor(Color.parseColor("#999999"))
                    holder.getViewOrNull<ShapeRelativeLayout>(com.cssq.ad.R.id.rl_container)?.let { layout ->
                        layout.shapeBuilder
                            ?.setShapeSolidColor(Color.parseColor("#FAFAFA"))
                            ?.setShapeStrokeColor("#FAFAFA".toColorInt())
                            ?.into(layout)
                    }
                }else if (AccountState.isGreenTheme()){
                    tvName.setTextColor(Color.parseColor("#3D3D3D"))
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.item_view)?.let { layout ->
                        layout.shapeBuilder
                            ?.setShapeSolidColor(Color.parseColor("#F5F5F5"))
                            ?.into(layout)
                    }
                }else if (AccountState.isCyanTheme()){
                    tvName.setTextColor(Color.parseColor("#ffffff"))
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.item_view)?.let { layout ->
                        layout.shapeBuilder
                            ?.setShapeSolidColor(Color.parseColor("#FF424242"))
                            ?.setShapeStrokeColor(Color.parseColor("#FF424242"))
                            ?.into(layout)
                    }
                }else if (AccountState.isGoldTheme()) {
                    // Same requirement as the selected gold branch: rl_container must be a
                    // ShapeRelativeLayout.
                    val itemView = root.findViewById<View>(com.cssq.ad.R.id.rl_container) as ShapeRelativeLayout
                    itemView.shapeBuilder
                        ?.setShapeSolidColor("#0dFFFFFF".parseColor())//背景色
                        ?.setShapeStrokeColor("#0dFFFFFF".parseColor())
                        ?.into(itemView)
                    tvName.setTextColor(Color.parseColor("#80ffffff"))
                }else if (AccountState.isRedTheme()){
                    ivNext.hide()
                    tvName.setTextColor(Color.parseColor("#828282"))
                    holder.getViewOrNull<ShapeRelativeLayout>(R.id.item_view)?.let { layout ->
                        layout.shapeBuilder
                            ?.setShapeSolidColor(Color.parseColor("#FFFFFF"))
                            ?.setShapeStrokeColor("#1A000000".toColorInt())
                            ?.into(layout)
                    }
                }
            }
        }

        // With this theme only the final row hides its divider. For example, with 5 rows, position
        // 4 is GONE and positions 0 through 3 are VISIBLE.
        if (AccountState.isLastDividerHiddenTheme()) {
            if (holder.layoutPosition == itemCount - 1) {
                // The layout must contain tv_line_divider, because the lookup result is used
                // without a null check.
                holder.itemView.findViewById<View>(R.id.tv_line_divider).visibility = View.GONE
            } else {
                holder.itemView.findViewById<View>(R.id.tv_line_divider).visibility = View.VISIBLE
            }
        }
        // This check runs after the previous one, so if both themes matched, this one decides the
        // result and only row 0 keeps a divider.
        if (AccountState.isFirstDividerOnlyTheme()) {
            if (holder.layoutPosition == 0) {
                holder.itemView.findViewById<View>(R.id.tv_line_divider).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<View>(R.id.tv_line_divider).visibility = View.GONE
            }
        }
    }
}
