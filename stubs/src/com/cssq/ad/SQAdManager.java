/* Stand-in for the maker's ad library (com.cssq.ad): no ad network, no ad is ever shown. It reports
 * itself initialised to the app's Config, as the real SDK does once it has started. */
package com.cssq.ad;

import android.app.Application;
import com.cssq.base.config.ProjectConfig;

public final class SQAdManager {
    private static boolean member;

    private SQAdManager() {}

    public static void init(Application application) {
        ProjectConfig.config.setIsInitialized();
    }

    public static void setMember(boolean isMember) {
        member = isMember;
    }
}
