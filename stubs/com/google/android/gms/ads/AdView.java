// Stand-in for the ad SDK's banner view (the SDK is not served here): an empty view that logs each
// ad request, as there is no ad network to ask.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * A plain View here, whereas the SDK's AdView is a ViewGroup that hosts the ad.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.d("Ads", "Banner ad requested");
    }
}
