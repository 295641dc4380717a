/* Stand-in for the maker's start-over library: takes the app's config; no remote check is made here. */
package com.cssq.startover_lib;

import android.app.Application;

public final class StartoverInitializer {
    private StartoverInitializer() {}

    public static void init(Application application, StartoverConfig config) {
        StartoverManager.config = config;
    }
}
