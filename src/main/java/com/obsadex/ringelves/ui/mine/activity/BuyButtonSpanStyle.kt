/*
 * Appends a buy label reading "renew now" for VIP users and "activate now" otherwise, styled with
 * SizeFourteenSpanStyle.
 */
package com.obsadex.ringelves.ui.mine.activity

import unnamed.SpanBuilder
import unnamed.SpanDsl
import unnamed.UserSettings

internal object BuyButtonSpanStyle : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        SpanDsl.appendStyled(span,"立即${if (UserSettings.isVip()) "续费" else "开通"}",
            SizeFourteenSpanStyle)
    }
}
