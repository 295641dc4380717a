/*
 * Fills song rows for a search-style list built on BaseListAdAdapter, which mixes ad rows into the
 * items using the layout, start position, interval and span values declared here. Each row shows
 * an index, title, singer, duration with a unit suffix, play count, description and cover, and the
 * more button reports the song with its layout position minus one.
 */
package com.obsadex.ringelves.ui.ranking.adapter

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

class SearchRingAdapter2(
    activity: FragmentActivity,
    private var rankType: Int?,
    private val moreListener: (RingtoneBean, Int) -> Unit
) : BaseListAdAdapter<RingtoneBean>(activity) {
    override fun itemLayoutId(): Int {
        return R.layout.item_recently_ring
    }

    override fun adLayoutId(): Int {
        return R.layout.item_channel_ad
    }

    override fun adViewId(): Int {
        return R.id.viewAd
    }

    /**
     * Start position and interval handed to BaseListAdAdapter for placing ad rows among the songs.
     */
    override fun adStartPosition(): Int {
        return 1
    }

    override fun adInterval(): Int {
        return 3
    }

    override val adSpanSize: Int
        get() = 3


    override fun convert(
        holder: BaseListAdViewHolder,
        item: RingtoneBean
    ) {

        val tvPosition = holder.itemView.findViewById<TextView>(R.id.tv_position)
        val tvTitle = holder.itemView.findViewById<TextView>(com.cssq.ad.R.id.tv_title)
        val tvSinger = holder.itemView.findViewById<TextView>(R.id.tv_singer)
        val tvDuration = holder.itemView.findViewById<TextView>(com.cssq.base.R.id.tv_duration)
        val tvDesc = holder.itemView.findViewById<TextView>(com.cssq.ad.R.id.tv_desc)
        val ivMore = holder.itemView.findViewById<ImageView>(com.cssq.ad.R.id.iv_more)
        val tvPlayCount = holder.itemView.findViewById<TextView>(R.id.tv_play_count)

        // With isPositionFromOne the row at layout position 0 shows 1; otherwise it shows 0.
        tvPosition.text =
            if (AccountState.isPositionFromOne()) (holder.layoutPosition + 1).toString() else holder.layoutPosition.toString()
        tvTitle.text = item.musicName
        tvSinger.text = item.singer.toString()
        // The unit character appended to the duration is chosen by isEnglishUnit.
        tvDuration.text = if(AccountState.isEnglishUnit()){
            item.duration.toString() + 115.toChar()
        }else{
            item.duration.toString() + 31186.toChar()
        }
        tvPlayCount.text = item.playCount.toString()

        //         更多操作
        ivMore.setOnClickListener {
            // Reports one less than the layout position, so the row at layout position 4 passes 3.
            moreListener(item, holder.layoutPosition - 1)
        }

        tvDesc.text = item.desc
        val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
        Glide.with(ivCover)
            .load(item.iconUrl)
            .error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo)
            .into(ivCover)
        holder.itemView.findViewById<TextView>(com.cssq.ad.R.id.tv_desc)?.text = item.desc
    }
}
