/*
 * Wraps a list of ForecastHourly objects and parcels it as a typed list, so each element carries
 * its own current item, location and hourly entries.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ForecastHourlyCollection implements Parcelable {
    private ArrayList<ForecastHourly> items;

    public ArrayList<ForecastHourly> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.items);
    }

    public ForecastHourlyCollection() {}

    protected ForecastHourlyCollection(Parcel in) {
        // Rebuilds each element through ForecastHourly.CREATOR. A list written as null reads back
        // as null rather than empty.
        this.items = in.createTypedArrayList(ForecastHourly.CREATOR);
    }

    public static final Parcelable.Creator<ForecastHourlyCollection> CREATOR = new Parcelable.Creator<ForecastHourlyCollection>() {
        @Override
        public ForecastHourlyCollection createFromParcel(Parcel source) {
            return new ForecastHourlyCollection(source);
        }

        @Override
        public ForecastHourlyCollection[] newArray(int size) {
            return new ForecastHourlyCollection[size];
        }
    };
}
