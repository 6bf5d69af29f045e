/*
 * Parcelable holder for a list of Author objects and six strings, each exposed by a getter. The
 * list is parceled with Author.CREATOR and the strings follow it one by one. CREATOR rebuilds
 * instances through the Parcel constructor, which must read the values in exactly the order
 * writeToParcel writes them.
 */
package com.soldedor.android.models.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Who a story or media item comes from: its authors and byline, the source and publisher, the media
 * credit, the owner's logo and its id in the outside system.
 */
public class Owner implements Parcelable {

    private ArrayList<Author> authors;
    private String byline;
    private String source;
    private String publisher;
    private String credit;
    private String logo;
    private String externalID;

    public ArrayList<Author> getAuthors() {
        return authors;
    }

    public String getByline() {
        return byline;
    }

    public String getSource() {
        return source;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getCredit() {
        return credit;
    }

    public String getLogo() {
        return logo;
    }

    public String getExternalID() {
        return externalID;
    }

    protected Owner(Parcel in) {
        // createTypedArrayList pairs with writeTypedList and builds each element with
        // Author.CREATOR; a null list is written as null and comes back null.
        authors = in.createTypedArrayList(Author.CREATOR);
        byline = in.readString();
        source = in.readString();
        publisher = in.readString();
        credit = in.readString();
        logo = in.readString();
        // The strings must stay in the same order as in writeToParcel, otherwise every later value
        // would land in the wrong field.
        externalID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(authors);
        dest.writeString(byline);
        dest.writeString(source);
        dest.writeString(publisher);
        dest.writeString(credit);
        dest.writeString(logo);
        dest.writeString(externalID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Owner> CREATOR = new Creator<Owner>() {
        @Override
        public Owner createFromParcel(Parcel in) {
            return new Owner(in);
        }

        @Override
        public Owner[] newArray(int size) {
            return new Owner[size];
        }
    };
}
