package com.obsadex.ringelves.teenage

/** Hears teenage mode being turned on or off. */
interface TeenageModeListener {
    fun onTeenageModeChanged(enabled: Boolean)
}
