/*
 * Models one image with its source URLs, pixel size, panorama flag, text fields and attached
 * taxonomy, owner and segments, and passes it between Android components as a Parcelable. The
 * three URL helpers share one choice: use dynamicSource when it is non-null and non-empty,
 * otherwise source. Two of them pass that choice, with a requested size, to a shared helper.
 * taxonomy and segments are protected, the other fields are private, and no setters exist.
 */
package com.soldedor.android.models.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldedor.android.models.common.Link;
import com.soldedor.android.models.common.Owner;
import com.soldedor.android.models.common.Taxonomy;
import com.soldedor.android.models.post.SegmentsList;
import com.soldedor.android.utils.Utils;

public class Image implements Parcelable {
    private long id;
    private Link link;
    private String title;
    protected Taxonomy taxonomy;
    private Owner owner;
    protected SegmentsList segments;
    private String source;
    private String dynamicSource;
    private int height;
    private int width;
    private boolean pano360;
    private String alt;
    private String caption;
    private String description;

    public Image() {
    }

    public Taxonomy getTaxonomy() {
        return taxonomy;
    }

    public SegmentsList getSegments() {
        return segments;
    }

    public long getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public String getDynamicSource() {
        return dynamicSource;
    }

    public Owner getOwner() {
        return owner;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isPano360() {
        return pano360;
    }

    public String getAlt() {
        return alt;
    }

    public String getCaption() {
        return caption;
    }

    public Link getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Width variant. For example, with dynamicSource null and source set, source goes to the
     * helper together with imageWidth.
     */
    public String getImageUrl(int imageWidth){
        return Utils.addWidthToImageUrl((dynamicSource != null && dynamicSource.isEmpty() == false) ? dynamicSource:source, imageWidth);
    }

    /**
     * Makes the same source choice as getImageUrl(int), but hands the height to the height helper
     * instead.
     */
    public String getImageUrlByHeight(int imageHeight){
        return Utils.addHeightToImageUrl((dynamicSource != null && dynamicSource.isEmpty() == false) ? dynamicSource:source, imageHeight);
    }

    /**
     * Returns the chosen URL unchanged, with no size added. The result is null when dynamicSource
     * is null or empty and source is null.
     */
    public String getImageUrl(){
        return (dynamicSource != null && dynamicSource.isEmpty() == false) ? dynamicSource:source;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeParcelable(this.link, flags);
        dest.writeString(this.title);
        dest.writeParcelable(this.taxonomy, flags);
        dest.writeParcelable(this.owner, flags);
        dest.writeParcelable(this.segments, flags);
        dest.writeString(this.source);
        dest.writeString(this.dynamicSource);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        // The boolean travels as one byte, 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte(this.pano360 ? (byte) 1 : (byte) 0);
        dest.writeString(this.alt);
        dest.writeString(this.caption);
        dest.writeString(this.description);
    }

    /**
     * Mirrors writeToParcel step by step. height must be read before width because that is the
     * order they were written; since both are ints, swapping them would silently flip the
     * dimensions.
     */
    protected Image(Parcel in) {
        this.id = in.readLong();
        this.link = in.readParcelable(Link.class.getClassLoader());
        this.title = in.readString();
        this.taxonomy = in.readParcelable(Taxonomy.class.getClassLoader());
        this.owner = in.readParcelable(Owner.class.getClassLoader());
        this.segments = in.readParcelable(SegmentsList.class.getClassLoader());
        this.source = in.readString();
        this.dynamicSource = in.readString();
        this.height = in.readInt();
        this.width = in.readInt();
        this.pano360 = in.readByte() != 0;
        this.alt = in.readString();
        this.caption = in.readString();
        this.description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
