/* Stand-in for the maker's base library (com.cssq.base): holds the application and its Config. */
package com.cssq.base.config;

import android.app.Application;

public final class ProjectConfig {
    public static Config config;
    public static Application app;
    /** Set while the user's membership removes the feed ads. */
    public static boolean removeAdFeed;

    private ProjectConfig() {}

    public static void init(Application application) {
        app = application;
        config = (Config) application;
        AppInfo.load(application);
    }
}
