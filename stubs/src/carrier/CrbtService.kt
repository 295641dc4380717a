/* Stand-in for a carrier's colour-ring-back-tone (彩铃) ordering service, a paid service that can't be
 * had here: it takes the ring to order (or none, for the 彩铃 membership) and answers, as a billing
 * stand-in answers unpaid, that nothing was ordered. */
package carrier

object CrbtService {

    /** The rings asked for, in order (null: the membership). */
    val orders = mutableListOf<String?>()

    /** Orders ringId as the caller's 彩铃 (null: the membership); answers whether it was ordered, and a message. */
    fun order(ringId: String?, answer: (ordered: Boolean, message: String) -> Unit) {
        orders.add(ringId)
        answer(false, "彩铃未订购")
    }
}
