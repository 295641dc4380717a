package unnamed

import com.obsadex.ringelves.repository.bean.LoginInfoModel

/** The stored login under the names the profile screens use (kept by [UserSettings]). */
object LoginSession {

    fun isLoggedIn(): Boolean = UserSettings.isLogin()

    fun saveLogin(info: LoginInfoModel) = UserSettings.saveLoginInfo(info)

    fun getUserId(): String = UserSettings.userId()

    fun getNickname(): String = UserSettings.nickname()

    fun getAvatarUrl(): String = UserSettings.avatarUrl()

    fun getMobile(): String? = UserSettings.mobile()

    /** The CD-player sound effect while playing. */
    fun isCdSoundEnabled(): Boolean = UserSettings.prefs.getBoolean("cd_sound", false)

    fun setCdSoundEnabled(enabled: Boolean) {
        UserSettings.prefs.edit().putBoolean("cd_sound", enabled).apply()
    }
}
