/*
 * Supplies the application-wide hooks that shared networking, ad and startup libraries call back
 * into. The same instance serves as both `Config` and `StartoverConfig`, and most identity getters
 * forward to a `DefaultStartoverConfig` held in `config`. Outgoing request maps gain device,
 * token, version and project fields, and incoming bodies are decrypted unless they parse as a JSON
 * object. `onCreate` publishes `instance` and then starts the libraries in a fixed order. An
 * ad-initialized flag, set through `setIsInitialized`, gates whether blacklist ads may show.
 */
package com.obsadex.ringelves

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.multidex.MultiDex
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.receiver.RingtoneSetReceiver
import com.obsadex.ringelves.teenage.TeenageModeManager
import com.obsadex.ringelves.util.DownLoadManager
import com.brick.core.BrickCore
import com.bumptech.glide.Glide
import com.cssq.ad.config.AdConfig
import com.cssq.base.config.AppInfo
import com.cssq.base.config.Config
import com.cssq.base.config.ProjectConfig
import com.cssq.startover_lib.StartoverConfig
import com.cssq.startover_lib.StartoverInitializer
import com.cssq.startover_lib.StartoverManager
import com.google.gson.JsonParser
import com.hnzm.freerbtshow.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.properties.Delegates
import unnamed.DefaultStartoverConfig
import unnamed.LibraryInitializer
import unnamed.ResponseCipher
import unnamed.UserSettings

class App : Application(), Config, StartoverConfig {

    /**
     * Backs most getters below, which return its values without changes.
     */
    private val config = DefaultStartoverConfig()

    /**
     * Starts false and is only set to true by `setIsInitialized`; nothing here resets it.
     */
    private var adInitialized = false

    /**
     * Runs when the application object is constructed, so the default header and footer creators
     * are registered before any `SmartRefreshLayout` can be inflated.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            return@setDefaultRefreshHeaderCreator createRefreshHeader(context, layout)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            return@setDefaultRefreshFooterCreator createRefreshFooter(context, layout)
        }
    }

    companion object {
        /**
         * Assigned in `onCreate`; reading it earlier throws `IllegalStateException` because of
         * `Delegates.notNull`.
         */
        var instance: App by Delegates.notNull()

        private fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            layout.setPrimaryColorsId(R.color.color_F5F5F5, android.R.color.white)
            //指定为经典Header
            return ClassicsHeader(context)
        }

        private fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            //指定为经典Footer
            return ClassicsFooter(context).setDrawableSize(20F);
        }
    }
    override fun adIsInitialized(): Boolean {
        return adInitialized
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed here, before `onCreate`, so classes in secondary dex files can be loaded
        // during library initialization.
        MultiDex.install(this)
    }

    /**
     * Writes `model` into the caller's map, then returns a fresh copy. Later edits to the returned
     * map therefore do not reach `params`.
     */
    override fun beforeRequest(
        params: HashMap<String, Any>,
        url: String
    ): HashMap<String, Any> {
        params["model"] = Build.MODEL
        val newPostBody = HashMap<String, Any>()
        params.forEach { entry ->
            newPostBody[entry.key] = entry.value
        }
        return newPostBody
    }

    override fun beforeResponse(result: String): String {
        // Plain JSON objects pass through; anything else is an encrypted payload
        try {
            // Only a JSON object passes through unchanged. For example, `{"code":0}` is returned
            // as is, while `[1]`, a bare string, or text that fails to parse goes to
            // `ResponseCipher.decrypt`.
            if (!JsonParser.parseString(result).isJsonObject) {
                return ResponseCipher.decrypt(result, "YOUR_AES_KEY")
            }
        } catch (e: Exception) {
            return ResponseCipher.decrypt(result, "YOUR_AES_KEY")
        }
        return result
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        val configuration = res.configuration
        // Pins text scale to 1.0 so the system font-size setting does not enlarge layouts. For
        // example, a user scale of 1.3 is reset to 1.0 on the next call, and later calls with a
        // scale of 1.0 skip the update.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            res.updateConfiguration(
                configuration,
                res.displayMetrics
            )
        }
        return res
    }

    override fun isADFree(): Boolean {
        return UserSettings.isAdFree()
    }

    override fun isShowBlackAd(): Boolean {
        // Reads the ad flag through `ProjectConfig.config`, not the local field. Once ads are
        // initialized, the result is true for a blacklisted device, or for one that is suspected
        // but not verified.
        if (!ProjectConfig.config.adIsInitialized()) return false
        return StartoverManager.isBlackListed() || (StartoverManager.isSuspected() && !StartoverManager.isVerified())
    }

    override fun onCreate() {
        super.onCreate()
        // Set before any library starts, so code those libraries run can already read
        // `App.instance`.
        instance = this
        BrickCore.init(this)
        ProjectConfig.init(this)
        StartoverInitializer.init(this, this)
        // Called after `StartoverInitializer.init`, which is given this instance as its config.
        StartoverManager.setCertName(getCertName())
        LibraryInitializer.init(this)
        DownLoadManager.init(this)
        RingtoneSetReceiver.registerReceiver(this)
        TeenageModeManager.init(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Empties Glide's whole memory cache once the UI is hidden. `trimMemory` still runs
        // afterwards for every level.
        if(level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }

    /**
     * Mutates and returns the same map it receives, so callers see the added keys in their own
     * instance.
     */
    override fun requestCommonParams(params: HashMap<String, Any>): HashMap<String, Any> {
        params["token"] = UserSettings.getToken()
        params["version"] = AppInfo.versionName
        params["channel"] = AppInfo.channel
        params["appClient"] = getAppClient()
        params["projectId"] = getProjectId()
        return params
    }

    override fun setIsInitialized() {
        this.adInitialized = true
    }
    override fun isShowAllBlackVideo(): Boolean {
        // True if either account check reports a black state.
        return AccountState.isBlackMode() || AccountState.isBlackChannel()
    }

    private fun getCertName(): String {
        return "com.hnzm.freerbtshow.cert.pem"
    }

    /**
     * These getters forward to `config`, so changing it changes what the libraries see.
     */
    override fun getConfigName(): String {
        return config.getConfigName()
    }

    override fun getConfigKey(): String {
        return config.getConfigKey()
    }

    override fun getProjectId(): String {
        return config.getProjectId()
    }

    /**
     * Ad slot identifiers here are fixed literals returned directly, not taken from `config`.
     */
    override fun feedADMap(): String {
        return "YOUR_FEED_AD_ID"
    }

    override fun fullVideoADMap(): String {
        return "YOUR_FULL_VIDEO_AD_ID"
    }

    override fun getAppClient(): String {
        return config.getAppClient()
    }

    override fun getChannel(): String {
        return config.getChannel()
    }

    override fun getVersion(): String {
        return config.getVersion()
    }

    override fun getAdConfig(context: Context): AdConfig {
        return config.getAdConfig(context)
    }

    override fun interactionADMap(): String {
        return "YOUR_INTERACTION_AD_ID"
    }

    override fun pangolinId(): String {
        return "YOUR_PANGOLIN_APP_ID"
    }

    override fun rewardADMap(): String {
        return "YOUR_REWARD_AD_ID"
    }

    override fun showWechat(): Boolean {
        // Always true, independent of account or ad state.
        return true
    }

    override fun splashADMap(): String {
        return "YOUR_SPLASH_AD_ID"
    }

    override fun isConfigEnabled(): Boolean {
        return config.isConfigEnabled()
    }
}
