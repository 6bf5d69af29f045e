/*
 * Parcelable holder for an id and keywords. It has no getters, so these values only travel through
 * the parcel and are rebuilt by CREATOR.
 */
package com.soldedor.android.models.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Feed item metadata: its content id and keywords.
 */
public class Meta implements Parcelable {

    private String id;
    private String keywords;

    /**
     * Fields are read in the order writeToParcel wrote them, id then keywords.
     */
    protected Meta(Parcel in) {
        id = in.readString();
        keywords = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(keywords);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Meta> CREATOR = new Creator<Meta>() {
        @Override
        public Meta createFromParcel(Parcel in) {
            return new Meta(in);
        }

        @Override
        public Meta[] newArray(int size) {
            return new Meta[size];
        }
    };
}
