/*
 * Binds each ranking category row: its title, a nested song list built from the category's raw
 * entries, and click handling that varies with the AccountState style flags. In convert the raw
 * list is mapped once into RingtoneBean values, and that one list feeds both the nested adapter
 * and the callbacks, so positions reported by the nested list index into it. Style checks run in
 * order top-rank, special, ads, then ranking-icon, and the last can undo the ad visibility set
 * before it. Feed ads are requested through the hosting AdBaseActivity.
 */
package com.obsadex.ringelves.ui.ranking.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.databinding.ItemRankingTypeBinding
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.repository.bean.RinkingListBean
import com.obsadex.ringelves.ui.classify.RankDetailActivity
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.ranking.RankingListActivity
import com.obsadex.ringelves.ui.ranking.TopRankingListActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.ProjectConfig
import com.cssq.tools.util.clickDelay
import com.hnzm.freerbtshow.R
import unnamed.gone
import unnamed.show

/**
 * moreListener receives the row's whole mapped song list plus the tapped song and its position;
 * itemListener receives the list and the tapped index.
 */
class RankingTypeAdapter(
    val moreListener: (List<RingtoneBean>, RingtoneBean, Int) -> Unit,
    private val itemListener: (List<RingtoneBean>, Int) -> Unit
) : BaseQuickAdapter<RinkingListBean, BaseDataBindingHolder<ItemRankingTypeBinding>>(
    R.layout.item_ranking_type
) {


    /**
     * 根据位置设置排行榜封面
     *
     * @param position: 条目位置
     * @param imageView: 要设置封面的ImageView
     */
    private fun setRankCoverImage(position: Int, imageView: ImageView) {

        // Positions 0 to 4 each get their own cover; any later row, for example position 7, falls
        // back to the first cover.
        when (position) {
            0 -> imageView.setImageResource(R.drawable.ic_rank_cover0)
            1 -> imageView.setImageResource(R.drawable.ic_rank_cover1)
            2 -> imageView.setImageResource(R.drawable.ic_rank_cover2)
            3 -> imageView.setImageResource(R.drawable.ic_rank_cover3)
            4 -> imageView.setImageResource(R.drawable.ic_rank_cover4)
            else -> imageView.setImageResource(R.drawable.ic_rank_cover0)
        }

    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemRankingTypeBinding>,
        item: RinkingListBean
    ) {
        // A null inner list yields an empty list and each null field becomes an empty string;
        // every song is marked as collected and keeps a reference to its category.
        val moreBeanList = item.list?.map {
            RingtoneBean(
                id = it.id ?: "",
                url = it.audiourl ?: "",
                iconUrl = it.imgurl ?: "",
                musicName = it.title ?: "",
                singer = it.singer ?: "",
                duration = it.duration ?: "",
                playCount = it.listencount ?: "",
                desc = it.aword ?: "",
                isCollection = true,
                parentBean = item
            )
        } ?: emptyList()

        holder.dataBinding?.let { binding ->
            binding.f.text = item.type_name
            binding.d.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                // The nested adapter only passes the song and its position, so this wrapper adds
                // the row's full list before calling out.
                val adapter = RankingMusicAdapter(moreListener = { ring, adapterPosition ->
                    moreListener(moreBeanList, ring, adapterPosition)
                })
                // In top-rank or special style a song tap opens the whole ranking page instead of
                // handing the song to itemListener.
                adapter.setOnItemClickListener { _, _, position ->
                    if (AccountState.isTopRankStyle() || AccountState.isSpecialStyle()) {
                        TopRankingListActivity.startActivity(
                            recyclerView.context,
                            item.type,
                            item.type_name ?: ""
                        )
                    } else {
                        itemListener(moreBeanList, position)
                    }


                }
                recyclerView.adapter = adapter
                adapter.setList(moreBeanList)
            }

            // Does nothing in ranking-icon style; that style wires its own click on sll_item
            // further down.
            binding.c.setOnClickListener {

                //原始样式
                if (!AccountState.isRankingIconStyle()){
                    //置顶样式/专辑样式
                    if (AccountState.isTopRankStyle() || AccountState.isSpecialStyle()) {

                        TopRankingListActivity.startActivity(context, item.type, item.type_name ?: "")

                    } else {
                        RankingListActivity.startActivity(context, item.type, item.type_name ?: "")
                    }
                }

            }

            //设置排行榜封面（如果设置了置顶风格）
            if (AccountState.isTopRankStyle()) {
                val imageView = binding.root.findViewById<ImageView>(R.id.iv_cover)
                imageView.clickDelay {
                    TopRankingListActivity.startActivity(context, item.type, item.type_name ?: "")
                }
                // Uses the outer layout position, so the first five category rows get distinct
                // covers.
                setRankCoverImage(holder.layoutPosition,imageView)
            } else if (AccountState.isSpecialStyle()) {

                //专辑样式相互间距去掉，设置特殊的间距
                val topView = binding.root.findViewById<View>(R.id.top_view)
                val bottomView = binding.root.findViewById<View>(R.id.bottom_view)
                // With a single row, position 0 is also the last, but this first branch wins: only
                // the top spacer shows.
                if (holder.layoutPosition == 0) {
                    topView?.show()
                    bottomView?.gone()
                } else if (holder.layoutPosition == data.size - 1) {
                    topView?.gone()
                    bottomView?.show()
                } else {
                    topView?.gone()
                    bottomView?.gone()
                }
            }
            if (ProjectConfig.removeAdFeed) {
                binding.a.gone()
            } else {
                // True for odd positions 1, 3, 5 and so on; in top-rank style only position 1
                // starts a feed, and special style makes no change in this branch.
                if ((holder.layoutPosition + 1) % 2 == 0) {
                    if (AccountState.isTopRankStyle()) {
                        if (holder.layoutPosition == 1) {
                            // Rows are recycled, so earlier content is cleared before a new feed
                            // is started; the cast requires the host context to be an
                            // AdBaseActivity.
                            binding.b.removeAllViews()
                            binding.a.show()
                            (context as AdBaseActivity<*,*>).adStartFeed(binding.b)
                        } else {
                            binding.a.gone()
                        }
                    } else if (!AccountState.isSpecialStyle()) {
                        binding.b.removeAllViews()
                        binding.a.show()
                        (context as AdBaseActivity<*,*>).adStartFeed(binding.b)
                    }
                } else {
                    binding.a.gone()
                }
            }

                //排行榜图标样式
                if (AccountState.isRankingIconStyle()) {
                    // Runs after the ad logic, so in this style any feed shown above is hidden
                    // again.
                    binding.a.gone()
                    val topIcon = binding.root.findViewById<ImageView>(R.id.iv_ranking_type_icon)
                    // The row icon is the first song's cover; with no songs no image is requested.
                    if (moreBeanList.isNotEmpty()) {
                        Glide.with(topIcon)
                            .load(moreBeanList[0].iconUrl)
                            .centerCrop()
                            .error(R.drawable.icon_app_logo)
                            .into(topIcon)
                    }
                    // The view is looked up as nullable, so layouts without sll_item get no click
                    // handler.
                    binding.root.findViewById<View>(R.id.sll_item)?.let {
                        it.setOnClickListener {
                            RankDetailActivity.startActivity(context, item.type)
                        }
                    }
                }
        }
    }
}
