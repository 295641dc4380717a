package com.obsadex.ringelves.teenage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/** Teenage (minor) mode: on or off, stored across restarts. */
object TeenageModeManager {

    private lateinit var prefs: SharedPreferences

    fun init(app: Application) {
        prefs = app.getSharedPreferences("teenage_mode", Context.MODE_PRIVATE)
    }

    fun isEnabled(): Boolean = prefs.getBoolean("enabled", false)
}
