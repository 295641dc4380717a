package com.obsadex.ringelves.ui.mine.activity

import kotlin.jvm.internal.Lambda
import unnamed.SpanBuilder
import unnamed.SpanDsl
import unnamed.UserSettings

internal object BuyButtonSpanStyle : Lambda<Unit>(1), (SpanBuilder) -> Unit {
    /**
     * Button-only label, renew for VIP users and open otherwise, with no price.
     */
    override fun invoke(span: SpanBuilder) {
        SpanDsl.appendStyled(span,"立即${if (UserSettings.isVip()) "续费" else "开通"}",
            SizeFourteenSpanStyle)
    }
}
