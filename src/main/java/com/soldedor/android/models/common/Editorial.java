/*
 * Parcelable holder for one editorial flag, hideDate, sent across a parcel as a single byte and
 * rebuilt through CREATOR.
 */
package com.soldedor.android.models.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Editors' display choices for a story: whether its date is hidden.
 */
public class Editorial implements Parcelable {

    private boolean hideDate;

    public boolean isHideDate() {
        return hideDate;
    }

    protected Editorial(Parcel in) {
        // The boolean travels as a byte: true is written as 1, and any nonzero byte reads back as
        // true.
        hideDate = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (hideDate ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Editorial> CREATOR = new Creator<Editorial>() {
        @Override
        public Editorial createFromParcel(Parcel in) {
            return new Editorial(in);
        }

        @Override
        public Editorial[] newArray(int size) {
            return new Editorial[size];
        }
    };
}
