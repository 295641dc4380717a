/* Stand-in for the maker's base library (com.cssq.base): version and channel of the installed app. */
package com.cssq.base.config;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class AppInfo {
    public static String versionName = "";
    public static String channel = "default";

    private AppInfo() {}

    static void load(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) versionName = info.versionName;
        } catch (Exception ignored) {
            // not installed under this name: keep the defaults
        }
    }
}
