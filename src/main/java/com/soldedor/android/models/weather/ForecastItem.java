/*
 * Holds one forecast reading (numbers, text fields and nested Parcelable parts) and moves it
 * through Android Parcels. The no-arg constructor marks each int field as unset with
 * Integer.MIN_VALUE, while the Parcel constructor restores whatever writeToParcel stored, so a
 * parcelled and restored item keeps its unset markers. The Parcel constructor and writeToParcel
 * must use the same field order, and ForecastThirtySixHours builds on that layout by calling both
 * and then appending its own fields. Getters such as getSunrise and getDayAbbrev turn a null part
 * into an empty string.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

public class ForecastItem implements Parcelable {
    private int high;
    private int low;
    private int dewPoint;
    private int cloudCover;
    private int uvIndex;
    private int humidity;
    private int temperature;
    private int visibility;
    private int feelslike;
    private String pressure;
    private String hour;
    private String day;
    private String description;
    private String fullDescription;
    private DailyDescription dailyDescription;
    private DailyFeelsLike dailyFeelsLikeLow;
    private DailyFeelsLike dailyFeelsLikeHigh;
    private ForecastImage image;
    private SolarBody sun;
    private SolarBody moon;
    private Wind wind;
    private Precipitation forecastPrecipitation;
    
    /**
     * Strings and nested objects stay null here, and only the nine int fields get the marker, so a
     * caller must compare an int against Integer.MIN_VALUE before showing it as a number.
     */
    public ForecastItem() {
        // Integer.MIN_VALUE marks a value that has not been set.
        this.high = Integer.MIN_VALUE;
        this.low = Integer.MIN_VALUE;
        this.dewPoint = Integer.MIN_VALUE;
        this.cloudCover = Integer.MIN_VALUE;
        this.uvIndex = Integer.MIN_VALUE;
        this.humidity = Integer.MIN_VALUE;
        this.temperature = Integer.MIN_VALUE;
        this.visibility = Integer.MIN_VALUE;
        this.feelslike = Integer.MIN_VALUE;
    }
    
    public int getHigh() {
        return this.high;
    }
    
    public int getLow() {
        return this.low;
    }
    
    public int getDewPoint() {
        return this.dewPoint;
    }
    
    public int getCloudCover() {
        return this.cloudCover;
    }
    
    public int getUvIndex() {
        return this.uvIndex;
    }
    
    public int getHumidity() {
        return this.humidity;
    }
    
    public int getTemperature() {
        return this.temperature;
    }
    
    public int getVisibility() {
        return this.visibility;
    }
    
    public String getPressure() {
        return this.pressure;
    }
    
    public String getHour() {
        return this.hour;
    }
    
    public String getDay() {
        return this.day;
    }
    
    /**
     * Returns the first three characters of day, so "Tuesday" gives "Tue". A null day gives an
     * empty string, and any other day must have at least three characters for substring(0,3) to
     * succeed.
     */
    public String getDayAbbrev() {
        if (this.day == null) {
            return "";
        } else {
            return this.day.substring(0,3);
        }
    }
        
    public String getDescription() {
        return this.description;
    }

    public String getFullDescription() {
        return this.fullDescription;
    }
    
    public DailyDescription getDailyDescription() {
        return this.dailyDescription;
    }

    public int getFeelslike() {
        return this.feelslike;
    }

    public DailyFeelsLike getDailyFeelsLikeLow() {
        return this.dailyFeelsLikeLow;
    }

    public DailyFeelsLike getDailyFeelsLikeHigh() {
        return this.dailyFeelsLikeHigh;
    }

    public ForecastImage getImage() {
        return this.image;
    }
    
    public SolarBody getSun() {
        return this.sun;
    }
    
    public SolarBody getMoon() {
        return this.moon;
    }
    
    public Wind getWind() {
        return this.wind;
    }
    
    public Precipitation getForecastPrecipitation() {
        return this.forecastPrecipitation;
    }

    /**
     * The four sun and moon getters fall back to an empty string when the SolarBody is absent.
     * When it is present they return its rise or set value as it is, which may itself be null.
     */
    public String getSunrise() {
        return this.sun != null ? this.sun.getRise() : "";
    }
    
    public String getSunset() {
        return this.sun != null ? this.sun.getSet() : "";
    }
    
    public String getMoonrise() {
        return this.moon != null ? this.moon.getRise() : "";
    }
    
    public String getMoonset() {
        return this.moon != null ? this.moon.getSet() : "";
    }
    
    /**
     * Parcel.readParcelable and createTypedArrayList call this to rebuild items, including items
     * nested inside the collection and thirty-six-hour classes.
     */
    public static final Parcelable.Creator<ForecastItem> CREATOR =  new Parcelable.Creator<ForecastItem>() {
       @Override
       public ForecastItem createFromParcel(Parcel source) {
           return new ForecastItem(source);
       }
       
       @Override
       public ForecastItem[] newArray(int size) {
           return new ForecastItem[size];
       }
    };
    
    /**
     * Reads fields in the exact order writeToParcel writes them: eight ints, five strings,
     * dailyDescription, feelslike, then the remaining Parcelables. Changing one side without the
     * other shifts every later read. It is public so subclasses can chain to it with super(in).
     */
    public ForecastItem(Parcel parcel) {
        this.high = parcel.readInt();
        this.low = parcel.readInt();
        this.dewPoint = parcel.readInt();
        this.cloudCover = parcel.readInt();
        this.uvIndex = parcel.readInt();
        this.humidity = parcel.readInt();
        this.temperature = parcel.readInt();
        this.visibility = parcel.readInt();
        
        this.pressure = parcel.readString();
        this.hour = parcel.readString();
        this.day = parcel.readString();
        this.description = parcel.readString();
        this.fullDescription = parcel.readString();
        // readParcelable gives back null for a part written as null, so an absent nested part
        // stays null after restoring.
        this.dailyDescription = parcel.readParcelable(DailyDescription.class.getClassLoader());
        this.feelslike = parcel.readInt();
        this.dailyFeelsLikeLow = parcel.readParcelable(DailyFeelsLike.class.getClassLoader());
        this.dailyFeelsLikeHigh = parcel.readParcelable(DailyFeelsLike.class.getClassLoader());
        this.image = parcel.readParcelable(ForecastImage.class.getClassLoader());
        this.sun = parcel.readParcelable(SolarBody.class.getClassLoader());
        this.moon = parcel.readParcelable(SolarBody.class.getClassLoader());
        this.wind = parcel.readParcelable(Wind.class.getClassLoader());
        this.forecastPrecipitation = parcel.readParcelable(Precipitation.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each nested part goes through writeParcelable, which records its class name so the matching
     * readParcelable can find its creator. Subclasses call this first and append their own fields
     * after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.high);
        dest.writeInt(this.low);
        dest.writeInt(this.dewPoint);
        dest.writeInt(this.cloudCover);
        dest.writeInt(this.uvIndex);
        dest.writeInt(this.humidity);
        dest.writeInt(this.temperature);
        dest.writeInt(this.visibility);
        dest.writeString(this.pressure);
        dest.writeString(this.hour);
        dest.writeString(this.day);
        dest.writeString(this.description);
        dest.writeString(this.fullDescription);
        dest.writeParcelable(this.dailyDescription, flags);
        // feelslike sits here, between dailyDescription and the daily feels-like objects, to match
        // where the Parcel constructor reads it, not where the field is declared.
        dest.writeInt(this.feelslike);
        dest.writeParcelable(this.dailyFeelsLikeLow, flags);
        dest.writeParcelable(this.dailyFeelsLikeHigh, flags);
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.sun, flags);
        dest.writeParcelable(this.moon, flags);
        dest.writeParcelable(this.wind, flags);
        dest.writeParcelable(this.forecastPrecipitation, flags);
    }
}
