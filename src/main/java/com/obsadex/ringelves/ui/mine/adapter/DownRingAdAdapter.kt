/*
 * Lists downloaded rings in a BaseListAdAdapter, which mixes ad rows into the data rows, each with
 * its own layout. The overrides supply the ad layout, the ad container id, an interval of 3, a
 * span size of 3 and a start position of 1, which the base class uses when placing ads. convert
 * fills each ring row from a RingDownloadEntity. The more button passes the item and its data
 * position to the constructor's moreListener.
 */
package com.obsadex.ringelves.ui.mine.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.adapter.BaseListAdAdapter
import com.obsadex.ringelves.adapter.BaseListAdViewHolder
import com.obsadex.ringelves.db.table.RingDownloadEntity
import com.bumptech.glide.Glide
import com.hnzm.freerbtshow.R

class DownRingAdAdapter(activity: FragmentActivity, private val moreListener: (item: RingDownloadEntity,position: Int) -> Unit) :
    BaseListAdAdapter<RingDownloadEntity>(activity) {


    override fun itemLayoutId(): Int = R.layout.item_recently_ring

    override fun adLayoutId(): Int = R.layout.item_channel_ad

    override fun adViewId(): Int = R.id.viewAd

    override fun adInterval(): Int = 3

    override val adSpanSize: Int
        get() = 3

    override fun adStartPosition(): Int =  1

    override fun convert(holder: BaseListAdViewHolder, item: RingDownloadEntity) {
        val ivCover = holder.itemView.findViewById<ImageView>(R.id.ivCover)
        val tvPlayCount = holder.itemView.findViewById<TextView>(R.id.tv_play_count)
        val tvPosition = holder.itemView.findViewById<TextView>(R.id.tv_position)
        val tvTitle = holder.itemView.findViewById<TextView>(com.cssq.ad.R.id.tv_title)
        val tvSinger = holder.itemView.findViewById<TextView>(R.id.tv_singer)
        val tvDuration = holder.itemView.findViewById<TextView>(com.cssq.base.R.id.tv_duration)
        val tvDesc = holder.itemView.findViewById<TextView>(com.cssq.ad.R.id.tv_desc)
        val ivMore = holder.itemView.findViewById<ImageView>(com.cssq.ad.R.id.iv_more)

        Glide.with(ivCover)
            .load(item.iconUri)
            .error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo)
            .into(ivCover)

        tvPlayCount.text = item.playCount.toString()
        // Layout positions also count ad rows, so dataIndex converts the position before one is
        // added to give a 1-based rank.
        tvPosition.text = "${dataIndex(holder.layoutPosition) + 1}"
        tvTitle.text = item.title
        tvSinger.text = item.artist.toString()
        tvDuration.text = "${item.duration}s"
        // The description is cleared on every bind so recycled rows show no leftover text.
        tvDesc.text = ""

        ivMore.setOnClickListener {
            // The position is read when the click happens, not at bind time, so it reflects any
            // moves since the row was bound.
            moreListener.invoke(item,dataIndex(holder.layoutPosition))
        }
    }
}
