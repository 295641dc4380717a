/* Stand-in for com.allen.library.shape.ShapeConstraintLayout of the shape-view library (com.allen.library, not served): a plain ConstraintLayout with a ShapeBuilder. */
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ShapeConstraintLayout extends ConstraintLayout {
    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
