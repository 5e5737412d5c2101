/*
 * One platform ad slot, sent between Android components as a Parcel: four strings and a time
 * limit, written and read back in one fixed field order.
 */
package com.ad3839.adunion.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ad3839.sdk.AdPositionCreator;

/**
 * 一个广告平台上的广告位
 */
public class AdPosition implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AdPositionCreator();

    public String channel;
    public String channelPosId;
    public String auPosId;
    public String channelPlacementId;
    public long timeLimit;

    public AdPosition(String channel, String channelPosId, String auPosId,
                      String channelPlacementId, long timeLimit) {
        this.channel = channel;
        this.channelPosId = channelPosId;
        this.auPosId = auPosId;
        this.channelPlacementId = channelPlacementId;
        this.timeLimit = timeLimit;
    }

    /**
     * Java evaluates the arguments left to right, so the fields are read in exactly the order
     * writeToParcel writes them; reordering either side alone would shift every value.
     */
    public AdPosition(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readLong());
    }

    /**
     * Joins three ids with underscores; for example auPosId "10", channel "2" and channelPosId
     * "945" give "10_2_945", and a null field appears as "null".
     */
    public String getKey() {
        return auPosId + "_" + channel + "_" + channelPosId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
        dest.writeString(channelPosId);
        dest.writeString(auPosId);
        dest.writeString(channelPlacementId);
        dest.writeLong(timeLimit);
    }
}
