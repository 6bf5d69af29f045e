/*
 * Carries an int length alongside a list of DopplerItem objects and parcels both, the int first
 * and then the typed list.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DopplerItemArray implements Parcelable {
    private int length;
    private ArrayList<DopplerItem> items;

    public int getLength() {
        return length;
    }

    public ArrayList<DopplerItem> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.length);
        dest.writeTypedList(this.items);
    }

    public DopplerItemArray() {}

    /**
     * Reads length before the list, matching writeToParcel. A list written as null comes back as
     * null, and each item is rebuilt through DopplerItem.CREATOR.
     */
    protected DopplerItemArray(Parcel in) {
        this.length = in.readInt();
        this.items = in.createTypedArrayList(DopplerItem.CREATOR);
    }

    public static final Parcelable.Creator<DopplerItemArray> CREATOR = new Parcelable.Creator<DopplerItemArray>() {
        @Override
        public DopplerItemArray createFromParcel(Parcel source) {
            return new DopplerItemArray(source);
        }

        @Override
        public DopplerItemArray[] newArray(int size) {
            return new DopplerItemArray[size];
        }
    };
}
