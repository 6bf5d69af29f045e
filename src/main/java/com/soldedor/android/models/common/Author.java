/*
 * Parcelable holder for an author's name and url, both exposed through getters. writeToParcel and
 * the Parcel constructor must keep the same field order, name then url; CREATOR rebuilds instances
 * from a parcel.
 */
package com.soldedor.android.models.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A story's author: the name shown in the byline and the author's page.
 */
public class Author implements Parcelable {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; a null string is written and read
     * back as null.
     */
    protected Author(Parcel in) {
        name = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Author> CREATOR = new Creator<Author>() {
        @Override
        public Author createFromParcel(Parcel in) {
            return new Author(in);
        }

        @Override
        public Author[] newArray(int size) {
            return new Author[size];
        }
    };
}
