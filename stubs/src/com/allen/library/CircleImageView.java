/* Stand-in for com.allen.library.CircleImageView of the shape-view library (com.allen.library, not served): a plain AppCompatImageView. */
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
