// Stand-in for Google Mobile Ads: AdValue (never produced, since no ad ever loads).
package com.google.android.gms.ads;

public abstract class AdValue {
    public abstract long getValueMicros();

    public abstract String getCurrencyCode();
}
