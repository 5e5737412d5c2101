/*
 * Receives the outcome of SDK start-up: one success call, or a failure with a message.
 */
package com.ad3839.adunion.listener;

public interface HykbAdInitListener {
    void onSucceed();

    void onFailed(String msg);
}
