package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.App
import com.obsadex.ringelves.repository.bean.LoginInfoModel
import com.obsadex.ringelves.repository.bean.MemberInfo

/**
 * The user's stored session and settings (SharedPreferences), and the skin switches: each compares
 * the build's skin name (R.string.app_skin, or [skin] where a test sets it) with its own name.
 * The session is the last login the server answered: a user's, or a tourist's (is_tourist 1), whose
 * token requests carry too but who counts as logged out.
 */
object UserSettings {

    var skin: String? = null

    /** The same object, for callers that go through an instance. */
    val instance get() = this

    internal val prefs: SharedPreferences
        get() = App.instance.getSharedPreferences("user_settings", Context.MODE_PRIVATE)

    private fun matches(name: String) = (skin ?: App.instance.getString(R.string.app_skin)) == name

    private fun string(key: String) = prefs.getString(key, "") ?: ""

    /** Written at once, so a login outlives the process ending right after it. */
    fun saveLoginInfo(info: LoginInfoModel) {
        prefs.edit().putString("token", info.token).putString("id", info.id).putString("nickname", info.nickname)
            .putString("avatar", info.head_img_url).putString("mobile", info.mobile)
            .putBoolean("tourist", info.is_tourist == 1).putBoolean("vip", false).putString("expire_time", "").commit()
    }

    fun saveMemberInfo(info: MemberInfo) {
        prefs.edit().putBoolean("vip", info.is_member == 1).putString("expire_time", info.expire_time).apply()
    }

    fun getToken(): String = string("token")

    fun isLogin(): Boolean = getToken().isNotEmpty() && !prefs.getBoolean("tourist", true)

    fun isLoggedIn(): Boolean = isLogin()

    fun userId(): String = string("id")

    fun nickname(): String = string("nickname")

    fun avatarUrl(): String = string("avatar")

    fun mobile(): String = string("mobile")

    /** The bound mobile with its middle four digits hidden, shown in place of the nickname. */
    fun alias(): String = if (isAliasEnabled()) mobile().replaceRange(3, 7, "****") else nickname()

    fun isAliasEnabled(): Boolean = mobile().length == 11

    fun vipExpireTime(): String = string("expire_time")

    fun isVip(): Boolean = prefs.getBoolean("vip", false)

    fun isAdFree(): Boolean = isVip()

    fun isAccountSettingsSkin() = matches("isAccountSettingsSkin")
    fun isBlackArrowSkin() = matches("isBlackArrowSkin")
    fun isBrightSkin() = matches("isBrightSkin")
    fun isCalmSkin() = matches("isCalmSkin")
    fun isCenterSkin() = matches("isCenterSkin")
    fun isClassicSkin() = matches("isClassicSkin")
    fun isCompactSkin() = matches("isCompactSkin")
    fun isCustomBarSkin() = matches("isCustomBarSkin")
    fun isElegantSkin() = matches("isElegantSkin")
    fun isFreshSkin() = matches("isFreshSkin")
    fun isHeadAvatarSkin() = matches("isHeadAvatarSkin")
    fun isMinimalSkin() = matches("isMinimalSkin")
    fun isModernSkin() = matches("isModernSkin")
    fun isPersonInfoSkin() = matches("isPersonInfoSkin")
    fun isPickerDialogSkin() = matches("isPickerDialogSkin")
    fun isPlaceholderSkin() = matches("isPlaceholderSkin")
    fun isSexDialogSkin() = matches("isSexDialogSkin")
    fun isSimpleSkin() = matches("isSimpleSkin")
    fun isTeenageSkin() = matches("isTeenageSkin")
    fun isToastSkin() = matches("isToastSkin")
    fun isVividSkin() = matches("isVividSkin")
}
