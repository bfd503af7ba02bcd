package com.eltavel.android.openad;

/**
 * Listener for AppOpenAdSplash. setResult receives "onOpenAdLoaded" or "onOpenAdFailed", and
 * dismissDialog follows when a shown ad closes or cannot be shown.
 */
public interface OpenAdClassBacks {
    void dismissDialog();

    void setResult(String result);
}
