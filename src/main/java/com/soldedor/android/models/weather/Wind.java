/*
 * Parcelable holder for two WindItem values, day and night, exposed by getters and rebuilt from a
 * parcel by CREATOR.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A forecast's wind for the day part and for the night part.
 */
public class Wind implements Parcelable {

    private WindItem day;
    private WindItem night;

    public WindItem getDay() {
        return day;
    }

    public WindItem getNight() {
        return night;
    }

    /**
     * Both parts are read with the WindItem class loader, day first and then night, matching
     * writeToParcel; a null part comes back null.
     */
    protected Wind(Parcel in) {
        day = in.readParcelable(WindItem.class.getClassLoader());
        night = in.readParcelable(WindItem.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(day, flags);
        dest.writeParcelable(night, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Wind> CREATOR = new Creator<Wind>() {
        @Override
        public Wind createFromParcel(Parcel in) {
            return new Wind(in);
        }

        @Override
        public Wind[] newArray(int size) {
            return new Wind[size];
        }
    };
}
