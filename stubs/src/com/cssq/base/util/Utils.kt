/* Stand-in for the maker's base library (com.cssq.base): the application context. */
package com.cssq.base.util

import android.app.Application
import com.cssq.base.config.ProjectConfig

object Utils {

    val app: Application
        get() = ProjectConfig.app
}
