/*
 * Holds a place (zip code, country, city, full and abbreviated state, and a place id), built
 * empty, from an Android geocoder Address, or from a Parcel. The Parcel constructor and
 * writeToParcel handle the six strings in the same order, and getDisplay joins city and state
 * abbreviation for display.
 */
package com.soldedor.android.models.weather;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

import com.soldedor.android.utils.WeatherUtils;

public class Location implements Parcelable {
    private String zipcode;
    private String country;
    private String city;
    private String stateFull;
    private String stateAbbrev;
    private String placeId;

    public Location() {
        //Used for creating an empty object.
    }

    /**
     * Copies postal code, country name, locality and admin area from the Address, and derives
     * stateAbbrev from the full state name through WeatherUtils.getStateCode. placeId is not taken
     * from the Address and is set empty. A null address leaves every field null.
     */
    public Location(Address address) {
        if (address != null) {
            this.zipcode = address.getPostalCode();
            this.country = address.getCountryName();
            this.city = address.getLocality();
            this.stateFull = address.getAdminArea();
            this.stateAbbrev = WeatherUtils.getStateCode(this.stateFull);
            this.placeId = "";
        }
    }
    
    public String getZipcode() {
        return this.zipcode;
    }
    
    public String getCountry() {
        return this.country;
    }
    
    public String getCity() {
        return this.city;
    }
    
    public String getStateFull() {
        return this.stateFull;
    }
    
    public String getStateAbbrev() {
        return this.stateAbbrev;
    }
    
    public String getPlaceId() {
        return this.placeId;
    }

    /**
     * Built by plain concatenation: city "Austin" and stateAbbrev "TX" give "Austin, TX".
     */
    public String getDisplay() {
        return this.city + ", " + this.stateAbbrev;
    }
    
    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
       @Override
       public Location createFromParcel(Parcel source) {
           return new Location(source);
       }
       
       @Override
       public Location[] newArray(int size) {
           return new Location[size];
       }
    };
    
    /**
     * Reads the six strings in the order writeToParcel writes them; swapping two reads would
     * silently exchange their values.
     */
    protected Location(Parcel parcel) {
        this.zipcode = parcel.readString();
        this.country  = parcel.readString();
        this.city = parcel.readString();
        this.stateFull = parcel.readString();
        this.stateAbbrev = parcel.readString();
        this.placeId = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zipcode);
        dest.writeString(this.country);
        dest.writeString(this.city);
        dest.writeString(this.stateFull);
        dest.writeString(this.stateAbbrev);
        dest.writeString(this.placeId);
    }
}
