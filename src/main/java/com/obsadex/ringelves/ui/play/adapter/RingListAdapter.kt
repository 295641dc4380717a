/*
 * Binds each RingListModel row of the ring list: a 1-based position number, a cover image loaded
 * with Glide, the title, and a description line whose format depends on which AccountState style
 * flag is true. The model's select flag then drives a second style-dependent pass that recolors
 * the text and toggles the number, the musicVisualizer and a marker image, and for one style
 * repaints the row container. Rows are recycled, so each style checked in the selected branch is
 * checked again in the unselected branch, which sets the same views back.
 */
package com.obsadex.ringelves.ui.play.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.allen.library.shape.ShapeConstraintLayout
import com.obsadex.ringelves.databinding.ItemRingListBinding
import com.obsadex.ringelves.extension.AccountState
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hnzm.freerbtshow.R

import unnamed.ColorUtils
import unnamed.hide
import unnamed.reset
import unnamed.show

@SuppressLint("SetTextI18n")
class RingListAdapter : BaseQuickAdapter<RingListModel, BaseDataBindingHolder<ItemRingListBinding>>(R.layout.item_ring_list) {

    /**
     * BaseQuickAdapter calls this each time a holder is bound to a position of its data list, so
     * everything set here must be set again for the next item.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemRingListBinding>, item: RingListModel) {

        // When dataBinding is null, nothing in the row is bound.
        holder.dataBinding?.apply {
            val musicItem = item.musicItem
            // layoutPosition is 0-based, so the first row shows "1" and the tenth shows "10".
            tvNum.text = (holder.layoutPosition + 1).toString()
            // Only style 1 forces the number visible here; other styles leave its visibility to
            // the layout and to the selection branches below.
            if (AccountState.isStyle1()) {
                tvNum.visibility = View.VISIBLE
            }
            // If the icon fails to load, the app logo drawable is shown instead.
            Glide.with(ivCover).load(musicItem.iconUri).error(R.drawable.icon_app_logo).into(ivCover)
            tvTitle.text = musicItem.title
            // The chain is an expression: the first true style flag picks the text, so this order
            // decides precedence, and the final else covers any style not listed.
            tvDesc.text = if (AccountState.isStyle2() || AccountState.isStyle3()) {
                // Styles 2 and 3 put duration and play count in separate views looked up by id;
                // ?.let skips either one when the layout has no such view, and the block's last
                // expression, the artist, becomes the description.
                holder.itemView.findViewById<TextView>(R.id.tvDuration)?.let { tvDuration->
                    tvDuration.text = musicItem.duration.toString() + "秒"
                }
                holder.itemView.findViewById<TextView>(R.id.tvListener)?.let { tvListener->
                    tvListener.text = musicItem.playCount.toString()
                }
                musicItem.artist
            } else if (AccountState.isStyle4()) {
                // For example, artist "A" and duration 30 give "A ｜30s".
                musicItem.artist + " ｜" + musicItem.duration + "s"
            } else if (AccountState.isStyle5()) {
                // For example, artist "B" and duration 12 give "B · 12秒".
                musicItem.artist + " · " + musicItem.duration + "秒"
            } else if (AccountState.isStyle6()) {
                " · " + musicItem.artist +"/" + musicItem.duration
            } else if (AccountState.isStyle1()){
                (if (musicItem.artist.contains("unknown")) "未知" else musicItem.artist)+" ｜"+musicItem.duration+"秒"
            } else if (AccountState.isStyle7()){
                "-" + musicItem.artist
            } else if (AccountState.isStyle8()){
                musicItem.artist + " ｜" + musicItem.duration + "s"
            } else if (AccountState.isStyle9()){
                // Differs from style 8 only in using a plain ASCII bar, giving "A | 30s".
                musicItem.artist + " | " + musicItem.duration + "s"
            } else {
                musicItem.artist + " ｜" + musicItem.duration + "秒"
            }

            // select is read on every bind, so a change to it shows only once the adapter binds
            // that row again.
            if (item.select) {
                // Every selected row shows the visualizer first; styles 13, 5 and 6 below hide it
                // again and show the marker image instead.
                musicVisualizer.show()
                if (AccountState.isStyle4()) {
                    tvTitle.setTextColor(Color.parseColor("#597CFF"))
                    tvNum.reset()
                }else if (AccountState.isStyle16() || AccountState.isStyle17()) {
                    // these styles keep their default look
                } else if (AccountState.isStyle15()) {
                    tvNum.reset()
                } else if  (AccountState.isStyle2()) {

                    tvTitle.setTextColor(Color.parseColor("#44D67A"))
                    tvDesc.setTextColor(Color.parseColor("#44D67A"))
                    tvNum.reset()
                }else if (AccountState.isStyle10()) {
                    tvTitle.setTextColor(Color.parseColor("#FA27FD"))
                } else if (AccountState.isStyle11()) {
                    tvNum.reset()
                    tvTitle.setTextColor(Color.parseColor("#AF3CFF"))
                } else if (AccountState.isStyle12()) {
                    tvTitle.setTextColor(Color.parseColor("#5B6AF9"))
                }else if (AccountState.isStyle13() || AccountState.isStyle5()) {
                    musicVisualizer.hide()
                    root.findViewById<View>(R.id.iv_ring_list_img).show()
                }else if (AccountState.isStyle14()) {
                    musicVisualizer.show()
                } else if (AccountState.isStyle6()) {
                    musicVisualizer.hide()
                    tvNum.hide()
                    tvTitle.setTextColor(ColorUtils.getColor(com.cssq.base.R.color.colorPrimary))
                    tvDesc.setTextColor(ColorUtils.getColor(com.cssq.base.R.color.colorPrimary))
                    root.findViewById<View>(R.id.iv_ring_list_img).show()
                }else if (AccountState.isStyle7()) {
                    tvTitle.setTextColor(Color.parseColor("#00CB8B"))
                    tvDesc.setTextColor(Color.parseColor("#00CB8B"))
                    tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    musicVisualizer.show()
                } else if (AccountState.isStyle8()) {
                    tvTitle.setTextColor(Color.parseColor("#FE3A3B"))
                    tvDesc.setTextColor(Color.parseColor("#252525"))
                    tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    tvNum.hide()
                    musicVisualizer.show()
                } else if (AccountState.isStyle9()) {
                    tvTitle.setTextColor(Color.parseColor("#6C2EFF"))
                    tvDesc.setTextColor(Color.parseColor("#6C2EFF"))
                    musicVisualizer.show()
                    tvNum.hide()
                    // Style 9 repaints the container's solid fill; both calls are null-safe, so
                    // nothing happens when the view has no shape builder.
                    holder.getView<ShapeConstraintLayout>(R.id.cl_container).apply {
                        shapeBuilder?.setShapeSolidColor(ColorUtils.colorOf("#6C2EFF"))?.into(this)
                    }
                }
            } else {
                // Unselected rows reset the visualizer first, then each style undoes what its
                // selected branch changed, so a recycled row that was highlighted does not keep
                // the highlight.
                musicVisualizer.reset()
                if (AccountState.isStyle4()) {
                    tvTitle.setTextColor(Color.parseColor("#888888"))
                    tvNum.show()
                }else if (AccountState.isStyle16() || AccountState.isStyle17()) {
                    // these styles keep their default look
                } else if (AccountState.isStyle15()) {
                    tvNum.show()
                } else if (AccountState.isStyle2()) {
                    tvTitle.setTextColor(Color.parseColor("#333333"))
                    tvDesc.setTextColor(Color.parseColor("#A2A3A4"))
                    tvNum.show()
                }else if (AccountState.isStyle11()) {
                    tvNum.show()
                    tvTitle.setTextColor(Color.parseColor("#333333"))
                } else if (AccountState.isStyle10()) {
                    tvTitle.setTextColor(Color.parseColor("#ffffff"))
                } else if (AccountState.isStyle12()) {
                    tvTitle.setTextColor(Color.parseColor("#000000"))
                }else if (AccountState.isStyle13() || AccountState.isStyle5()) {
                    // The marker image is shown only for selected rows of these styles, so it is
                    // hidden here.
                    musicVisualizer.hide()
                    root.findViewById<View>(R.id.iv_ring_list_img).hide()
                } else if (AccountState.isStyle14()) {
                    musicVisualizer.hide()
                } else if (AccountState.isStyle6()) {
                    musicVisualizer.hide()
                    tvNum.show()
                    tvTitle.setTextColor(Color.parseColor("#ffffff"))
                    tvDesc.setTextColor(Color.parseColor("#ffffff"))
                    root.findViewById<View>(R.id.iv_ring_list_img).hide()
                }else if (AccountState.isStyle7()) {
                    tvTitle.setTextColor(Color.parseColor("#333333"))
                    tvDesc.setTextColor(Color.parseColor("#999999"))
                    tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    musicVisualizer.hide()
                } else if (AccountState.isStyle8()) {
                    tvTitle.setTextColor(Color.parseColor("#828282"))
                    tvDesc.setTextColor(Color.parseColor("#828282"))
                    tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    tvNum.show()
                    musicVisualizer.hide()
                }else if (AccountState.isStyle9()) {
                    tvTitle.setTextColor(Color.parseColor("#818181"))
                    tvDesc.setTextColor(Color.parseColor("#818181"))
                    musicVisualizer.hide()
                    tvNum.show()
                    // Restores the unselected fill so a recycled row does not keep the selected
                    // color set above.
                    holder.getView<ShapeConstraintLayout>(R.id.cl_container).apply {
                        shapeBuilder?.setShapeSolidColor(ColorUtils.colorOf("#F5F4F6"))?.into(this)
                    }
                }
            }
        }
    }

}
