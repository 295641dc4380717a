package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan

/** Text built piece by piece; a style call marks the piece appended last. */
class SpanBuilder {

    val text = SpannableStringBuilder()

    private var start = 0

    fun append(piece: String) {
        start = text.length
        text.append(piece)
    }

    fun setFontSize(px: Int) = mark(AbsoluteSizeSpan(px))

    /** "line-through" strikes the piece through. */
    fun setTextDecoration(value: String) {
        if (value == "line-through") mark(StrikethroughSpan())
    }

    private fun mark(span: Any) = text.setSpan(span, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Appends plain or styled pieces to a [SpanBuilder]; [build] runs a whole text style. */
object SpanDsl {

    fun appendText(span: SpanBuilder, text: String) = span.append(text)

    fun appendStyled(span: SpanBuilder, text: String, style: (SpanBuilder) -> Unit) {
        span.append(text)
        style(span)
    }

    fun build(style: (SpanBuilder) -> Unit): CharSequence = SpanBuilder().also(style).text
}
