/*
 * Wraps a list of locations so it passes through one Parcel as a typed list, which
 * Location.CREATOR rebuilds.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LocationCollection implements Parcelable {
    private ArrayList<Location> items;

    public LocationCollection() {
        //used for creating empty object.
    }
    
    public ArrayList<Location> getItems() {
        return this.items;
    }

    public static final Parcelable.Creator<LocationCollection> CREATOR
            = new Parcelable.Creator<LocationCollection>() {
        public LocationCollection createFromParcel(Parcel source) {
            return new LocationCollection(source);
        }

        public LocationCollection[] newArray(int size) {
            return new LocationCollection[size];
        }
    };

    /**
     * A list written as null is read back as null, and each element is restored through Location's
     * Parcel constructor.
     */
    protected LocationCollection(Parcel in) {
        this.items = in.createTypedArrayList(Location.CREATOR);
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
