/*
 * Callback base whose onPositionSelected does nothing unless overridden.
 */
package com.ad3839.sdk;

import com.ad3839.adunion.core.model.AdPosition;

public class PositionListener {
    public void onPositionSelected(AdPosition position) {
        // do nothing
    }
}
