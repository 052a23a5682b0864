// Stand-in for the ad SDK's interstitial (the SDK is not served here), with no ad network: a load
// makes one ad ready and show() logs it and uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // Ready at once here; in the SDK, isLoaded turns true only after the network answers.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.d("Ads", "Interstitial ad shown");
        loaded = false;
    }
}
