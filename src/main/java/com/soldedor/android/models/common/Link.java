/*
 * Parcelable holder for a single url string, rebuilt from a parcel through CREATOR, or made empty
 * with the no-argument constructor.
 */
package com.soldedor.android.models.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a feed item points: its web address (the story page for posts).
 */
public class Link implements Parcelable {

    private String url;

    public String getUrl() {
        return url;
    }

    /**
     * Builds a Link with a null url, without needing a parcel.
     */
    public Link() {
    }

    protected Link(Parcel in) {
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Link> CREATOR = new Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel in) {
            return new Link(in);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };
}
