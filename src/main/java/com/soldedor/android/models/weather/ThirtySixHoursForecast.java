/*
 * Groups three ForecastItem objects (today, tomorrow and tonight) and parcels each with
 * writeParcelable in that order. Any of the three may be null, since readParcelable returns null
 * for a slot written as null; only the slot order keeps them apart on restore.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

public class ThirtySixHoursForecast implements Parcelable {
    private ForecastItem today;
    private ForecastItem tomorrow;
    private ForecastItem tonight;
    
    public ForecastItem getToday() {
        return this.today;
    }
    
    public ForecastItem getTomorrow() {
        return this.tomorrow;
    }
    
    public ForecastItem getTonight() {
        return this.tonight;
    }
    
    public static final Parcelable.Creator<ThirtySixHoursForecast> CREATOR = new Parcelable.Creator<ThirtySixHoursForecast>() {
       @Override
       public ThirtySixHoursForecast createFromParcel(Parcel source) {
           return new ThirtySixHoursForecast(source);
       }
       
       @Override
       public ThirtySixHoursForecast[] newArray(int size) {
           return new ThirtySixHoursForecast[size];
       }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.today, flags);
        dest.writeParcelable(this.tomorrow, flags);
        dest.writeParcelable(this.tonight, flags);
    }

    public ThirtySixHoursForecast() {
    }

    /**
     * Reads today, tomorrow and tonight in writeToParcel's order. ForecastItem's class loader lets
     * readParcelable find the creator recorded for each.
     */
    protected ThirtySixHoursForecast(Parcel in) {
        this.today = in.readParcelable(ForecastItem.class.getClassLoader());
        this.tomorrow = in.readParcelable(ForecastItem.class.getClassLoader());
        this.tonight = in.readParcelable(ForecastItem.class.getClassLoader());
    }
}
