/* Stand-in for com.allen.library.shape.ShapeButton of the shape-view library (com.allen.library, not served): a plain AppCompatButton with a ShapeBuilder. */
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ShapeButton extends AppCompatButton {
    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
