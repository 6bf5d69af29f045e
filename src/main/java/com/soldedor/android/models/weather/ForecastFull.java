/*
 * Holds a full forecast: hourly and daily ForecastItem lists, the current item, a Location and a
 * ThirtySixHoursForecast summary. It turns these into display values. The derived getters check
 * for missing parts and fall back to an empty string, Integer.MIN_VALUE or image code 1. The code
 * from getDayImage feeds WeatherUtils to pick the background and icon. setDayImage writes into the
 * same ForecastImage those getters read.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldedor.android.utils.WeatherUtils;

import java.util.ArrayList;

public class ForecastFull implements Parcelable {
    private ArrayList<ForecastItem> hourly;
    private ForecastItem current;

    private Location location;
    private ArrayList<ForecastItem> daily;
    private ThirtySixHoursForecast thirtySixHours;

    public ArrayList<ForecastItem> getHourly() {
        return hourly;
    }

    public ForecastItem getCurrent() {
        return current;
    }

    public Location getLocation() {
        return location;
    }

    public ArrayList<ForecastItem> getDaily() {
        return daily;
    }

    public ThirtySixHoursForecast getThirtySixHours() {
        return thirtySixHours;
    }

    public String getLocationName() {
        return location != null ? location.getDisplay() : "";
    }

    /**
     * Uses the current day image code and falls back to the night code when day is null. For
     * example, day null and night 7 gives 7. With no current item or no image it returns 1.
     */
    public int getDayImage() {
        return current != null && current.getImage() != null ?
                (current.getImage().getDay() != null ? current.getImage().getDay() : current.getImage().getNight()) :
                1;
    }

    // This sets the day image equal to the current updated weather image
    public void setDayImage(int newImage) {
        // Does nothing when there is no current item or image, so the new code is dropped and
        // getDayImage keeps returning the old code or 1.
        if (current != null) {
            ForecastImage forecastImage = current.getImage();
            if (forecastImage != null) {
                forecastImage.setDay(newImage);
            }
        }
    }

    public int getBackgroundImage() {
        // Both image getters derive from getDayImage, so a setDayImage call changes the background
        // and the icon together.
        return WeatherUtils.getWeatherBackground(getDayImage());
    }

    public int getTemperatureImage() {
        return WeatherUtils.getWeatherIcon(getDayImage());
    }

    public String getImageDescription() {
        return current != null ? current.getFullDescription() : "";
    }

    public int getTemperature() {
        // Integer.MIN_VALUE stands for a missing temperature here and in the high and low getters,
        // so callers must test for it before showing the number.
        return current != null ? current.getTemperature() : Integer.MIN_VALUE;
    }

    public String getWeatherDescription() {
        return current != null ? current.getDescription() : "";
    }

    public int getHighTemp() {
        // The high comes from the today entry and the low from the tonight entry of the 36-hour
        // summary. Each falls back to Integer.MIN_VALUE on its own.
        return thirtySixHours != null && thirtySixHours.getToday() != null ? thirtySixHours.getToday().getHigh() : Integer.MIN_VALUE;
    }

    public int getLowTemp() {
        return thirtySixHours != null && thirtySixHours.getTonight() != null ? thirtySixHours.getTonight().getLow() : Integer.MIN_VALUE;
    }

    public String getCurrentCloudCover() {
        // Treats the first hourly entry as the current hour. For example, a cloud cover of 40
        // gives "40%", while a null or empty list or a null first entry gives an empty string.
        if (hourly != null && hourly.size() > 0) {
            ForecastItem currentHour = hourly.get(0);
            return currentHour != null ? String.valueOf(currentHour.getCloudCover()) + "%" : "";
        }
        return "";
    }

    public String getCurrentUVIndex() {
        // Same first-hour rule as cloud cover, but the UV index is returned as a bare number with
        // no suffix.
        if (hourly != null && hourly.size() > 0) {
            ForecastItem currentHour = hourly.get(0);
            return currentHour != null ? String.valueOf(currentHour.getUvIndex()) : "";
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes hourly, current, location, daily and then thirtySixHours, and the Parcel
        // constructor reads them in that same order. The two lists use typed lists and the rest
        // use nested Parcelables.
        dest.writeTypedList(this.hourly);
        dest.writeParcelable(this.current, flags);
        dest.writeParcelable(this.location, flags);
        dest.writeTypedList(this.daily);
        dest.writeParcelable(this.thirtySixHours, flags);
    }

    public ForecastFull() {}

    protected ForecastFull(Parcel in) {
        this.hourly = in.createTypedArrayList(ForecastItem.CREATOR);
        this.current = in.readParcelable(ForecastItem.class.getClassLoader());
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.daily = in.createTypedArrayList(ForecastItem.CREATOR);
        this.thirtySixHours = in.readParcelable(ThirtySixHoursForecast.class.getClassLoader());
    }

    public static final Parcelable.Creator<ForecastFull> CREATOR = new Parcelable.Creator<ForecastFull>() {
        @Override
        public ForecastFull createFromParcel(Parcel source) {
            return new ForecastFull(source);
        }

        @Override
        public ForecastFull[] newArray(int size) {
            return new ForecastFull[size];
        }
    };
}
