/*
 * Binds ringtone rows for a list whose base adapter also lays out ad rows, filling position,
 * title, singer, duration, play count and description from each RingtoneBean and loading its cover
 * with Glide. The ad layout, view id, interval, span and start values are only returned to
 * BaseListAdAdapter, and convert fills item rows alone. AccountState checks pick the duration
 * suffix, decide whether the more button reacts and choose which view type the cover is loaded
 * into.
 */
package com.obsadex.ringelves.ui.mine.adapter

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
 * The more-callback receives the data index; tv_position shows it counted from 1.
 */
class SongSheetAdapter2(
    activity: FragmentActivity,
    private val moreListener: (RingtoneBean, Int) -> Unit
) : BaseListAdAdapter<RingtoneBean>(activity) {

    override fun itemLayoutId(): Int = R.layout.item_recently_ring

    override fun adLayoutId(): Int = R.layout.item_channel_ad

    override fun adViewId(): Int = R.id.viewAd

    override fun adInterval(): Int = 3

    override val adSpanSize: Int
        get() = 3

    override fun adStartPosition(): Int = 1

    override fun convert(holder: BaseListAdViewHolder, item: RingtoneBean) {
        val ivCover = holder.itemView.findViewById<ImageView>(R.id.ivCover)
        val tvPosition = holder.itemView.findViewById<TextView>(R.id.tv_position)
        val tvTitle = holder.itemView.findViewById<TextView>(com.cssq.ad.R.id.tv_title)
        val tvSinger = holder.itemView.findViewById<TextView>(R.id.tv_singer)
        val tvDuration = holder.itemView.findViewById<TextView>(com.cssq.base.R.id.tv_duration)
        val tvDesc = holder.itemView.findViewById<TextView>(com.cssq.ad.R.id.tv_desc)
        val ivMore = holder.itemView.findViewById<ImageView>(com.cssq.ad.R.id.iv_more)
        val tvPlayCount = holder.itemView.findViewById<TextView>(R.id.tv_play_count)

        // The shown number is dataIndex of the layout position plus one, so the first data item
        // reads 1.
        tvPosition.text = (dataIndex(holder.layoutPosition) + 1).toString()
        tvTitle.text = item.musicName
        tvSinger.text = item.singer.toString()
        // A duration of 30 shows as "30s" in compact style and "30秒" otherwise.
        tvDuration.text = if (AccountState.isCompactStyle()) {
            "${item.duration}s"
        } else {
            "${item.duration}秒"
        }
        tvPlayCount.text = item.playCount.toString()

        ivMore.setOnClickListener {
            // While more clicks are disabled the listener stays attached but does nothing.
            if (!AccountState.isMoreClickDisabled()) {
                // Read at click time, so the index stays current after rows move.
                moreListener.invoke(item, dataIndex(holder.layoutPosition))
            }
        }

        tvDesc.text = item.desc

        // Both branches load the same URL with the app logo as placeholder and error image; the
        // other branch looks up the same ivCover id typed as ShapeImageView.
        if (AccountState.isPlainCover()) {
            Glide.with(ivCover)
                .load(item.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
        } else {
            val shapeCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
            Glide.with(shapeCover)
                .load(item.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(shapeCover)
        }
    }
}
