/* Stand-in for DoKit's copy of AndroidUtilCode's IntentUtils (com.didichuxing.doraemonkit.util, not
 * served): intents for system pages. */
package com.didichuxing.doraemonkit.util

import android.content.Intent
import android.net.Uri
import android.provider.Settings

object IntentUtils {

    /** The system's details page of the app [packageName], where its permissions are switched. */
    fun getLaunchAppDetailsSettingsIntent(packageName: String): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
}
