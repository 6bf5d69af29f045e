/*
 * Holds the fields of one externally hosted media item and passes them between Android components
 * as a Parcelable. There are no setters, and id, link, publishedKey, type and dynamicSource have
 * no getter; they only travel through the parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order and with matching types, because a Parcel is a flat sequence
 * read back by position. CREATOR connects that constructor to the framework. getImageUrl chooses
 * between the two source strings before handing one to the shared width helper.
 */
package com.soldedor.android.models.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldedor.android.models.common.Link;
import com.soldedor.android.models.common.Owner;
import com.soldedor.android.utils.Utils;

public class ExternalMedia implements Parcelable {
    private long id;
    private Link link;
    private String publishedKey;
    private String type;
    private String title;
    private Owner owner;
    private String source;
    private String dynamicSource;
    private String caption;
    private String alt;
    private String externalID;
    private String url;

    public ExternalMedia() {
    }

    public String getSource() {
        return source;
    }

    public Owner getOwner() {
        return owner;
    }

    public String getExternalID() {
        return externalID;
    }

    public String getUrl() {
        return url;
    }

    public String getCaption() {
        return caption;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Gets alt tag description for image
     * @return String
     */
    public String getAlt() {
        return alt;
    }

    /**
     * Prefers dynamicSource when it is non-null and non-empty, and otherwise falls back to source,
     * which may itself be null. For example, dynamicSource "" with source set sends source to the
     * width helper along with imageWidth.
     */
    public String getImageUrl(int imageWidth){
        return Utils.addWidthToImageUrl((dynamicSource != null && dynamicSource.isEmpty() == false) ? dynamicSource:source, imageWidth);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeParcelable(this.link, flags);
        dest.writeString(this.publishedKey);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeParcelable(this.owner, flags);
        dest.writeString(this.source);
        dest.writeString(this.dynamicSource);
        dest.writeString(this.caption);
        dest.writeString(this.alt);
        dest.writeString(this.externalID);
        dest.writeString(this.url);
    }

    protected ExternalMedia(Parcel in) {
        this.id = in.readLong();
        this.link = in.readParcelable(Link.class.getClassLoader());
        this.publishedKey = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.owner = in.readParcelable(Owner.class.getClassLoader());
        this.source = in.readString();
        this.dynamicSource = in.readString();
        this.caption = in.readString();
        this.alt = in.readString();
        this.externalID = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExternalMedia> CREATOR = new Parcelable.Creator<ExternalMedia>() {
        @Override
        public ExternalMedia createFromParcel(Parcel source) {
            return new ExternalMedia(source);
        }

        @Override
        public ExternalMedia[] newArray(int size) {
            return new ExternalMedia[size];
        }
    };
}
