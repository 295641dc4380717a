/* Stand-in for the maker's ad library (com.cssq.ad): ad settings; no ad network here. */
package com.cssq.ad.config;

public class AdConfig {
}
