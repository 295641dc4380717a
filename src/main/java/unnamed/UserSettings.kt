package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.App

/**
 * The user's stored session and settings (SharedPreferences), and the skin switches: each compares
 * the build's skin name (R.string.app_skin, or [skin] where a test sets it) with its own name.
 */
object UserSettings {

    var skin: String? = null

    private val prefs: SharedPreferences
        get() = App.instance.getSharedPreferences("user_settings", Context.MODE_PRIVATE)

    private fun matches(name: String) = (skin ?: App.instance.getString(R.string.app_skin)) == name

    fun getToken(): String = prefs.getString("token", "") ?: ""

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
