/*
 * Sets the span's font size to 14 converted to pixels by DimenUtils.toPx.
 */
package com.obsadex.ringelves.ui.mine.activity

import unnamed.DimenUtils
import unnamed.SpanBuilder

internal object SizeFourteenSpanStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setFontSize(DimenUtils.toPx(14))
    }
}
