/*
 * Wraps Library for connectivity checks and boolean saves, and logs two Firebase analytics events
 * for ad revenue. Paid_Ad_Impression reports each impression's value on its own. Daily_Ads_Revenue
 * adds each impression to a running total for the current day, kept in the default shared
 * preferences.
 */
package com.photo.sharekit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.eltavel.android.Library;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonMethods {

    private static final String TAG = "CommonMethods";
    private Context context;
    private Library library;

    public CommonMethods(Context context) {
        this.context = context;
        library = new Library(context);
    }

    public boolean isConnectedToInternet() {
        return library.isConnectedToInternet(context);
    }

    public void saveBoolean(String key, boolean value, Context context) {
        library.saveBoolean(key, value, context);
    }

    public void Paid_Ad_Impression(AdValue adValue, String adUnitId) {
        // AdValue reports micro-units, so dividing by one million gives currency units; for
        // example, 2500 micros becomes 0.0025.
        double value = adValue.getValueMicros() / 1000000.0;
        Bundle bundle = new Bundle();
        bundle.putDouble("value", value);
        bundle.putString("currency", adValue.getCurrencyCode());
        bundle.putString("adunitid", adUnitId);
        FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression", bundle);
        Log.d(TAG, "paid_ad_impression " + value + " " + adValue.getCurrencyCode() + " " + adUnitId);
    }

    public void Daily_Ads_Revenue(AdValue adValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The day key uses the US locale so its digits stay ASCII in any device language; the day
        // itself is the device's local date.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // A stored total from another day, or none at all (""), restarts the sum at 0, so the
        // first impression of each day resets it. For example, 1500 stored for today plus 2500
        // gives 4000, reported as 0.004.
        long micros = today.equals(prefs.getString("daily_ads_date", ""))
                ? prefs.getLong("daily_ads_revenue_micros", 0) : 0;
        micros += adValue.getValueMicros();
        // The date and the sum are saved together, so the next call sees a matching pair.
        prefs.edit().putString("daily_ads_date", today).putLong("daily_ads_revenue_micros", micros).apply();
        double total = micros / 1000000.0;
        Bundle bundle = new Bundle();
        bundle.putDouble("value", total);
        bundle.putString("currency", adValue.getCurrencyCode());
        // The event carries the day's running total, not this impression's value.
        FirebaseAnalytics.getInstance(context).logEvent("daily_ads_revenue", bundle);
        Log.d(TAG, "daily_ads_revenue " + total + " " + adValue.getCurrencyCode());
    }
}
