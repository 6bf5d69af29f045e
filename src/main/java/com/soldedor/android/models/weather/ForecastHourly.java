/*
 * Holds the current ForecastItem, its Location and an hourly list of ForecastItem. It parcels them
 * in that order: the two single objects as nested Parcelables and the list as a typed list.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ForecastHourly implements Parcelable {
    private ForecastItem current;
    private Location location;
    /**
     * Unlike the other fields this list is protected, so subclasses and classes in this package
     * can read or replace it without the getter.
     */
    protected ArrayList<ForecastItem> hourly;

    public ForecastItem getCurrent() {
        return current;
    }

    public Location getLocation() {
        return location;
    }

    public ArrayList<ForecastItem> getHourly() {
        return hourly;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.current, flags);
        dest.writeParcelable(this.location, flags);
        dest.writeTypedList(this.hourly);
    }

    public ForecastHourly() {}

    /**
     * Reads current, location and then hourly, mirroring writeToParcel. The single objects need
     * their class loaders and the list needs ForecastItem.CREATOR.
     */
    protected ForecastHourly(Parcel in) {
        this.current = in.readParcelable(ForecastItem.class.getClassLoader());
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.hourly = in.createTypedArrayList(ForecastItem.CREATOR);
    }

    public static final Parcelable.Creator<ForecastHourly> CREATOR = new Parcelable.Creator<ForecastHourly>() {
        @Override
        public ForecastHourly createFromParcel(Parcel source) {
            return new ForecastHourly(source);
        }

        @Override
        public ForecastHourly[] newArray(int size) {
            return new ForecastHourly[size];
        }
    };
}
