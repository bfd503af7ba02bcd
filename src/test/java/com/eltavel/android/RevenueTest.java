/*
 * Checks CommonMethods' ad revenue bookkeeping: a paid impression is logged under tag
 * CommonMethods with its value in currency units and the ad's name, and each Daily_Ads_Revenue
 * call adds its micros to daily_ads_revenue_micros in the app's preferences.
 */
package com.eltavel.android;

import com.google.android.gms.ads.AdValue;
import com.photo.sharekit.CommonMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static com.eltavel.android.AppRule.app;
import static com.eltavel.android.AppRule.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RevenueTest {

    /**
     * An anonymous subclass is enough because AdValue is abstract with just these two getters.
     */
    private static AdValue value(long micros) {
        return new AdValue() {
            public long getValueMicros() { return micros; }
            public String getCurrencyCode() { return "EUR"; }
        };
    }

    @Test
    public void paidImpressionsAreLoggedAndAddUpToTodaysRevenue() {
        CommonMethods methods = new CommonMethods(app());
        methods.Paid_Ad_Impression(value(1500000), AdUtils.INTERSTITIAL_AD_AT_LAUNCH);
        methods.Daily_Ads_Revenue(value(1500000));
        methods.Daily_Ads_Revenue(value(250000));
        // Only the two Daily_Ads_Revenue calls count: 1500000 + 250000 = 1750000; the impression's
        // value is not added.
        assertEquals(1750000, prefs().getLong("daily_ads_revenue_micros", 0));
        String log = ShadowLog.getLogsForTag("CommonMethods").toString();
        // Micros are divided by a million for the log: 1500000 gives 1.5 and the total 1750000
        // gives 1.75.
        for (String given : new String[]{"paid_ad_impression 1.5 EUR " + AdUtils.INTERSTITIAL_AD_AT_LAUNCH, "daily_ads_revenue 1.75 EUR"}) {
            assertTrue(given, log.contains(given));
        }
    }
}
