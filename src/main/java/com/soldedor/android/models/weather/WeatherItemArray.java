/*
 * Holds a count and a list of weather posts, and parcels the count first, then the list. The count
 * is stored and restored on its own rather than computed from the list, so it need not equal
 * items.size().
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WeatherItemArray implements Parcelable {
    private int length;
    private ArrayList<WeatherPost> items;

    public int getLength() {
        return this.length;
    }
    
    public ArrayList<WeatherPost> getItems() {
        return this.items;
    }

    public static final Parcelable.Creator<WeatherItemArray> CREATOR = new Parcelable.Creator<WeatherItemArray>() {
        public WeatherItemArray createFromParcel(Parcel source) {
            return new WeatherItemArray(source);
        }

        public WeatherItemArray[] newArray(int size) {
            return new WeatherItemArray[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.length);
        dest.writeTypedList(this.items);
    }

    public WeatherItemArray() {
    }

    /**
     * Reads length before the list to match writeToParcel. The list is rebuilt through
     * WeatherPost.CREATOR and comes back null if it was written as null.
     */
    protected WeatherItemArray(Parcel in) {
        this.length = in.readInt();
        this.items = in.createTypedArrayList(WeatherPost.CREATOR);
    }
}
