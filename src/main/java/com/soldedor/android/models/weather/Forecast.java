/*
 * Parcelable holder for two nested parcelables, the current ForecastItem and its Location, rebuilt
 * by CREATOR. It has no getters, so the values only travel through the parcel.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The current conditions at one location, as the current-weather endpoint lists them.
 */
public class Forecast implements Parcelable {

    private ForecastItem current;
    private Location location;

    protected Forecast(Parcel in) {
        // Each nested object is read with its own class's loader, in the same order writeToParcel
        // wrote them; nulls round-trip as null.
        current = in.readParcelable(ForecastItem.class.getClassLoader());
        location = in.readParcelable(Location.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(current, flags);
        dest.writeParcelable(location, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Forecast> CREATOR = new Creator<Forecast>() {
        @Override
        public Forecast createFromParcel(Parcel in) {
            return new Forecast(in);
        }

        @Override
        public Forecast[] newArray(int size) {
            return new Forecast[size];
        }
    };
}
