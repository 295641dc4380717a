package com.obsadex.ringelves.teenage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * Teenage (minor) mode: turned on with a password and off only with the same password, stored
 * across restarts. Listeners hear every change.
 */
object TeenageModeManager {

    private lateinit var prefs: SharedPreferences
    private val listeners = mutableListOf<TeenageModeListener>()

    fun init(app: Application) {
        prefs = app.getSharedPreferences("teenage_mode", Context.MODE_PRIVATE)
    }

    fun isEnabled(): Boolean = prefs.getBoolean("enabled", false)

    /** Turns the mode on, locked with [password]; a blank password is refused. */
    fun enable(password: String): Boolean {
        if (password.isBlank()) return false
        prefs.edit().putBoolean("enabled", true).putString("password", password).apply()
        notifyListeners(true)
        return true
    }

    /** Turns the mode off when [password] is the one it was turned on with. */
    fun disable(password: String): Boolean {
        if (password != prefs.getString("password", null)) return false
        prefs.edit().putBoolean("enabled", false).remove("password").apply()
        notifyListeners(false)
        return true
    }

    fun addListener(listener: TeenageModeListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun removeListener(listener: TeenageModeListener) {
        listeners.remove(listener)
    }

    private fun notifyListeners(enabled: Boolean) = listeners.toList().forEach { it.onTeenageModeChanged(enabled) }
}
