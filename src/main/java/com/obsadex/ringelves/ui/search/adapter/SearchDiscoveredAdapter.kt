/*
 * Renders a ranked list of RingtoneBean rows, each showing its one-based rank and musicName, with
 * per-rank decoration for the first three rows and a plainer look for the rest. BaseQuickAdapter
 * inflates item_search_discovered and calls convert for each row. convert finds the item's index,
 * resets the icon and rank text, then runs a style table chosen by position, where AccountState
 * checks pick the branch, and finally sets the title. AccountState is queried again on every bind.
 * setRankIcon serves only the later-row branch of the rank-image style.
 */
package com.obsadex.ringelves.ui.search.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.allen.library.shape.ShapeConstraintLayout
import com.allen.library.shape.ShapeGradientAngle
import com.obsadex.ringelves.databinding.ItemSearchDiscoveredBinding
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hnzm.freerbtshow.R
import unnamed.ColorUtils
import unnamed.DimensionUtils
import unnamed.hide
import unnamed.makeInvisible
import unnamed.setBoldStyle
import unnamed.setNormalStyle
import unnamed.show

/**
 * Holds no state of its own. The row list comes from BaseQuickAdapter's data, and each row's views
 * come through the data-binding holder for item_search_discovered.
 */
class SearchDiscoveredAdapter :
    BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemSearchDiscoveredBinding>>(R.layout.item_search_discovered) {

    /**
     * Called for every bound row, including rows that reuse a view which last showed another
     * position. A view property changed by one branch stays set on that view until some later bind
     * sets it again. The steps run in a fixed order: reset, rank text, style branch by position,
     * then title.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemSearchDiscoveredBinding>,
        item: RingtoneBean
    ) {
        // dataBinding is nullable on the holder. When it is null the whole body is skipped, title
        // included, and the row keeps what it showed before.
        holder.dataBinding?.run {
            // The rank comes from a linear search of the list, not from the holder, so each bind
            // scans data. indexOf returns the first equal element, so equal items share the first
            // one's rank. An item missing from data gives -1: its number reads "0" and it falls
            // into the later-row branch.
            val position = data.indexOf(item)
            // Baseline before branching: the icon starts hidden on every bind. Branches that never
            // show iv leave it hidden.
            iv.hide()
            // Converts the zero-based index to a one-based label: position 0 shows "1" and
            // position 9 shows "10". The badge branches below clear this text again.
            tvNo.text = (position + 1).toString()
            // Positions 0, 1 and 2 each have their own style table. Every other position,
            // including -1, goes to the else table.
            when (position) {
                0 -> {
                    // The top three entries show a rank icon instead of the number by default
                    iv.show()
                    // tvNo is hidden after its text was written, so branches that show it again
                    // display the rank without writing it.
                    tvNo.hide()
                    // A when without a subject takes the first true check. If AccountState reports
                    // more than one style, the one listed earlier wins, and the check order is not
                    // the same in all three top-row tables.
                    when {
                        // Rank-image style: a per-rank drawable stands in for the digit. Later
                        // rows get their drawable from setRankIcon.
                        AccountState.isRankSearchImageStyle() -> {
                            iv.setImageResource(R.drawable.rank_search_1)
                            tvTitle.setTextColor(ColorUtils.parseColor("#F3598F"))
                        }

                        // Medal style: a per-rank medal drawable, a dark title, and the number
                        // switched from hide to makeInvisible.
                        AccountState.isMedalIconStyle() -> {
                            iv.setImageResource(R.drawable.rank_first_icon)
                            tvNo.makeInvisible()
                            tvTitle.setTextColor(ColorUtils.parseColor("#FF1C1C1C"))
                        }

                        // Two styles share this branch on the top rows. Only the icon image
                        // changes; the title color is left as the view last had it.
                        AccountState.isSearchIconStyle() || AccountState.isPlainSearchIconStyle() -> {
                            iv.setImageResource(R.drawable.icon_search_one)
                        }

                        AccountState.isBoldTitleStyle() -> {
                            iv.setImageResource(R.drawable.icon_search_one)
                            tvTitle.setTextColor(ColorUtils.parseColor("#FFAE06"))
                            // The bold title set here is undone by setNormalStyle in this style's
                            // later-row branch. That keeps a reused view from carrying a bold
                            // title into rows 4 and below.
                            tvTitle.setBoldStyle()
                        }

                        AccountState.isBoldLightTitleStyle() -> {
                            iv.setImageResource(R.drawable.icon_search_one)
                            tvTitle.setTextColor(ColorUtils.parseColor("#F7BE57"))
                            tvTitle.setBoldStyle()
                        }

                        AccountState.isOtherRankIconStyle() -> {
                            // keeps the layout's default rank icon
                        }

                        // Cool style shows both the ic_0_cool icon and the tinted number, and also
                        // colors the title.
                        AccountState.isCoolIconStyle() -> {
                            iv.setImageResource(R.drawable.ic_0_cool)
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#ffffff"))
                            tvTitle.setTextColor(ColorUtils.parseColor("#FFAE06"))
                        }

                        // Hidden-icon style gives the icon makeInvisible and shows only the tinted
                        // number for this rank.
                        AccountState.isHiddenIconStyle() -> {
                            iv.makeInvisible()
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#F42819"))
                        }

                        AccountState.isFadedIconStyle() -> {
                            iv.makeInvisible()
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FFF42819"))
                        }

                        // On the first row, the green-title style changes only the title color and
                        // keeps the icon shown by default.
                        AccountState.isGreenTitleStyle() -> {
                            tvTitle.setTextColor(ColorUtils.parseColor("#00BE6F"))
                        }

                        // Outlined and ring badge styles share this branch: the number view
                        // becomes a colored badge, and the title takes the same color.
                        AccountState.isOutlinedBadgeStyle() || AccountState.isRingBadgeStyle() -> {
                            iv.makeInvisible()
                            tvNo.show()
                            // shapeBuilder is null-checked. Without a builder the fill is skipped,
                            // but the text is still cleared below. into(tvNo) is the step that
                            // pushes the changed builder onto the view.
                            tvNo.shapeBuilder?.let {
                                it.setShapeSolidColor(ColorUtils.parseColor("#FFAF00"))
                                it.into(tvNo)
                            }
                            // Clearing the text leaves a badge with no digit. The text is written
                            // again at the top of every bind, so a reused view gets its number
                            // back.
                            tvNo.text = null
                            tvTitle.setTextColor(ColorUtils.parseColor("#FFAF00"))
                        }

                        // Filled-badge style sets the badge fill on the top rows and a different
                        // fill on later rows. Because every branch of this style sets the fill, a
                        // reused view never keeps the fill from the other row type.
                        AccountState.isFilledBadgeStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FF2D2D"))
                            tvNo.shapeBuilder?.let {
                                it.setShapeSolidColor(ColorUtils.parseColor("#00000000"))
                                it.into(tvNo)
                            }
                        }

                        // On each of the top three rows this branch sets the same values as
                        // isTintedNumberStyle. The two styles differ only in later rows, where
                        // this one also sets the title color.
                        AccountState.isRankIconNumberStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FC018C"))
                            iv.setImageResource(R.drawable.rank_first_icon)
                        }

                        // cl_rank is looked up through root rather than a binding field. The
                        // per-rank background set here is removed in later rows by
                        // setBackgroundResource(0).
                        AccountState.isRankBackgroundStyle() -> {
                            root.findViewById<View>(R.id.cl_rank)
                                .setBackgroundResource(R.drawable.shape_first)
                            iv.setImageResource(R.drawable.rank_first_icon)
                        }

                        AccountState.isWhiteTitleStyle() -> {
                            tvNo.show()
                            tvTitle.setTextColor(ColorUtils.parseColor("#FFAE06"))
                        }

                        // Gradient style: the row container gets a left-to-right gradient with a
                        // per-rank start color, a shared end color and 12dp corners converted to
                        // pixels.
                        AccountState.isGradientBackgroundStyle() -> {
                            iv.setImageResource(R.drawable.rank_first_icon)
                            // cl_search_bg is a ShapeConstraintLayout. If its shapeBuilder is
                            // null, the safe-call chain skips every setter and into as well.
                            val layout = holder.itemView.findViewById<ShapeConstraintLayout>(R.id.cl_search_bg)
                            layout.shapeBuilder
                                ?.setShapeGradientStartColor(Color.parseColor("#FFF6EA"))
                                ?.setShapeGradientEndColor(Color.parseColor("#FFFFFF"))
                                ?.setShapeGradientAngle(ShapeGradientAngle.LEFT_RIGHT)
                                ?.setShapeCornersRadius(DimensionUtils.dp2px(12f))
                                ?.into(layout)
                        }

                        AccountState.isTintedNumberStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FC018C"))
                            iv.setImageResource(R.drawable.rank_first_icon)
                        }

                        // Only this style makes iv_music_hot visible, and only on the top three
                        // rows. Its later-row branch sets it GONE, and no other style touches that
                        // view.
                        AccountState.isHotIconStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FF0000"))
                            tvTitle.setTextColor(ColorUtils.parseColor("#FFFFFF"))
                            holder.itemView.findViewById<View>(R.id.iv_music_hot).visibility = View.VISIBLE
                        }

                        AccountState.isPlainNumberStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FF0000"))
                        }

                        AccountState.isPrimaryNumberStyle() -> {
                            tvNo.show()
                            // The number color comes from the colorPrimary resource of the base
                            // module instead of a literal.
                            tvNo.setTextColor(ColorUtils.getColor(com.cssq.base.R.color.colorPrimary))
                        }

                        AccountState.isRedNumberStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FFFF0000"))
                        }

                        // Unlike the search-icon branch, this one shows iv explicitly and makes
                        // the number invisible instead of leaving it hidden.
                        AccountState.isNumberlessSearchIconStyle() -> {
                            iv.setImageResource(R.drawable.icon_search_one)
                            iv.show()
                            tvNo.makeInvisible()
                        }

                        else -> {
                            // Any unmatched style lands here, including isOrangeTitleStyle, which
                            // only the third-row table checks. It gets a title color and keeps the
                            // default shown icon and hidden number.
                            tvTitle.setTextColor(ColorUtils.parseColor("#FFAE06"))
                        }
                    }
                }

                // Second row: the same defaults as the first row, with second-rank drawables and
                // colors.
                1 -> {
                    iv.show()
                    tvNo.hide()
                    when {
                        AccountState.isRankSearchImageStyle() -> {
                            iv.setImageResource(R.drawable.rank_search_2)
                            tvTitle.setTextColor(ColorUtils.parseColor("#1C1C1C"))
                        }

                        // Here isRedNumberStyle is checked before isMedalIconStyle, which is the
                        // reverse of the first-row order. The difference matters only if both
                        // checks are true.
                        AccountState.isRedNumberStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FFFF0000"))
                        }

                        // Medal branch for rank two: rank_second_icon, with the number made
                        // invisible.
                        AccountState.isMedalIconStyle() -> {
                            iv.setImageResource(R.drawable.rank_second_icon)
                            tvNo.makeInvisible()
                            tvTitle.setTextColor(ColorUtils.parseColor("#FF1C1C1C"))
                        }

                        AccountState.isSearchIconStyle() || AccountState.isPlainSearchIconStyle() -> {
                            iv.setImageResource(R.drawable.icon_search_two)
                        }

                        AccountState.isBoldTitleStyle() -> {
                            iv.setImageResource(R.drawable.icon_search_two)
                            tvTitle.setTextColor(ColorUtils.parseColor("#9491B6"))
                            tvTitle.setBoldStyle()
                        }

                        AccountState.isBoldLightTitleStyle() -> {
                            iv.setImageResource(R.drawable.icon_search_two)
                            tvTitle.setTextColor(ColorUtils.parseColor("#E0EAEC"))
                            tvTitle.setBoldStyle()
                        }

                        AccountState.isOtherRankIconStyle() -> {
                            // keeps the layout's default rank icon
                        }

                        AccountState.isCoolIconStyle() -> {
                            iv.setImageResource(R.drawable.ic_1_cool)
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#ffffff"))
                            tvTitle.setTextColor(ColorUtils.parseColor("#9491B6"))
                        }

                        AccountState.isHiddenIconStyle() -> {
                            iv.makeInvisible()
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#F26021"))
                        }

                        AccountState.isFadedIconStyle() -> {
                            iv.makeInvisible()
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FFF26021"))
                        }

                        AccountState.isGreenTitleStyle() -> {
                            // keeps the layout's default rank icon
                        }

                        AccountState.isOutlinedBadgeStyle() || AccountState.isRingBadgeStyle() -> {
                            iv.makeInvisible()
                            tvNo.show()
                            tvNo.shapeBuilder?.let {
                                it.setShapeSolidColor(ColorUtils.parseColor("#9490B7"))
                                it.into(tvNo)
                            }
                            tvNo.text = null
                            tvTitle.setTextColor(ColorUtils.parseColor("#9490B7"))
                        }

                        AccountState.isFilledBadgeStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FFA800"))
                            tvNo.shapeBuilder?.let {
                                it.setShapeSolidColor(ColorUtils.parseColor("#00000000"))
                                it.into(tvNo)
                            }
                        }

                        AccountState.isRankIconNumberStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#F34E2B"))
                            iv.setImageResource(R.drawable.rank_second_icon)
                        }

                        AccountState.isRankBackgroundStyle() -> {
                            root.findViewById<View>(R.id.cl_rank)
                                .setBackgroundResource(R.drawable.shape_second)
                            iv.setImageResource(R.drawable.rank_second_icon)
                        }

                        AccountState.isWhiteTitleStyle() -> {
                            tvNo.show()
                            tvTitle.setTextColor(ColorUtils.parseColor("#9491B6"))
                        }

                        AccountState.isGradientBackgroundStyle() -> {
                            iv.setImageResource(R.drawable.rank_second_icon)
                            val layout = holder.itemView.findViewById<ShapeConstraintLayout>(R.id.cl_search_bg)
                            layout.shapeBuilder
                                ?.setShapeGradientStartColor(Color.parseColor("#EFF5FF"))
                                ?.setShapeGradientEndColor(Color.parseColor("#FFFFFF"))
                                ?.setShapeGradientAngle(ShapeGradientAngle.LEFT_RIGHT)
                                ?.setShapeCornersRadius(DimensionUtils.dp2px(12f))
                                ?.into(layout)
                        }

                        AccountState.isTintedNumberStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#F34E2B"))
                            iv.setImageResource(R.drawable.rank_second_icon)
                        }

                        AccountState.isHotIconStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FF0000"))
                            tvTitle.setTextColor(ColorUtils.parseColor("#FFFFFF"))
                            holder.itemView.findViewById<View>(R.id.iv_music_hot).visibility = View.VISIBLE
                        }

                        AccountState.isPlainNumberStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FF0000"))
                        }

                        AccountState.isPrimaryNumberStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.getColor(com.cssq.base.R.color.colorPrimary))
                        }

                        AccountState.isNumberlessSearchIconStyle() -> {
                            iv.setImageResource(R.drawable.icon_search_two)
                            iv.show()
                            tvNo.makeInvisible()
                        }

                        else -> {
                            tvTitle.setTextColor(ColorUtils.parseColor("#9491B6"))
                        }
                    }
                }

                // Third row: besides the styles shared with the first two rows, this table alone
                // checks isOrangeTitleStyle.
                2 -> {
                    iv.show()
                    tvNo.hide()
                    when {
                        AccountState.isRankSearchImageStyle() -> {
                            iv.setImageResource(R.drawable.rank_search_3)
                            tvTitle.setTextColor(ColorUtils.parseColor("#1C1C1C"))
                        }

                        AccountState.isRedNumberStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FFFF0000"))
                        }

                        AccountState.isMedalIconStyle() -> {
                            iv.setImageResource(R.drawable.rank_third_icon)
                            tvNo.makeInvisible()
                            tvTitle.setTextColor(ColorUtils.parseColor("#FF1C1C1C"))
                        }

                        AccountState.isSearchIconStyle() || AccountState.isPlainSearchIconStyle() -> {
                            iv.setImageResource(R.drawable.icon_search_three)
                        }

                        AccountState.isBoldTitleStyle() -> {
                            iv.setImageResource(R.drawable.icon_search_three)
                            tvTitle.setTextColor(ColorUtils.parseColor("#FE873C"))
                            tvTitle.setBoldStyle()
                        }

                        AccountState.isBoldLightTitleStyle() -> {
                            iv.setImageResource(R.drawable.icon_search_three)
                            tvTitle.setTextColor(ColorUtils.parseColor("#EFAC6E"))
                            tvTitle.setBoldStyle()
                        }

                        AccountState.isOtherRankIconStyle() -> {
                            // keeps the layout's default rank icon
                        }

                        // Hidden is checked before Cool here, the reverse of the first two tables.
                        // This only matters when both checks are true.
                        AccountState.isHiddenIconStyle() -> {
                            iv.makeInvisible()
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FA9003"))
                        }

                        AccountState.isCoolIconStyle() -> {
                            iv.setImageResource(R.drawable.ic_2_cool)
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#ffffff"))
                            tvTitle.setTextColor(ColorUtils.parseColor("#D28570"))
                        }

                        AccountState.isGreenTitleStyle() -> {
                            // keeps the layout's default rank icon
                        }

                        AccountState.isOutlinedBadgeStyle() || AccountState.isRingBadgeStyle() -> {
                            iv.makeInvisible()
                            tvNo.show()
                            tvNo.shapeBuilder?.let {
                                it.setShapeSolidColor(ColorUtils.parseColor("#D28570"))
                                it.into(tvNo)
                            }
                            tvNo.text = null
                            tvTitle.setTextColor(ColorUtils.parseColor("#D28570"))
                        }

                        AccountState.isFilledBadgeStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#008CFF"))
                            tvNo.shapeBuilder?.let {
                                it.setShapeSolidColor(ColorUtils.parseColor("#00000000"))
                                it.into(tvNo)
                            }
                        }

                        AccountState.isRankIconNumberStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FF9502"))
                            iv.setImageResource(R.drawable.rank_third_icon)
                        }

                        AccountState.isRankBackgroundStyle() -> {
                            root.findViewById<View>(R.id.cl_rank)
                                .setBackgroundResource(R.drawable.shape_third)
                            iv.setImageResource(R.drawable.rank_third_icon)
                        }

                        // The faded-icon check sits after the background styles in this table. It
                        // comes right after the hidden-icon check in the first two tables.
                        AccountState.isFadedIconStyle() -> {
                            iv.makeInvisible()
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FFFA9003"))
                        }

                        AccountState.isWhiteTitleStyle() -> {
                            tvNo.show()
                            tvTitle.setTextColor(ColorUtils.parseColor("#D28570"))
                        }

                        AccountState.isHotIconStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FF0000"))
                            tvTitle.setTextColor(ColorUtils.parseColor("#FFFFFF"))
                            holder.itemView.findViewById<View>(R.id.iv_music_hot).visibility = View.VISIBLE
                        }

                        // This is the only row where isOrangeTitleStyle has its own branch. Its
                        // title color is the same one the bold-title branch sets on this row.
                        AccountState.isOrangeTitleStyle() -> {
                            tvTitle.setTextColor(ColorUtils.parseColor("#FE873C"))
                        }

                        AccountState.isGradientBackgroundStyle() -> {
                            iv.setImageResource(R.drawable.rank_third_icon)
                            val layout = holder.itemView.findViewById<ShapeConstraintLayout>(R.id.cl_search_bg)
                            layout.shapeBuilder
                                ?.setShapeGradientStartColor(Color.parseColor("#FFF6EF"))
                                ?.setShapeGradientEndColor(Color.parseColor("#FFFFFF"))
                                ?.setShapeGradientAngle(ShapeGradientAngle.LEFT_RIGHT)
                                ?.setShapeCornersRadius(DimensionUtils.dp2px(12f))
                                ?.into(layout)
                        }

                        AccountState.isTintedNumberStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FF9502"))
                            iv.setImageResource(R.drawable.rank_third_icon)
                        }

                        AccountState.isPlainNumberStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FF0000"))
                        }

                        AccountState.isPrimaryNumberStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.getColor(com.cssq.base.R.color.colorPrimary))
                        }

                        AccountState.isNumberlessSearchIconStyle() -> {
                            iv.setImageResource(R.drawable.icon_search_three)
                            iv.show()
                            tvNo.makeInvisible()
                        }

                        else -> {
                            tvTitle.setTextColor(ColorUtils.parseColor("#D28570"))
                        }
                    }
                }

                else -> {
                    // Every branch here is chosen by style only and applies the same settings to
                    // each later row.
                    when {
                        // Later rows of the rank-image style show a numbered drawable and make the
                        // digit invisible. setRankIcon covers positions 3 to 9 only.
                        AccountState.isRankSearchImageStyle() -> {
                            iv.show()
                            tvNo.makeInvisible()
                            setRankIcon(iv, position)
                            tvTitle.setTextColor(ColorUtils.parseColor("#1C1C1C"))
                        }

                        // Medal later rows hide the icon and show a muted digit, undoing the
                        // top-row makeInvisible.
                        AccountState.isMedalIconStyle() -> {
                            iv.hide()
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FFB5B5B5"))
                            tvTitle.setTextColor(ColorUtils.parseColor("#FF1C1C1C"))
                        }

                        // Later rows of this style show both the rank_other_icon image and the
                        // digit.
                        AccountState.isOtherRankIconStyle() -> {
                            iv.show()
                            tvNo.show()
                            iv.setImageResource(R.drawable.rank_other_icon)
                        }

                        // Green-title later rows hide the icon, show the digit and set a plain
                        // title color. The first row sets its own title color, and rows two and
                        // three leave the title untouched.
                        AccountState.isGreenTitleStyle() -> {
                            iv.hide()
                            tvNo.show()
                            tvTitle.setTextColor(ColorUtils.parseColor("#000000"))
                        }

                        AccountState.isOutlinedBadgeStyle() || AccountState.isRingBadgeStyle() -> {
                            iv.makeInvisible()
                            tvNo.show()
                            tvNo.shapeBuilder?.let {
                                it.setShapeSolidColor(ColorUtils.parseColor("#E6E6E6"))
                                it.into(tvNo)
                            }
                            tvNo.text = null
                            tvTitle.setTextColor(ColorUtils.parseColor("#525254"))
                        }

                        AccountState.isFilledBadgeStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#999999"))
                            tvNo.shapeBuilder?.let {
                                it.setShapeSolidColor(ColorUtils.parseColor("#D8D8D8"))
                                it.into(tvNo)
                            }
                        }

                        // Only the title color is set here. iv stays hidden from the reset, and
                        // tvNo is neither shown nor hidden, so it keeps whatever visibility the
                        // view's previous bind left.
                        AccountState.isWhiteTitleStyle() -> {
                            tvTitle.setTextColor(ColorUtils.parseColor("#FFFFFF"))
                        }

                        AccountState.isHotIconStyle() -> {
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#808080"))
                            tvTitle.setTextColor(ColorUtils.parseColor("#FFFFFF"))
                            // This pairs with the top-row branches of the hot-icon style, which
                            // set the same view VISIBLE.
                            holder.itemView.findViewById<View>(R.id.iv_music_hot).visibility = View.GONE
                        }

                        AccountState.isTintedNumberStyle() -> {
                            iv.hide()
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#757575"))
                        }

                        // These three reset what their top-three branches set on a recycled view:
                        // the number's tint, the rank background and the gradient.
                        AccountState.isRankIconNumberStyle() -> {
                            iv.hide()
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#999999"))
                            tvTitle.setTextColor(ColorUtils.parseColor("#525254"))
                        }

                        AccountState.isRankBackgroundStyle() -> {
                            // Resource id 0 removes the background drawable, undoing the per-rank
                            // shape set on the top three rows.
                            root.findViewById<View>(R.id.cl_rank).setBackgroundResource(0)
                            iv.hide()
                            tvNo.show()
                            tvTitle.setTextColor(ColorUtils.parseColor("#525254"))
                        }

                        AccountState.isGradientBackgroundStyle() -> {
                            iv.hide()
                            tvNo.show()
                            val layout = holder.itemView.findViewById<ShapeConstraintLayout>(R.id.cl_search_bg)
                            // Both gradient ends get one value, so the row shows no gradient. The
                            // angle and corner radius are not changed here.
                            layout.shapeBuilder
                                ?.setShapeGradientStartColor(Color.parseColor("#FFFFFF"))
                                ?.setShapeGradientEndColor(Color.parseColor("#FFFFFF"))
                                ?.into(layout)
                            tvTitle.setTextColor(ColorUtils.parseColor("#525254"))
                        }

                        AccountState.isCoolIconStyle() -> {
                            iv.hide()
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#000000"))
                            tvTitle.setTextColor(ColorUtils.parseColor("#000000"))
                        }

                        AccountState.isSearchIconStyle() -> {
                            iv.hide()
                            tvNo.show()
                            tvTitle.setTextColor(ColorUtils.parseColor("#000000"))
                        }

                        AccountState.isBoldTitleStyle() -> {
                            iv.hide()
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#3C3939"))
                            tvTitle.setTextColor(ColorUtils.parseColor("#525254"))
                            // setNormalStyle undoes the bold title set by this style's top-row
                            // branches.
                            tvTitle.setNormalStyle()
                        }

                        AccountState.isBoldLightTitleStyle() -> {
                            iv.hide()
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FFFFFF"))
                            tvTitle.setTextColor(ColorUtils.parseColor("#FFFFFF"))
                            // This style's later rows use one shared color for both the number and
                            // the title, and also reset the bold title.
                            tvTitle.setNormalStyle()
                        }

                        AccountState.isHiddenIconStyle() -> {
                            iv.makeInvisible()
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#767676"))
                        }

                        AccountState.isFadedIconStyle() -> {
                            iv.makeInvisible()
                            tvNo.show()
                            tvNo.setTextColor(ColorUtils.parseColor("#FF767676"))
                        }

                        // These two styles only make the number visible in later rows. No color is
                        // set for it here.
                        AccountState.isPlainNumberStyle() || AccountState.isPrimaryNumberStyle() -> {
                            tvNo.show()
                        }

                        // isPlainSearchIconStyle shares its top-row branch with isSearchIconStyle,
                        // but the two split here. isSearchIconStyle is matched earlier, hides iv
                        // and sets the title color. This style makes iv invisible and leaves the
                        // title alone.
                        AccountState.isPlainSearchIconStyle() -> {
                            iv.makeInvisible()
                            tvNo.show()
                        }

                        // Red-number later rows make the icon invisible, show the number with its
                        // existing color and mute the title.
                        AccountState.isRedNumberStyle() -> {
                            iv.makeInvisible()
                            tvNo.show()
                            tvTitle.setTextColor(ColorUtils.parseColor("#FF8C8C8C"))
                        }

                        // The numberless-search-icon style makes iv invisible in later rows and
                        // shows the digit again, which its top-row branches made invisible.
                        AccountState.isNumberlessSearchIconStyle() -> {
                            iv.makeInvisible()
                            tvNo.show()
                        }

                        else -> {
                            // Default later-row look for any unmatched style: no icon, the number
                            // visible and one title color.
                            iv.hide()
                            tvNo.show()
                            tvTitle.setTextColor(ColorUtils.parseColor("#525254"))
                        }
                    }
                }
            }
            // The title is written after every branch, so no style can skip it. musicName is the
            // only field of the item this adapter reads.
            tvTitle.text = item.musicName
        }
    }

    /**
     * Maps a later-row index to the drawable numbered one above it, matching the shown rank:
     * position 3 gives rank_search_4 and position 9 gives rank_search_10.
     */
    private fun setRankIcon(iv: ImageView, position: Int) {
        // Positions outside 3 to 9 match no case, so iv keeps whatever drawable it already had.
        when (position) {
            3 -> iv.setImageResource(R.drawable.rank_search_4)
            4 -> iv.setImageResource(R.drawable.rank_search_5)
            5 -> iv.setImageResource(R.drawable.rank_search_6)
            6 -> iv.setImageResource(R.drawable.rank_search_7)
            7 -> iv.setImageResource(R.drawable.rank_search_8)
            8 -> iv.setImageResource(R.drawable.rank_search_9)
            9 -> iv.setImageResource(R.drawable.rank_search_10)
        }
    }

}
