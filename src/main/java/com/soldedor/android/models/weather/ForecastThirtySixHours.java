/*
 * Extends ForecastItem with the current item, a location and a today, tonight and tomorrow
 * forecast, and parcels the inherited fields before its own. The Parcel constructor calls
 * super(in) first and writeToParcel calls super.writeToParcel first, so the parent's layout leads
 * in the Parcel and must not change on one side only.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

public class ForecastThirtySixHours extends ForecastItem implements Parcelable {
    private ForecastItem current;
    private Location location;
    protected ThirtySixHoursForecast thirtySixHours;
    
    public ForecastItem getCurrent() {
        return this.current;
    }
    
    public Location getLocation() {
        return this.location;
    }
    
    public ThirtySixHoursForecast getThirtySixHours() {
        return this.thirtySixHours;
    }

    public static final Parcelable.Creator<ForecastThirtySixHours> CREATOR = new Parcelable.Creator<ForecastThirtySixHours>() {
        public ForecastThirtySixHours createFromParcel(Parcel source) {
            return new ForecastThirtySixHours(source);
        }

        public ForecastThirtySixHours[] newArray(int size) {
            return new ForecastThirtySixHours[size];
        }
    };

    /**
     * The implicit super() call still sets the inherited int fields to Integer.MIN_VALUE.
     */
    public ForecastThirtySixHours() {
        //used for creating empty object.
    }
    
    /**
     * super(in) consumes the parent's fields first. Only then are current, location and
     * thirtySixHours read, in the order writeToParcel appended them.
     */
    protected ForecastThirtySixHours(Parcel in) {
        super(in);

        this.current = in.readParcelable(ForecastItem.class.getClassLoader());
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.thirtySixHours = in.readParcelable(ThirtySixHoursForecast.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeParcelable(this.current, flags);
        dest.writeParcelable(this.location, flags);
        dest.writeParcelable(this.thirtySixHours, flags);
    }
}
