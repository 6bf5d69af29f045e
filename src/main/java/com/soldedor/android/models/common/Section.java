/*
 * Parcelable holder for a name and a path with no getters, so they only travel through the parcel
 * and are rebuilt by CREATOR.
 */
package com.soldedor.android.models.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The site section a feed item belongs to: its name and path.
 */
public class Section implements Parcelable {

    private String name;
    private String path;

    /**
     * Fields are read in the order writeToParcel wrote them, name then path.
     */
    protected Section(Parcel in) {
        name = in.readString();
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Section> CREATOR = new Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel in) {
            return new Section(in);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };
}
