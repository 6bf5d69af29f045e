/*
 * Holds three image strings for a Doppler entry (thumb, static and animated) and parcels them in
 * that order. Each value is a nullable string read by Gson and passed through unchanged by the
 * getters.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DopplerImages implements Parcelable {
    private String thumb;
    /**
     * The JSON key "static" is mapped to this field because static is a Java keyword and cannot be
     * used as a field name.
     */
    @SerializedName("static")
    private String staticImage;
    private String animated;

    public String getThumb() {
        return thumb;
    }

    public String getStaticImage() {
        return staticImage;
    }

    public String getAnimated() {
        return animated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.thumb);
        dest.writeString(this.staticImage);
        dest.writeString(this.animated);
    }

    public DopplerImages() {}

    /**
     * Reads the three strings back in the exact order writeToParcel wrote them. Swapping two lines
     * would silently swap the images, since every field here is a string.
     */
    protected DopplerImages(Parcel in) {
        this.thumb = in.readString();
        this.staticImage = in.readString();
        this.animated = in.readString();
    }

    public static final Parcelable.Creator<DopplerImages> CREATOR = new Parcelable.Creator<DopplerImages>() {
        @Override
        public DopplerImages createFromParcel(Parcel source) {
            return new DopplerImages(source);
        }

        @Override
        public DopplerImages[] newArray(int size) {
            return new DopplerImages[size];
        }
    };
}
