/*
 * Binds favorite ringtone rows inside an ad-mixing list adapter: convert fills a row's views from
 * a RingtoneBean, and the remaining overrides return the item and ad layouts, the ad view id and
 * ad placement numbers to BaseListAdAdapter. Each row's index comes from dataIndex of the holder's
 * layout position, so the shown number, the more-button callback and the edge spacers all use that
 * same index. AccountState style checks decide the duration suffix, which view type the cover is
 * loaded into, and whether the edge spacers are toggled.
 */
package com.obsadex.ringelves.ui.mine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.obsadex.ringelves.adapter.BaseListAdAdapter
import com.obsadex.ringelves.adapter.BaseListAdViewHolder
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.view.ShapeImageView
import com.bumptech.glide.Glide
import com.hnzm.freerbtshow.R

/**
 * Favorite-ringtone list with ad rows mixed in. moreListener receives the bean and its data index.
 */
class FavoriteRingAdapter2(activity: FragmentActivity,
                           private val moreListener: ((RingtoneBean, Int) -> Unit)) :
    BaseListAdAdapter<RingtoneBean>(activity) {
    override fun convert(baseViewHolder: BaseListAdViewHolder, itemData: RingtoneBean) {
        val ivCover = baseViewHolder.itemView.findViewById<ImageView>(R.id.ivCover)
        val tvPosition = baseViewHolder.itemView.findViewById<TextView>(R.id.tv_position)
        val tvTitle = baseViewHolder.itemView.findViewById<TextView>(R.id.tv_title)
        val tvSinger = baseViewHolder.itemView.findViewById<TextView>(R.id.tv_singer)
        val tvDuration = baseViewHolder.itemView.findViewById<TextView>(R.id.tv_duration)
        val tvDesc = baseViewHolder.itemView.findViewById<TextView>(R.id.tv_desc)
        val ivMore = baseViewHolder.itemView.findViewById<ImageView>(R.id.iv_more)
        val tvPlayCount = baseViewHolder.itemView.findViewById<TextView>(R.id.tv_play_count)

        // Numbering starts at 1, so dataIndex 0 shows "1".
        tvPosition.text = (dataIndex(baseViewHolder.layoutPosition) + 1).toString()
        tvTitle.text = itemData.musicName
        tvSinger.text = itemData.singer.toString()
        // Either of these two styles gets an "s" suffix and every other style uses 秒, so a
        // duration of 30 shows as "30s" or "30秒".
        if (AccountState.isSecondsSuffixStyle() || AccountState.isPlainCoverStyle()){
            tvDuration.text = itemData.duration.toString() + "s"
        }else{
            tvDuration.text = itemData.duration.toString() + "秒"
        }
        tvPlayCount.text = itemData.playCount.toString()
        // The index is recomputed inside the click lambda, so it reflects the holder's position at
        // click time, not at bind time. Clicks for which isFastClick returns true are dropped.
        ivMore.setOnClickListener {
            if (!AccountState.isFastClick()) {
                moreListener.invoke(itemData,dataIndex(baseViewHolder.layoutPosition))
            }
        }


        // Both branches set the description and load iconUrl with the app logo as placeholder and
        // error image. The plain-cover style targets ivCover as an ImageView, and the other styles
        // target it as a ShapeImageView.
        if (AccountState.isPlainCoverStyle()){
            baseViewHolder.itemView.findViewById<TextView>(R.id.tv_desc).text = itemData.desc
            Glide.with(ivCover).load(itemData.iconUrl).error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo).into(ivCover)
        }else{
            baseViewHolder.itemView.findViewById<TextView>(R.id.tv_desc).text = itemData.desc
            Glide.with(baseViewHolder.itemView.findViewById<ShapeImageView>(R.id.ivCover)).load(itemData.iconUrl).error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo).into(baseViewHolder.itemView.findViewById<ShapeImageView>(R.id.ivCover))
        }
        // The top spacer shows only on the first data row and the bottom spacer only on the last. Both views are nullable, so layouts without them are skipped.
        if (AccountState.isEdgeViewStyle()){
            val topView: View? = baseViewHolder.itemView.findViewById(R.id.top_view)
            topView?.visibility = if (dataIndex(baseViewHolder.layoutPosition) == 0) View.VISIBLE else View.GONE
            val bottomView: View? = baseViewHolder.itemView.findViewById(R.id.bottom_view)
            // An empty data list makes the target index -1, which no row matches, so the bottom
            // spacer stays hidden.
            bottomView?.visibility = if (dataIndex(baseViewHolder.layoutPosition) == getDataList().size - 1) View.VISIBLE else View.GONE
        }
    }

    override fun itemLayoutId() = R.layout.item_recently_ring
    override fun adLayoutId(): Int {
        return R.layout.item_channel_ad
    }

    override fun adViewId(): Int {
        return R.id.viewAd
    }
    /**
     * Ad placement values handed to BaseListAdAdapter are start 1, interval 3 and span size 3.
     */
    override fun adStartPosition() = 1
    override fun adInterval() = 3
    override val adSpanSize: Int
        get() = 3
}
