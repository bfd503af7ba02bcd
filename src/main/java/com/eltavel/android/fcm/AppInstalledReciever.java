/*
 * Handles an install broadcast. It takes the installed package from the intent data's
 * scheme-specific part and compares it with the package stored under "appPackageNameFromFCM". Only
 * on a match does it log a "promo_app_installed" analytics event naming that package.
 */
package com.eltavel.android.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.eltavel.android.AdUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AppInstalledReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String installedPackage = intent.getData().getSchemeSpecificPart();
        String appPackageNameFromFCM = context.getSharedPreferences(AdUtils.FCM_CROSS_PROMO_PREF, Context.MODE_PRIVATE)
                .getString("appPackageNameFromFCM", null);
        // equals is called on the installed package, so a missing stored value (null) simply fails
        // the match.
        if (installedPackage.equals(appPackageNameFromFCM)) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, installedPackage);
            FirebaseAnalytics.getInstance(context).logEvent("promo_app_installed", bundle);
            Log.d("AppInstalledReciever", "promoted app installed: " + installedPackage);
        }
    }
}
