/*
 * Application subclass holding two process-wide static flags, which keep their values only while
 * the process lives.
 */
package com.photo.sharekit;

import android.app.Application;

public class MakerApplication extends Application {

    public static boolean adOverlap;
    public static boolean consentOverlap;
}
