/*
 * Holds one weather-related post as a read-only record and moves it between Android components
 * through a Parcel. writeToParcel and the protected Parcel constructor are a pair: the constructor
 * must read exactly the fields written, in the same order and with the same primitive or
 * Parcelable kind. The platform reaches that constructor through CREATOR when it unparcels a post.
 * The getters only expose the fields, and in the code shown only the Parcel constructor assigns
 * them.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldedor.android.models.common.Link;
import com.soldedor.android.models.common.Owner;
import com.soldedor.android.models.common.Section;

public class WeatherPost implements Parcelable {

    /**
     * The platform calls createFromParcel to rebuild each post and newArray to size a typed array,
     * for example when a list of posts is unparceled.
     */
    public static final Parcelable.Creator<WeatherPost> CREATOR = new Parcelable.Creator<WeatherPost>() {
        @Override
        public WeatherPost createFromParcel(Parcel source) {
            return new WeatherPost(source);
        }

        @Override
        public WeatherPost[] newArray(int size) {
            return new WeatherPost[size];
        }
    };

    private long id;
    private String publisherKey;
    private Link link;
    private Section section;
    private long date;
    private String type;
    private String viewType;
    private String source;
    private String title;
    private String caption;
    private String alt;
    private Owner owner;
    private String url;

    public long getId() {
        return this.id;
    }

    public String getPublisherKey() {
        return this.publisherKey;
    }

    public Link getLink() {
        return this.link;
    }

    public Section getSection() {
        return this.section;
    }

    public long getDate() {
        return this.date;
    }

    public String getType() {
        return this.type;
    }

    public String getViewType() {
        return this.viewType;
    }

    public String getSource() {
        return this.source;
    }

    public String getTitle() {
        return this.title;
    }

    public String getCaption() {
        return this.caption;
    }

    public String getAlt() {
        return this.alt;
    }

    public Owner getOwner() {
        return this.owner;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Leaves every field at its default: id and date are 0 and all references are null.
     */
    public WeatherPost() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. Adding, removing or reordering a field means changing the
        // constructor below in the same way, or every later read picks up the wrong value.
        dest.writeLong(this.id);
        dest.writeString(this.publisherKey);
        dest.writeParcelable(this.link, flags);
        dest.writeParcelable(this.section, flags);
        dest.writeLong(this.date);
        dest.writeString(this.type);
        dest.writeString(this.viewType);
        dest.writeString(this.source);
        dest.writeString(this.title);
        dest.writeString(this.caption);
        dest.writeString(this.alt);
        dest.writeParcelable(this.owner, flags);
        dest.writeString(this.url);
    }

    /**
     * Each nested Parcelable is read with its own class loader so the platform can find Link,
     * Section and Owner. A null written by writeParcelable comes back as null.
     */
    protected WeatherPost(Parcel in) {
        this.id = in.readLong();
        this.publisherKey = in.readString();
        this.link = in.readParcelable(Link.class.getClassLoader());
        this.section = in.readParcelable(Section.class.getClassLoader());
        this.date = in.readLong();
        this.type = in.readString();
        this.viewType = in.readString();
        this.source = in.readString();
        this.title = in.readString();
        this.caption = in.readString();
        this.alt = in.readString();
        this.owner = in.readParcelable(Owner.class.getClassLoader());
        this.url = in.readString();
    }
}
