/*
 * App-side events of a full-screen video: load failure with a message, load, show and close.
 */
package com.ad3839.adunion.listener;

public interface HykbFullScreenVideoAdListener {
    void onVideoAdFailed(String msg);

    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdClosed();
}
