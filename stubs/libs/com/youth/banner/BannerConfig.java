// Stand-in for com.youth.banner.BannerConfig (youth Banner 1.x, not served here), written from the app's calls.
package com.youth.banner;

public class BannerConfig {
    public static final int CENTER = 6;
}
