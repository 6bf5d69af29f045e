/*
 * Wraps a list of ForecastFull objects and parcels it as a typed list, so each element's own
 * writeToParcel and CREATOR carry the nested forecast data.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ForecastFullCollection implements Parcelable {
    private ArrayList<ForecastFull> items;

    public ArrayList<ForecastFull> getItems() {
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

    public ForecastFullCollection() {}

    /**
     * Rebuilds each element through ForecastFull.CREATOR. A list written as null reads back as
     * null rather than empty.
     */
    protected ForecastFullCollection(Parcel in) {
        this.items = in.createTypedArrayList(ForecastFull.CREATOR);
    }

    public static final Parcelable.Creator<ForecastFullCollection> CREATOR = new Parcelable.Creator<ForecastFullCollection>() {
        @Override
        public ForecastFullCollection createFromParcel(Parcel source) {
            return new ForecastFullCollection(source);
        }

        @Override
        public ForecastFullCollection[] newArray(int size) {
            return new ForecastFullCollection[size];
        }
    };
}
