/*
 * Groups the current conditions, the location and a list of daily forecast items, and parcels them
 * in that order. The list is written with writeTypedList and rebuilt through ForecastItem.CREATOR,
 * so every element comes back as a plain ForecastItem.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ForecastSevenDay implements Parcelable {
    private ForecastItem current;
    private Location location;
    private ArrayList<ForecastItem> daily;
    
    public ForecastSevenDay() {
        //Used for creating empty object.
    }
    
    public ForecastItem getCurrent() {
        return this.current;
    }
    
    public Location getLocation() {
        return this.location;
    }
    
    public ArrayList<ForecastItem> getDaily() {
        return this.daily;
    }

    public static final Parcelable.Creator<ForecastSevenDay> CREATOR = new Parcelable.Creator<ForecastSevenDay>() {
        public ForecastSevenDay createFromParcel(Parcel source) {
            return new ForecastSevenDay(source);
        }

        public ForecastSevenDay[] newArray(int size) {
            return new ForecastSevenDay[size];
        }
    };

    /**
     * The read order must match writeToParcel. A list written as null comes back as null from
     * createTypedArrayList, not as an empty list.
     */
    protected ForecastSevenDay(Parcel in) {
        this.current = in.readParcelable(ForecastItem.class.getClassLoader());
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.daily = in.createTypedArrayList(ForecastItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.current, flags);
        dest.writeParcelable(this.location, flags);
        dest.writeTypedList(this.daily);
    }
}
