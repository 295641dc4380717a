package com.obsadex.ringelves.util

import android.view.View
import com.cssq.tools.util.clickDelay

/** A click listener that lets one click through per half second. */
fun View.throttleClick(block: (View) -> Unit) = clickDelay(block = block)
