/*
 * App-side events of a splash ad: load failure with a message, show and dismissal.
 */
package com.ad3839.adunion.listener;

public interface HykbSplashAdListener {
    void onSplashLoadFailed(String msg);

    void onSplashAdShow();

    void onSplashAdDismissed();
}
