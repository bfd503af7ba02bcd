/*
 * Gson target for the version document: two integer version numbers, which stay 0 when a field is
 * missing from the JSON.
 */
package com.eltavel.android.api;

public class VersionList {
    private int photoVersion;
    private int healthwVersion;

    public int getPhotoVersion() {
        return photoVersion;
    }

    public int getHealthwVersion() {
        return healthwVersion;
    }
}
