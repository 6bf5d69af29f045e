/*
 * Wraps a list of seven-day forecasts so the whole set can pass through one Parcel. Only the list
 * is stored: its elements are written with writeTypedList and rebuilt with
 * ForecastSevenDay.CREATOR.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ForecastSevenDayCollection implements Parcelable {
    private ArrayList<ForecastSevenDay> items;

    public ForecastSevenDayCollection() {
        //used for creating empty object.
    }
    
    public ArrayList<ForecastSevenDay> getItems() {
        return this.items;
    }

    public static final Parcelable.Creator<ForecastSevenDayCollection> CREATOR
            = new Parcelable.Creator<ForecastSevenDayCollection>() {
        public ForecastSevenDayCollection createFromParcel(Parcel source) {
            return new ForecastSevenDayCollection(source);
        }

        public ForecastSevenDayCollection[] newArray(int size) {
            return new ForecastSevenDayCollection[size];
        }
    };

    /**
     * A list written as null is restored as null, while an empty list is restored as an empty
     * list.
     */
    protected ForecastSevenDayCollection(Parcel in) {
        this.items = in.createTypedArrayList(ForecastSevenDay.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.items);
    }
}
