/*
 * Shows the passed video's cover and title. On tap, it hands RingSlotSetter the slot list [1], the
 * title and the video's URL. The video is read again from the intent extra each time it is used.
 */
package com.obsadex.ringelves.ui.video

import com.bumptech.glide.Glide
import com.cssq.base.base.AdBaseActivity
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivitySetVideoRingelvesBinding
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.util.RingSlotSetter

/** Sets a video as call show: its sound becomes the phone's call ringtone. */
class SetVideoRingActivity : AdBaseActivity<TikTokViewModel, ActivitySetVideoRingelvesBinding>() {

    @Suppress("DEPRECATION")
    private val video get() = intent.getSerializableExtra("video") as VideoBean

    override fun getLayoutId(): Int = R.layout.activity_set_video_ringelves

    override fun initView() {
        Glide.with(this).load(video.coverImgUrl).into(mDataBinding.ivCover)
        mDataBinding.tvTitle.text = video.title
        mDataBinding.tvSet.setOnClickListener {
            // A null title or URL is passed as an empty string.
            RingSlotSetter.set(listOf(1), video.title.orEmpty(), video.videoUrl.orEmpty(), this)
        }
    }

    override fun initDataObserver() {}
}
