package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.repository.bean.VipComboModel
import java.math.BigDecimal
import unnamed.SpanBuilder
import unnamed.SpanDsl
import unnamed.UserSettings

/**
 * Renders the buy text as label, current price, then the struck-through original price, which
 * appears only when saving is above zero.
 */
internal class ComboSpanStyle(
    private val model: VipComboModel,
    private val saving: BigDecimal
) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        // VIP users see the renew wording, others the open wording.
        SpanDsl.appendStyled(span,"立即${if (UserSettings.isVip()) "续费" else "开通"}   ",ComboLabelStyle)
        // A null price leaves an empty slot instead of failing.
        SpanDsl.appendStyled(span, model.price?: "", ComboPriceStyle)
        if (saving > BigDecimal.ZERO) {
            //原价
            SpanDsl.appendText(span,"   ")
            SpanDsl.appendStyled(span, model.fake_price?: "",StrikeThroughSizeStyle)
        }
    }
}
