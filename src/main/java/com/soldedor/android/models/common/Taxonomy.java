/*
 * Parcelable holder for a topic, arrays of tags and places, and a category string, filled by Gson
 * and rebuilt from a parcel by CREATOR. The Parcel constructor reads the values in the same order
 * writeToParcel writes them.
 */
package com.soldedor.android.models.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * How a story is filed: its topic, its tags and places, and its category for analytics.
 */
public class Taxonomy implements Parcelable {

    private String topic;
    private String[] tags;
    private String[] places;
    /**
     * Maps the JSON key "hicCategory" onto this field; without the annotation Gson would look for
     * the field's own name, "HICCategory".
     */
    @SerializedName("hicCategory")
    private String HICCategory;

    public String getTopic() {
        return topic;
    }

    public String[] getTags() {
        return tags;
    }

    public String[] getPlaces() {
        return places;
    }

    public String getHICCategory() {
        return HICCategory;
    }

    protected Taxonomy(Parcel in) {
        topic = in.readString();
        // String arrays are parceled whole; a null array is written as null and comes back null.
        tags = in.createStringArray();
        places = in.createStringArray();
        HICCategory = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topic);
        dest.writeStringArray(tags);
        dest.writeStringArray(places);
        dest.writeString(HICCategory);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Taxonomy> CREATOR = new Creator<Taxonomy>() {
        @Override
        public Taxonomy createFromParcel(Parcel in) {
            return new Taxonomy(in);
        }

        @Override
        public Taxonomy[] newArray(int size) {
            return new Taxonomy[size];
        }
    };
}
