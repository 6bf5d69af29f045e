/*
 * Wraps a list of thirty-six-hour forecasts so it can pass through one Parcel. writeTypedList
 * calls each item's own writeToParcel, so both the inherited ForecastItem fields and the subclass
 * fields are written, and ForecastThirtySixHours.CREATOR rebuilds them.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ForecastThirtySixHoursCollection implements Parcelable {
    private ArrayList<ForecastThirtySixHours> items;

    public ForecastThirtySixHoursCollection() {
        //Used for creating empty object.
    }
    
    public ArrayList<ForecastThirtySixHours> getItems() {
        return this.items;
    }

    public static final Parcelable.Creator<ForecastThirtySixHoursCollection> CREATOR
            = new Parcelable.Creator<ForecastThirtySixHoursCollection>() {
        public ForecastThirtySixHoursCollection createFromParcel(Parcel source) {
            return new ForecastThirtySixHoursCollection(source);
        }

        public ForecastThirtySixHoursCollection[] newArray(int size) {
            return new ForecastThirtySixHoursCollection[size];
        }
    };

    /**
     * The subclass CREATOR is needed here, since ForecastItem.CREATOR would stop after the parent
     * fields and misread the rest of each entry.
     */
    protected ForecastThirtySixHoursCollection(Parcel in) {
        this.items = in.createTypedArrayList(ForecastThirtySixHours.CREATOR);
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
