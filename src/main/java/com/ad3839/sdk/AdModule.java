/*
 * Empty abstract base class that NativeAdManager extends.
 */
package com.ad3839.sdk;

public abstract class AdModule {}
