/*
 * Rebuilds AdPosition objects from a Parcel and allocates AdPosition arrays; the raw Creator type
 * makes both methods return Object types.
 */
package com.ad3839.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.ad3839.adunion.core.model.AdPosition;

public class AdPositionCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    return new AdPosition(source);
  }

  @Override
  public Object[] newArray(int size) {
    return new AdPosition[size];
  }
}
