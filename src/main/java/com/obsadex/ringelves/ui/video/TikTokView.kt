package com.obsadex.ringelves.ui.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** One video page's picture area: holds the cover (iv_thumbnail) while the video's sound plays. */
class TikTokView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
