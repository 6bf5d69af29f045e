/*
 * A read-only record of one Doppler content item. It holds identifiers, a link and section, a long
 * timestamp, several text fields, a DopplerImages set, shared metadata objects and three boolean
 * flags. The getters return fields unchanged. writeToParcel and the Parcel constructor move every
 * field across a Parcel in one fixed sequence. Nested objects go through writeParcelable, so each
 * must be Parcelable and has its class loader supplied on read.
 */
package com.soldedor.android.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldedor.android.models.common.Editorial;
import com.soldedor.android.models.common.Link;
import com.soldedor.android.models.common.Meta;
import com.soldedor.android.models.common.Owner;
import com.soldedor.android.models.common.Section;
import com.soldedor.android.models.common.Taxonomy;

public class DopplerItem implements Parcelable {
    private long id;
    private String publisherKey;
    private Link link;
    private Section section;
    private long date;
    private String type;
    private String viewType;
    private String title;
    private String headline;
    private String description;
    private DopplerImages images;
    private Meta meta;
    private Taxonomy taxonomy;
    private Owner owner;
    private Editorial editorial;
    /**
     * These three flags are parcelled as single bytes, because the write and read code here uses
     * writeByte and readByte for booleans.
     */
    private boolean syndication;
    private boolean ads;
    private boolean search;

    public long getId() {
        return id;
    }

    public String getPublisherKey() {
        return publisherKey;
    }

    public Link getLink() {
        return link;
    }

    public Section getSection() {
        return section;
    }

    public long getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public String getViewType() {
        return viewType;
    }

    public String getTitle() {
        return title;
    }

    public String getHeadline() {
        return headline;
    }

    public String getDescription() {
        return description;
    }

    public DopplerImages getImages() {
        return images;
    }

    public Meta getMeta() {
        return meta;
    }

    public Taxonomy getTaxonomy() {
        return taxonomy;
    }

    public Owner getOwner() {
        return owner;
    }

    public Editorial getEditorial() {
        return editorial;
    }

    public boolean isSyndication() {
        return syndication;
    }

    public boolean isAds() {
        return ads;
    }

    public boolean isSearch() {
        return search;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format. The Parcel constructor must read the same 18 values
        // in the same order, or every later field picks up the wrong bytes.
        dest.writeLong(this.id);
        dest.writeString(this.publisherKey);
        // writeParcelable writes a null marker for a missing nested object, so link, section,
        // images, meta, taxonomy, owner and editorial may each come back null.
        dest.writeParcelable(this.link, flags);
        dest.writeParcelable(this.section, flags);
        dest.writeLong(this.date);
        dest.writeString(this.type);
        dest.writeString(this.viewType);
        dest.writeString(this.title);
        dest.writeString(this.headline);
        dest.writeString(this.description);
        dest.writeParcelable(this.images, flags);
        dest.writeParcelable(this.meta, flags);
        dest.writeParcelable(this.taxonomy, flags);
        dest.writeParcelable(this.owner, flags);
        dest.writeParcelable(this.editorial, flags);
        // Each boolean is written as 1 for true and 0 for false.
        dest.writeByte(this.syndication ? (byte) 1 : (byte) 0);
        dest.writeByte(this.ads ? (byte) 1 : (byte) 0);
        dest.writeByte(this.search ? (byte) 1 : (byte) 0);
    }

    public DopplerItem() {}

    /**
     * Mirrors writeToParcel step for step. Adding a field means adding it at the same position in
     * both methods.
     */
    protected DopplerItem(Parcel in) {
        this.id = in.readLong();
        this.publisherKey = in.readString();
        // Each nested type's own class loader is passed so readParcelable can locate its CREATOR.
        this.link = in.readParcelable(Link.class.getClassLoader());
        this.section = in.readParcelable(Section.class.getClassLoader());
        this.date = in.readLong();
        this.type = in.readString();
        this.viewType = in.readString();
        this.title = in.readString();
        this.headline = in.readString();
        this.description = in.readString();
        this.images = in.readParcelable(DopplerImages.class.getClassLoader());
        this.meta = in.readParcelable(Meta.class.getClassLoader());
        this.taxonomy = in.readParcelable(Taxonomy.class.getClassLoader());
        this.owner = in.readParcelable(Owner.class.getClassLoader());
        this.editorial = in.readParcelable(Editorial.class.getClassLoader());
        // Any non-zero byte reads as true, which matches the 1 or 0 written above.
        this.syndication = in.readByte() != 0;
        this.ads = in.readByte() != 0;
        this.search = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DopplerItem> CREATOR = new Parcelable.Creator<DopplerItem>() {
        @Override
        public DopplerItem createFromParcel(Parcel source) {
            return new DopplerItem(source);
        }

        @Override
        public DopplerItem[] newArray(int size) {
            return new DopplerItem[size];
        }
    };
}
