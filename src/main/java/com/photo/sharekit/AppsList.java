/*
 * Gson model of one promoted app: its display name, store package and icon address, read-only
 * after parsing.
 */
package com.photo.sharekit;

public class AppsList {

    private String appName;
    private String appPackage;
    private String appIcon;

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppIcon() {
        return appIcon;
    }
}
