/*
 * Builds a price hint as plain text in a fixed order: a login-dependent prefix, the combo price,
 * the yuan unit, then the caller's suffix.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.repository.bean.VipComboModel
import unnamed.SpanBuilder
import unnamed.SpanDsl
import unnamed.UserSettings

internal class PriceHintSpanStyle(private val model: VipComboModel, private val suffix: String): (SpanBuilder) -> Unit {

    override fun invoke(span: SpanBuilder) {
        if (UserSettings.isLogin()) {
            SpanDsl.appendText(span,"立即以")
        } else {
            SpanDsl.appendText(span,"登录并以")
        }
        // A null price yields an empty string, so the hint reads prefix, then yuan, with no
        // number.
        SpanDsl.appendText(span, model.price?: "")
        SpanDsl.appendText(span,"元")

        SpanDsl.appendText(span, suffix)
    }
}
