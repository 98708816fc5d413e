/*
 * Wraps a single int so it can travel inside a Parcel: writeToParcel stores it and CREATOR
 * rebuilds an instance through the private Parcel constructor, so values must be read back in the
 * same order they were written.
 */
package com.galvitor.footballtycoon2.Utils;

import android.os.Parcel;
import android.os.Parcelable;

public class FSParcelable implements Parcelable {
    public static final Parcelable.Creator<FSParcelable> CREATOR = new Parcelable.Creator<FSParcelable>() {
        @Override
        public FSParcelable createFromParcel(Parcel in) {
            return new FSParcelable(in);
        }

        @Override
        public FSParcelable[] newArray(int size) {
            return new FSParcelable[size];
        }
    };
    private int mData;


    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mData);
    }


    private FSParcelable(Parcel in) {

        // read the data from the Parcel to the instance variables
        mData = in.readInt();
    }
}
