/*
 * Supplies banner pages for the youth banner library. onCreateHolder builds one full-size,
 * center-cropped ImageFilterView per page, and onBindView loads one BannerModel into it with
 * Glide. A local resource id takes precedence over a URL.
 */
package com.obsadex.ringelves.ui.mine.adapter

import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView

import com.obsadex.ringelves.repository.bean.BannerModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.hnzm.freerbtshow.R
import com.youth.banner.adapter.BannerAdapter

public class MyBannerImageAdapter(listData: ArrayList<BannerModel>) :
    BannerAdapter<BannerModel, MyBannerImageAdapter.BannerViewHolder>(listData) {
    override fun onBindView(holder: BannerViewHolder,
                            data: BannerModel,
                            position: Int,
                            size: Int) {
        // These default options are applied to this RequestManager: fit-center, disk caching of
        // all data, and a loading image as both placeholder and error image.
        val options = RequestOptions()
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.mipmap.ic_image_loding)
            .placeholder(R.mipmap.ic_image_loding)

        val imageViewGlide = Glide.with(holder.imageView)
            .applyDefaultRequestOptions(options)
        // A nonzero imgSource is loaded as a resource even when url is also set. If imgSource is 0
        // and url is empty, nothing is loaded and the view keeps its previous drawable.
        if (data.imgSource != 0){
            imageViewGlide.load(data.imgSource)
                .into(holder.imageView)
        }else if (data.url.length > 0){
            imageViewGlide.load(data.url)
                .into(holder.imageView)
        }

    }

    // 自定义ViewHolder类
    public class BannerViewHolder(val imageView: ImageFilterView) :
        RecyclerView.ViewHolder(imageView)

    /**
     * MATCH_PARENT in both directions makes each page fill the banner.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageFilterView(parent.context)
        imageView.setLayoutParams(
            ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        )
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        return BannerViewHolder(imageView)
    }
}
