/*
 * Mutable app-wide defaults and flags in static fields; none is final, so any class may change
 * them, and the values last only while the process lives.
 */
package com.eltavel.android;

public class Constants {
    public static  String APP_ID = "ca-app-pub-0000000000000001~0000000000";
    public static  int TOTAL_DAYS = 30;
    public static boolean GALLERY_OPENED = false;
    public static boolean adLoadedModule = false;
    public static boolean ifTipWatched = false;
    public static boolean ifTipUnlocked = false;
    public static boolean inter_adOverlap = false;
    public static boolean openadOverlap = false;

}
