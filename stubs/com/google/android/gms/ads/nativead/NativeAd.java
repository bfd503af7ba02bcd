// Stand-in for Google Mobile Ads: NativeAd (never produced, since no ad ever loads).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    public abstract MediaContent getMediaContent();

    public abstract String getHeadline();

    public abstract String getBody();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
