/* Stand-in for the maker's start-over library: the app's id and key towards its info service. */
package com.cssq.startover_lib

interface StartOverConfig {
    fun getAppId(): String
    fun getAppKey(): String
}
