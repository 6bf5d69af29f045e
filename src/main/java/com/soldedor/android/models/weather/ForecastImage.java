package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Day and night weather image codes. Either one may be null after JSON parsing.
 */
public class ForecastImage implements Parcelable {
    private Integer day;
    private Integer night;

    public Integer getDay() {
        return day;
    }

    public Integer getNight() {
        return night;
    }

    public void setDay(Integer image) {
        day = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each slot falls back to the other value. For example, day null with night 5 writes 5 and 5.
     * After unparcelling, both fields are therefore non-null unless both were null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.day == null ? this.night : this.day);
        dest.writeValue(this.night == null ? this.day : this.night);
    }

    public ForecastImage() {}

    protected ForecastImage(Parcel in) {
        this.day = (Integer) in.readValue(Integer.class.getClassLoader());
        this.night = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ForecastImage> CREATOR = new Parcelable.Creator<ForecastImage>() {
        @Override
        public ForecastImage createFromParcel(Parcel source) {
            return new ForecastImage(source);
        }

        @Override
        public ForecastImage[] newArray(int size) {
            return new ForecastImage[size];
        }
    };
}
