/*
 * Loads one app-open ad when constructed and shows it on the activity tracked at the moment
 * loading finishes. Registering for activity lifecycle callbacks keeps currentActivity pointing at
 * the last started or resumed activity. The listener first gets setResult("onOpenAdLoaded") or
 * setResult("onOpenAdFailed"). After a shown ad closes or fails to show, it gets dismissDialog.
 */
package com.eltavel.android.openad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.eltavel.android.AdUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdSplash implements Application.ActivityLifecycleCallbacks {
    private Activity currentActivity;
    private OpenAdClassBacks openAdClassBacks;

    public AppOpenAdSplash(Application application, OpenAdClassBacks openAdClassBacks) {
        this.openAdClassBacks = openAdClassBacks;
        // Lifecycle callbacks fire only on later transitions, so the listener, when it is an
        // activity, seeds the target in case loading ends before any callback arrives.
        if (openAdClassBacks instanceof Activity) {
            currentActivity = (Activity) openAdClassBacks;
        }
        // Registration comes before the load starts, so activities started during loading update
        // the target.
        application.registerActivityLifecycleCallbacks(this);
        AppOpenAd.load(application, AdUtils.app_open_ad_splash, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                // setResult runs before show, so the listener learns of the load even when showing
                // then fails.
                openAdClassBacks.setResult("onOpenAdLoaded");
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        openAdClassBacks.dismissDialog();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        openAdClassBacks.dismissDialog();
                    }
                });
                // The ad is shown on whatever currentActivity holds when this callback runs.
                appOpenAd.show(currentActivity);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                openAdClassBacks.setResult("onOpenAdFailed");
            }
        });
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Starting and resuming both move the target, so it follows the activity in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The reference is cleared only when the tracked activity itself is destroyed. Destroying
        // an older activity after a newer one started leaves the newer reference in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
