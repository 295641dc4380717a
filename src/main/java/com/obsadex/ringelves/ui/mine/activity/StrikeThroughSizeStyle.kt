/*
 * Styles a span as a struck-through price with font size 10 converted to pixels by
 * DimenUtils.toPx.
 */
package com.obsadex.ringelves.ui.mine.activity

import unnamed.DimenUtils
import unnamed.SpanBuilder

internal object StrikeThroughSizeStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setTextDecoration("line-through") //设置删除线
        span.setFontSize(DimenUtils.toPx(10))
    }
}
