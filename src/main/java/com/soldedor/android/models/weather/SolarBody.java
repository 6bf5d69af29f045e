/*
 * Holds the rise and set values of a sun or moon as two strings and parcels them rise first.
 * ForecastItem uses it for both its sun and moon fields and exposes it through getSunrise and the
 * similar getters.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

public class SolarBody implements Parcelable {
    private String rise;
    private String set;
    
    public String getRise() {
        return this.rise;
    }
    
    public String getSet() {
        return this.set;
    }

    public static final Parcelable.Creator<SolarBody> CREATOR = new Parcelable.Creator<SolarBody>() {
       @Override
       public SolarBody createFromParcel(Parcel source) {
           return new SolarBody(source);
       }
       
       @Override
       public SolarBody[] newArray(int size) {
           return new SolarBody[size];
       }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rise);
        dest.writeString(this.set);
    }

    public SolarBody() {
    }

    /**
     * Must read rise and then set, the order writeToParcel writes them.
     */
    protected SolarBody(Parcel in) {
        this.rise = in.readString();
        this.set = in.readString();
    }
}
