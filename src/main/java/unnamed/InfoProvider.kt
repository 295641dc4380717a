package unnamed

import com.cssq.startover_lib.StartOverConfig

/** The app's id and key towards the maker's info service: its project id and config key. */
class InfoProvider : StartOverConfig {

    private val config = DefaultStartoverConfig()

    override fun getAppId(): String = config.getProjectId()

    override fun getAppKey(): String = config.getConfigKey()
}
