package com.obsadex.ringelves.ui.mine.activity

import unnamed.DimenUtils
import unnamed.SpanBuilder

/** The buy label beside the price, at 14. */
internal object ComboLabelStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setFontSize(DimenUtils.toPx(14))
    }
}

/** The plan's price, larger than the label. */
internal object ComboPriceStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        span.setFontSize(DimenUtils.toPx(20))
    }
}
