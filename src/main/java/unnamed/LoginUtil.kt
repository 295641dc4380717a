package unnamed

/** The stored login and membership under the names the VIP card uses (kept by [UserSettings]). */
object LoginUtil {

    fun isLoggedIn(): Boolean = UserSettings.isLogin()

    /** A membership without an end date. */
    fun isPermanent(): Boolean = UserSettings.isVip() && getVipExpireTime().isEmpty()

    fun getVipExpireTime(): String = UserSettings.vipExpireTime()

    fun getVipTypeName(): String = if (isPermanent()) "永久会员" else "会员"
}
