package unnamed

import android.content.Context
import com.cssq.ad.config.AdConfig
import com.cssq.base.config.AppInfo

/** The app's identity towards the remote config and the ad library, from its resources. */
class DefaultStartoverConfig {

    fun getConfigName(): String = "freerbtshow"

    fun getConfigKey(): String = "freerbtshow_config"

    fun getProjectId(): String = "freerbtshow"

    fun getAppClient(): String = "android"

    fun getChannel(): String = AppInfo.channel

    fun getVersion(): String = AppInfo.versionName

    fun getAdConfig(context: Context): AdConfig = AdConfig()

    fun isConfigEnabled(): Boolean = false
}
