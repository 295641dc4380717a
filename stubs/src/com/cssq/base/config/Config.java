/* Stand-in for the maker's base library (com.cssq.base): the app's configuration, handed in by the Application. */
package com.cssq.base.config;

import android.content.Context;
import com.cssq.ad.config.AdConfig;
import java.util.HashMap;

public interface Config {
    boolean adIsInitialized();
    void setIsInitialized();
    HashMap<String, Object> requestCommonParams(HashMap<String, Object> params);
    HashMap<String, Object> beforeRequest(HashMap<String, Object> params, String url);
    String beforeResponse(String result);
    boolean isADFree();
    boolean isShowBlackAd();
    String feedADMap();
    String fullVideoADMap();
    String interactionADMap();
    String pangolinId();
    String rewardADMap();
    String splashADMap();
    boolean showWechat();
    AdConfig getAdConfig(Context context);
}
