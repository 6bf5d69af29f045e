/*
 * Holds a weather page's text (title, headline and description) plus a forecast Post and three
 * item groups: extended forecasts, doppler and webcams. The has methods let callers check that a
 * group has at least one item before using it. shouldCacheShortcodeImages passes a caching choice
 * on to the forecast Post. Strings and nested Parcelables are written and read in the same fixed
 * order.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldedor.android.models.post.Post;

public class WeatherContent implements Parcelable {
    private String title;
    private String headline;
    private String description;
    private Post forecast;
    private WeatherItemArray extendedForecasts;
    private DopplerItemArray doppler;
    private WeatherItemArray webcam;

    public WeatherContent() {
        //Used for creating empty object.
    }

    /**
     * Does nothing when forecast is null, so it can be called before or without a forecast being
     * set.
     */
    public void shouldCacheShortcodeImages(boolean shouldCache) {
        if (this.forecast != null) {
            this.forecast.shouldCacheShortcodeImages(shouldCache);
        }
    }
    
    public String getTitle() {
        return this.title;
    }
    
    public String getHeadline() {
        return this.headline;
    }
    
    public String getDescription() {
        return this.description;
    }
    
    public Post getForecast() {
        return this.forecast;
    }
    
    public WeatherItemArray getExtendedForecasts() {
        return this.extendedForecasts;
    }
    
    public DopplerItemArray getDoppler() {
        return this.doppler;
    }
    
    public WeatherItemArray getWebcam() {
        return this.webcam;
    }
    
    /**
     * True only when the wrapper, its item list and at least one item all exist. The && chain
     * stops at the first null, so getItems() is never called on a null wrapper. hasWebcams and
     * hasExtendedForecasts apply the same rule to their groups.
     */
    public boolean hasDoppler() {
        return this.doppler != null && this.doppler.getItems() != null && this.doppler.getItems().size() > 0;
    }
    
    public boolean hasWebcams() {
        return this.webcam != null && this.webcam.getItems() != null && this.webcam.getItems().size() > 0;
    }
    
    public boolean hasExtendedForecasts() {
        return this.extendedForecasts != null && this.extendedForecasts.getItems() != null && this.extendedForecasts.getItems().size() > 0;
    }

    public static final Parcelable.Creator<WeatherContent> CREATOR = new Parcelable.Creator<WeatherContent>() {
        public WeatherContent createFromParcel(Parcel source) {
            return new WeatherContent(source);
        }

        public WeatherContent[] newArray(int size) {
            return new WeatherContent[size];
        }
    };

    /**
     * The order must match writeToParcel: three strings, then forecast, extendedForecasts, doppler
     * and webcam. extendedForecasts and webcam are both WeatherItemArray, so swapping their reads
     * would not fail but would exchange the two groups.
     */
    protected WeatherContent(Parcel in) {
        this.title = in.readString();
        this.headline = in.readString();
        this.description = in.readString();
        this.forecast = in.readParcelable(Post.class.getClassLoader());
        this.extendedForecasts = in.readParcelable(WeatherItemArray.class.getClassLoader());
        this.doppler = in.readParcelable(DopplerItemArray.class.getClassLoader());
        this.webcam = in.readParcelable(WeatherItemArray.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.headline);
        dest.writeString(this.description);
        dest.writeParcelable(this.forecast, flags);
        dest.writeParcelable(this.extendedForecasts, flags);
        dest.writeParcelable(this.doppler, flags);
        dest.writeParcelable(this.webcam, flags);
    }
}
