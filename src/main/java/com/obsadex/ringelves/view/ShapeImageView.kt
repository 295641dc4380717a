package com.obsadex.ringelves.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The covers' image view. */
class ShapeImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
