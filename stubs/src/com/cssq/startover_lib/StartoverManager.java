/* Stand-in for the maker's start-over library: the device check. Without its server nothing is
 * black-listed or suspected, and nothing is verified. */
package com.cssq.startover_lib;

public final class StartoverManager {
    static StartoverConfig config;
    private static String certName;

    private StartoverManager() {}

    public static void setCertName(String name) {
        certName = name;
    }

    public static boolean isBlackListed() {
        return false;
    }

    public static boolean isSuspected() {
        return false;
    }

    public static boolean isVerified() {
        return false;
    }
}
