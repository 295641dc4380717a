/*
 * Loads a URL into an ImageView through Glide, centre-cropped; getLoader returns the same object.
 */
package com.obsadex.ringelves.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads images with Glide. */
object ImageLoaderHelper {

    fun getLoader(): ImageLoaderHelper = this

    fun loadImage(context: Context, url: String, target: ImageView) {
        Glide.with(context).load(url).centerCrop().into(target)
    }
}
