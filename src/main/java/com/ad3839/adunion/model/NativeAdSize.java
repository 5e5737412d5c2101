/*
 * Requested native ad width and height; GdtNativeAdAdapter passes them to NativeExpressAD in that
 * order.
 */
package com.ad3839.adunion.model;

/**
 * 原生广告的尺寸
 */
public class NativeAdSize {
    public int width;
    public int height;

    public NativeAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
