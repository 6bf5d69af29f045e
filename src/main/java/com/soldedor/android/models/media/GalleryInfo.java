/*
 * Carries a gallery's id, title, description, cover Image and attached metadata objects, and
 * passes them between Android components as a Parcelable. Fields are package-private and have no
 * setters. writeToParcel and the Parcel constructor must match field for field, in order and type.
 * Each nested object is written as its own Parcelable and rebuilt with its class's loader.
 */
package com.soldedor.android.models.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.common.Owner;
import com.soldedor.android.models.common.Taxonomy;
import com.soldedor.android.models.post.SegmentsList;

public class GalleryInfo implements Parcelable {
    long id;
    String title;
    String description;
    Image image;
    AppKeys appKeys;
    Taxonomy taxonomy;
    Owner owner;
    SegmentsList segments;

    public GalleryInfo() {
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Image getImage() {
        return image;
    }

    public AppKeys getAppKeys() {
        return appKeys;
    }

    public Taxonomy getTaxonomy() {
        return taxonomy;
    }

    public Owner getOwner() {
        return owner;
    }

    public SegmentsList getSegments() {
        return segments;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        // Nested objects may be null. writeParcelable records that, so readParcelable returns null
        // again on the other side.
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.appKeys, flags);
        dest.writeParcelable(this.taxonomy, flags);
        dest.writeParcelable(this.owner, flags);
        dest.writeParcelable(this.segments, flags);
    }

    /**
     * Reads in exactly the sequence writeToParcel wrote. The class loaders let the framework find
     * each nested type's CREATOR.
     */
    protected GalleryInfo(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.description = in.readString();
        this.image = in.readParcelable(Image.class.getClassLoader());
        this.appKeys = in.readParcelable(AppKeys.class.getClassLoader());
        this.taxonomy = in.readParcelable(Taxonomy.class.getClassLoader());
        this.owner = in.readParcelable(Owner.class.getClassLoader());
        this.segments = in.readParcelable(SegmentsList.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GalleryInfo> CREATOR = new Parcelable.Creator<GalleryInfo>() {
        @Override
        public GalleryInfo createFromParcel(Parcel source) {
            return new GalleryInfo(source);
        }

        @Override
        public GalleryInfo[] newArray(int size) {
            return new GalleryInfo[size];
        }
    };
}
