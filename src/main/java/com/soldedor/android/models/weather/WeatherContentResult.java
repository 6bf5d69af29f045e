/*
 * Wraps one WeatherContent under data and parcels it as a single nested Parcelable.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

public class WeatherContentResult implements Parcelable{
    private WeatherContent data;
    
    public WeatherContent getData() {
        return this.data;
    }

    public static final Parcelable.Creator<WeatherContentResult> CREATOR = new Parcelable.Creator<WeatherContentResult>() {
        public WeatherContentResult createFromParcel(Parcel source) {
            return new WeatherContentResult(source);
        }

        public WeatherContentResult[] newArray(int size) {
            return new WeatherContentResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records the class name, and a null data is written and restored as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    public WeatherContentResult() {
    }

    /**
     * Uses WeatherContent's class loader so readParcelable can resolve the recorded class.
     */
    protected WeatherContentResult(Parcel in) {
        this.data = in.readParcelable(WeatherContent.class.getClassLoader());
    }
}
