package com.obsadex.ringelves.ui.mine.activity

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding
import com.obsadex.ringelves.db.table.RingDownloadEntity
import com.obsadex.ringelves.db.table.RingHistoryEntity
import com.obsadex.ringelves.repository.bean.ColorRingListItemBean
import com.obsadex.ringelves.repository.bean.UsuallyBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean

// What the Mine tab's ring lists share: the title bar, the list with its empty state, the rings as
// the ring menu takes them.

fun Activity.titled(bar: IncludeTitleBarBinding, title: String) {
    bar.g.text = title
    bar.b.setOnClickListener { finish() }
}

/** Shows the adapter's rows, or "暂无数据" while it has none. */
fun RecyclerView.showList(adapter: RecyclerView.Adapter<*>) {
    layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
    (adapter as? BaseQuickAdapter<*, *>)?.setEmptyView(R.layout.view_list_empty)
}

fun ColorRingListItemBean.toRingtoneBean() =
    RingtoneBean(id, audiourl, imgurl, title, singer, duration, listencount, aword, parentBean = this).apply { isFavorite = isCollect == "1" }

fun RingHistoryEntity.toRingtoneBean() = RingtoneBean(id, uri, iconUri, title, artist, "$duration", "$size", album, parentBean = this)

fun RingDownloadEntity.toRingtoneBean() = RingtoneBean(id, uri, iconUri, title, artist, "$duration", "$playCount", album, parentBean = this)

fun UsuallyBean.toRingtoneBean() = RingtoneBean(id, audioUrl, imgUrl, title, singer, duration, listenCount, desc, parentBean = this)
