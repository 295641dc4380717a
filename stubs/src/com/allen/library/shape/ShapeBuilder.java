/* Stand-in for the shape-view library's ShapeBuilder (com.allen.library, not served): builds a
 * GradientDrawable from the set colours, stroke and corners and sets it as the view's background. */
package com.allen.library.shape;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {
    private final GradientDrawable drawable = new GradientDrawable();
    private int strokeWidth = 1;
    private int strokeColor;
    private float topLeft, topRight, bottomRight, bottomLeft;
    private Integer startColor, centerColor, endColor;

    public ShapeBuilder setShapeSolidColor(int color) {
        drawable.setColor(color);
        return this;
    }

    public ShapeBuilder setShapeStrokeColor(int color) {
        strokeColor = color;
        drawable.setStroke(strokeWidth, strokeColor);
        return this;
    }

    public ShapeBuilder setShapeStrokeWidth(int width) {
        strokeWidth = width;
        drawable.setStroke(strokeWidth, strokeColor);
        return this;
    }

    public ShapeBuilder setShapeCornersRadius(float radius) {
        topLeft = topRight = bottomRight = bottomLeft = radius;
        return this;
    }

    public ShapeBuilder setShapeCornersTopLeftRadius(float radius) {
        topLeft = radius;
        return this;
    }

    public ShapeBuilder setShapeCornersTopRightRadius(float radius) {
        topRight = radius;
        return this;
    }

    public ShapeBuilder setShapeCornersBottomLeftRadius(float radius) {
        bottomLeft = radius;
        return this;
    }

    public ShapeBuilder setShapeCornersBottomRightRadius(float radius) {
        bottomRight = radius;
        return this;
    }

    public ShapeBuilder setShapeGradientStartColor(int color) {
        startColor = color;
        return this;
    }

    public ShapeBuilder setShapeGradientCenterColor(int color) {
        centerColor = color;
        return this;
    }

    public ShapeBuilder setShapeGradientEndColor(int color) {
        endColor = color;
        return this;
    }

    public ShapeBuilder setShapeGradientAngle(ShapeGradientAngle angle) {
        drawable.setOrientation(GradientDrawable.Orientation.valueOf(angle.name()));
        return this;
    }

    public void into(View view) {
        drawable.setCornerRadii(new float[] {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        if (startColor != null && endColor != null) {
            drawable.setColors(centerColor == null ? new int[] {startColor, endColor} : new int[] {startColor, centerColor, endColor});
        }
        view.setBackground(drawable);
    }
}
