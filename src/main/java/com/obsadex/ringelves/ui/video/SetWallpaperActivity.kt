/*
 * Shows the passed video's cover and title. On tap, it downloads the cover, decodes it into a
 * bitmap and sets it as the wallpaper. On success it shows a toast and closes; on failure it shows
 * a failure toast and stays open.
 */
package com.obsadex.ringelves.ui.video

import android.app.WallpaperManager
import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.cssq.base.base.BaseActivity
import com.cssq.base.util.ToastUtil
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivitySetWallpagerBinding
import com.obsadex.ringelves.repository.bean.VideoBean
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Sets a video's picture (its cover) as the phone's wallpaper through WallpaperManager. */
class SetWallpaperActivity : BaseActivity<TikTokViewModel, ActivitySetWallpagerBinding>() {

    @Suppress("DEPRECATION")
    private val video get() = intent.getSerializableExtra("video") as VideoBean

    override fun getLayoutId(): Int = R.layout.activity_set_wallpager

    override fun initView() {
        Glide.with(this).load(video.coverImgUrl).into(mDataBinding.ivCover)
        mDataBinding.tvTitle.text = video.title
        mDataBinding.tvSet.setOnClickListener { setWallpaper() }
    }

    override fun initDataObserver() {}

    private fun setWallpaper() {
        lifecycleScope.launch {
            // Any exception from opening the URL, reading the stream or setting the wallpaper
            // lands in onFailure instead of crashing.
            runCatching {
                // The network read, decoding and setBitmap run on the IO dispatcher; the toasts
                // and finish run back in the lifecycle scope.
                withContext(Dispatchers.IO) {
                    val picture = URL(video.coverImgUrl).openStream().use { BitmapFactory.decodeStream(it) }
                    WallpaperManager.getInstance(this@SetWallpaperActivity).setBitmap(picture)
                }
            }.onSuccess {
                ToastUtil.showShort("壁纸设置成功")
                finish()
            }.onFailure { ToastUtil.showShort("壁纸设置失败") }
        }
    }
}
