/*
 * Loads Google native ads for one ad unit. refreshAd inflates native_ad_layout, fills its
 * headline, body and media, registers those views with the NativeAdView, and makes it the only
 * child of the container, which it then shows. If loading fails, the container is hidden instead.
 * refreshAd_dialog stores a loaded ad in nativeAd and puts nothing on screen.
 */
package com.photo.sharekit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltavel.android.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdmobAds {

    private Context context;
    private LinearLayout container;
    private String adUnitId;
    private NativeAd nativeAd;

    public AdmobAds(Context context, LinearLayout container, String adUnitId) {
        this.context = context;
        this.container = container;
        this.adUnitId = adUnitId;
    }

    /**
     * This constructor sets no container, so only refreshAd_dialog suits it, because refreshAd
     * writes into the container.
     */
    public AdmobAds(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void refreshAd() {
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(ad -> {
                    // Passing the container as parent with attachToRoot false gives the row the
                    // container's layout parameters without adding it yet.
                    NativeAdView adView = (NativeAdView) LayoutInflater.from(context)
                            .inflate(R.layout.native_ad_layout, container, false);
                    TextView headline = adView.findViewById(R.id.ad_headline);
                    TextView body = adView.findViewById(R.id.ad_body);
                    MediaView media = adView.findViewById(R.id.popup_appinstall_image);
                    headline.setText(ad.getHeadline());
                    body.setText(ad.getBody());
                    media.setMediaContent(ad.getMediaContent());
                    // The asset views are registered before setNativeAd, which ties them to this
                    // ad.
                    adView.setHeadlineView(headline);
                    adView.setBodyView(body);
                    adView.setMediaView(media);
                    adView.setNativeAd(ad);
                    // Clearing the container first keeps exactly one ad in it across repeated
                    // refreshes.
                    container.removeAllViews();
                    container.addView(adView);
                    container.setVisibility(View.VISIBLE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Hiding the container means an empty ad slot takes no space.
                        container.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public boolean refreshAd_dialog() {
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(ad -> nativeAd = ad)
                .build()
                .loadAd(new AdRequest.Builder().build());
        return nativeAd != null;
    }
}
