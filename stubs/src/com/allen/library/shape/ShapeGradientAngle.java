/* Stand-in for the shape-view library's gradient direction (com.allen.library, not served): the
 * directions of Android's GradientDrawable.Orientation, by the same names. */
package com.allen.library.shape;

public enum ShapeGradientAngle { TOP_BOTTOM, TR_BL, RIGHT_LEFT, BR_TL, BOTTOM_TOP, BL_TR, LEFT_RIGHT, TL_BR }
