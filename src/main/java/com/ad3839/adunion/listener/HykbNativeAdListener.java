/*
 * App-side result of a native ad: an error message, or the loaded ad view to place.
 */
package com.ad3839.adunion.listener;

import android.view.View;

public interface HykbNativeAdListener {
    void onNativeAdError(String msg);

    void onNativeAdLoaded(View adView);
}
