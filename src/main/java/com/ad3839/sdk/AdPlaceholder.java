/*
 * Empty class with no fields or methods.
 */
package com.ad3839.sdk;

public class AdPlaceholder {
}
