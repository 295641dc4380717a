package unnamed

/** Screen-unit conversions. */
object DisplayUtils {
    fun dpToPx(dp: Int): Int = dp.dp
}
