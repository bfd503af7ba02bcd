/*
 * Holds static strings that other classes read: a pictures folder path, preference key names, a
 * font asset path, a store search link and ad unit identifiers. The non-final fields can be
 * reassigned at run time, while the ones marked final are fixed at compile time.
 */
package com.eltavel.android;

import android.os.Environment;

public class AdUtils {
    /**
     * Evaluated once, when the class is first initialised, by appending a fixed folder path to the
     * external storage root; the trailing slash lets a file name be appended directly.
     */
    public static String Pictures = Environment.getExternalStorageDirectory() + "/PicFramesForInstagram/PicFramesForInstagram Pictures/";
    public static String FCM_CROSS_PROMO_PREF = "fcm_cross_promo_pref";
    public static String APP_PACKAGE_NAME = "app_package_name";
    public static String APP_BANNER_URL = "app_banner_url";
    /**
     * Path relative to the assets folder, passed to Typeface.createFromAsset when the
     * cross-promotion header is styled.
     */
    public static String FONT_STYLE = "fonts/roboto_medium.ttf";

    public static String MORE_APPS = "http://market.android.com/search?q=pub:Example+Publisher";
    public static String LOADING_FULLSCREEN_AD_ID = "ca-app-pub-0000000000000000/0000000009";

    public static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    public static final String ADMOB_AD_UNIT_ID_HOME = "ca-app-pub-0000000000000000/0000000001";
    public static final String ADMOB_AD_UNIT_ID_SHAREPAGE = "ca-app-pub-0000000000000000/0000000002";
    public static final String ADMOB_AD_UNIT_ID_DIALOG = "ca-app-pub-0000000000000000/0000000004";

    // Native Ads
    public static final String NATIVE_AD_ON_EXIT_DIALOG = "ca-app-pub-0000000000000000/0000000003";
    public static final String NATIVE_AD_TEST_ID = "ca-app-pub-3940256099942544/2247696110";
    public static final String NATIVE_AD_SHARE = "ca-app-pub-0000000000000000/0000000004";
    public static final String NATIVE_AD_LANGUAGE = "ca-app-pub-0000000000000000/0000000005";

    //open_ad
    public static final String OPEN_AD = "ca-app-pub-0000000000000000/0000000006";
    public static final String OPEN_AD_TEST_ID = "ca-app-pub-3940256099942544/3419835294";

    public static final String INTERSTITIAL_AD_AT_LAUNCH = "ca-app-pub-0000000000000000/0000000007";
    public static final String INTERSTITIAL_TEST_AD = "ca-app-pub-3940256099942544/1033173712";

    public static final String app_open_ad_splash = "ca-app-pub-0000000000000000/0000000008";


}
