/* Stand-in for the maker's extra-info library (com.hncj.android.extrainfo): it fills a container with
 * the app's extra info (with a link to open on a tap) fetched from the maker's service. That service
 * can't be had, so nothing is fetched and the container stays empty. */
package com.hncj.android.extrainfo

import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope

class ExtraInfo(val link: String?)

class ExtraInfoLoader(private val container: ViewGroup) {

    fun load(scope: CoroutineScope, appId: String, appKey: String, onClick: (ExtraInfo) -> Unit) {
        container.removeAllViews()
    }
}
