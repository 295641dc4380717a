/* Stand-in for the maker's core library (com.brick.core): keeps the application for the other stand-ins. */
package com.brick.core;

import android.app.Application;

public final class BrickCore {
    public static Application app;

    private BrickCore() {}

    public static void init(Application application) {
        app = application;
    }
}
