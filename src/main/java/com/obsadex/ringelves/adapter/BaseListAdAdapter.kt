package com.obsadex.ringelves.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cssq.base.base.AdBaseActivity

class BaseListAdViewHolder(view: View) : RecyclerView.ViewHolder(view)

/**
 * A list of data rows (itemLayoutId) joined by ad rows (adLayoutId): one after the
 * adStartPosition()-th data row, then one after every adInterval() more. An ad row's adViewId()
 * container gets a feed ad from the activity; in a grid it spans adSpanSize columns.
 */
abstract class BaseListAdAdapter<T>(private val activity: FragmentActivity) :
    RecyclerView.Adapter<BaseListAdViewHolder>() {

    private val dataList = mutableListOf<T>()
    private var itemClick: ((T, Int) -> Unit)? = null

    abstract fun itemLayoutId(): Int
    abstract fun adLayoutId(): Int
    abstract fun adViewId(): Int
    open fun adStartPosition(): Int = 1
    open fun adInterval(): Int = 3
    open val adSpanSize: Int get() = 1

    abstract fun convert(holder: BaseListAdViewHolder, item: T)

    fun getDataList(): List<T> = dataList

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<T>?) {
        dataList.clear()
        list?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    /** A tap on a data row gives its item and data index. */
    fun setOnItemClickListener(listener: (T, Int) -> Unit) {
        itemClick = listener
    }

    fun isAd(position: Int) = position >= adStartPosition() && (position - adStartPosition()) % (adInterval() + 1) == 0

    /** The data index of the row at a list position: the position less the ad rows above it. */
    fun dataIndex(position: Int) =
        position - if (position < adStartPosition()) 0 else (position - adStartPosition()) / (adInterval() + 1) + 1

    override fun getItemCount() =
        dataList.size + if (dataList.size < adStartPosition()) 0 else (dataList.size - adStartPosition()) / adInterval() + 1

    override fun getItemViewType(position: Int) = if (isAd(position)) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseListAdViewHolder(
        LayoutInflater.from(parent.context).inflate(if (viewType == 1) adLayoutId() else itemLayoutId(), parent, false)
    )

    override fun onBindViewHolder(holder: BaseListAdViewHolder, position: Int) {
        if (isAd(position)) {
            (activity as? AdBaseActivity<*, *>)?.adStartFeed(holder.itemView.findViewById(adViewId()))
            return
        }
        val item = dataList[dataIndex(position)]
        convert(holder, item)
        holder.itemView.setOnClickListener { itemClick?.invoke(item, dataIndex(holder.layoutPosition)) }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        (recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = if (isAd(position)) adSpanSize else 1
        }
    }
}
