package unnamed

/** The stored login and membership under the names the VIP card uses (kept by [UserSettings]). */
object LoginUtil {

    /** A logged-in member: the VIP card's expiry and renew texts hang on it. */
    fun isLoggedIn(): Boolean = UserSettings.isLogin() && UserSettings.isVip()

    /** A membership without an end date. */
    fun isPermanent(): Boolean = UserSettings.isVip() && getVipExpireTime().isEmpty()

    fun getVipExpireTime(): String = UserSettings.vipExpireTime()

    fun getVipTypeName(): String = if (isPermanent()) "永久会员" else "会员"
}
