/* Stand-in for the maker's start-over library: the remote-config names the app gives it. */
package com.cssq.startover_lib;

public interface StartoverConfig {
    String getConfigName();
    String getConfigKey();
    String getProjectId();
    String getAppClient();
    String getChannel();
    String getVersion();
    boolean isConfigEnabled();
    boolean isShowAllBlackVideo();
}
