/*
 * Produces a blurred, smaller copy of the bitmap Glide hands in. transform scales it down by
 * sampling, then runs the same one-dimensional box average over every row and then every column of
 * the pixel array, which together give a two-pass box blur. Equality, hash and disk cache key all
 * come from radius and sampling, so Glide treats two instances with equal values as the same
 * transformation.
 */
package com.obsadex.ringelves.util

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Glide transformation: shrinks the image by sampling, then box-blurs it by radius pixels. */
class BlurTransformation(context: Context, private val radius: Int, private val sampling: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division with a floor of 1: a 1000x600 image with sampling 4 becomes 250x150,
        // and a sampling of 0 throws.
        val w = maxOf(1, toTransform.width / sampling)
        val h = maxOf(1, toTransform.height / sampling)
        // The copy gives a mutable ARGB_8888 bitmap, which setPixels needs.
        val bitmap = Bitmap.createScaledBitmap(toTransform, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        blur(pixels, w, h, 1, w)
        blur(pixels, h, w, w, 1)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /** Averages each pixel with radius neighbours on both sides along lines of length n (step apart), lines `next` apart. */
    private fun blur(pixels: IntArray, n: Int, lines: Int, step: Int, next: Int) {
        // The radius is capped to the line, and at the ends the window is clipped so count
        // shrinks: radius 3 at i 0 averages pixels 0 to 3, a count of 4.
        val r = minOf(radius, n - 1)
        val line = IntArray(n)
        for (l in 0 until lines) {
            val start = l * next
            // The line is copied first so the averages read this pass's input, not values already
            // written back.
            for (i in 0 until n) line[i] = pixels[start + i * step]
            for (i in 0 until n) {
                var a = 0; var red = 0; var g = 0; var b = 0
                val from = maxOf(0, i - r)
                val to = minOf(n - 1, i + r)
                for (k in from..to) {
                    val c = line[k]
                    a += c ushr 24; red += c shr 16 and 0xFF; g += c shr 8 and 0xFF; b += c and 0xFF
                }
                val count = to - from + 1
                pixels[start + i * step] = (a / count shl 24) or (red / count shl 16) or (g / count shl 8) or (b / count)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("blur $radius $sampling".toByteArray())
    }

    override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode() = 31 * radius + sampling
}
