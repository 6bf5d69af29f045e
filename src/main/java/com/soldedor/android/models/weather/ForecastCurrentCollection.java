/*
 * Wraps a list of Forecast objects and parcels it as a typed list through Forecast.CREATOR.
 * Forecast must therefore be Parcelable and expose that creator.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ForecastCurrentCollection implements Parcelable {
    private ArrayList<Forecast> items;

    public ArrayList<Forecast> getItems() {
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

    public ForecastCurrentCollection() {}

    /**
     * createTypedArrayList rebuilds each element with Forecast.CREATOR and yields null if the list
     * was written as null.
     */
    protected ForecastCurrentCollection(Parcel in) {
        this.items = in.createTypedArrayList(Forecast.CREATOR);
    }

    public static final Parcelable.Creator<ForecastCurrentCollection> CREATOR = new Parcelable.Creator<ForecastCurrentCollection>() {
        @Override
        public ForecastCurrentCollection createFromParcel(Parcel source) {
            return new ForecastCurrentCollection(source);
        }

        @Override
        public ForecastCurrentCollection[] newArray(int size) {
            return new ForecastCurrentCollection[size];
        }
    };
}
