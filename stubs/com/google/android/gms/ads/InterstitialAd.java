// Stand-in for the ad service's InterstitialAd (the service is not rebuilt here): only what the app calls.
// loadAd makes it loaded at once; show uses it up until the next loadAd.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Marks the ad loaded at once and ignores the request, unlike the library, which loads
        // asynchronously and throws when loadAd comes before setAdUnitId.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            throw new IllegalStateException("The interstitial has not loaded.");
        }
        loaded = false;
    }
}
