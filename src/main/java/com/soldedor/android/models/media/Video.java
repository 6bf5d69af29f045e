/*
 * Describes one video: stream URLs, text, length, flags for live, SSAI, clone and breaking news,
 * timestamps, and ad keys, taxonomy, owner and segments. It passes all of this between Android
 * components as a Parcelable. Only m3u8 and liveTitle have setters. Some getters derive values:
 * the live title falls back to the title, ad enablement asks appKeys using the live flag, and
 * filtered segments come from the segments list. The Parcel constructor reads fields in the same
 * order and types that writeToParcel writes them, with booleans stored as single bytes.
 */
package com.soldedor.android.models.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.common.Owner;
import com.soldedor.android.models.common.Taxonomy;
import com.soldedor.android.models.post.PostSegment;
import com.soldedor.android.models.post.SegmentsList;

import java.util.ArrayList;

public class Video  implements Parcelable {
    private long id;
    private String extID;
    private String m3u8;
    private String mp4;
    private String title;
    private String caption;
    private String description;
    private String closedCaption;
    private int length;
    private AppKeys appKeys;
    /**
     * Flags start false, so an instance built by the no-argument constructor reports not live, not
     * SSAI, not a clone and not breaking news until the fields are filled.
     */
    private boolean live = false;
    protected Taxonomy taxonomy;
    protected Owner owner;
    protected SegmentsList segments;
    private boolean isSsai=false;
    private boolean isClone=false;
    protected long firstPublished;
    protected String liveTitle;
    protected long dateModified;
    private String viewType;
    private Boolean isBreakingNews = false;

    public Video() {
    }

    public String getExtID() {
        return extID;
    }

    public String getCaption() {
        return caption;
    }

    public String getTitle() {
        return title;
    }

    public String getM3u8() {
        return m3u8;
    }

    public void setM3u8(String m3u8) {
        this.m3u8 = m3u8;
    }

    public String getMp4() {
        return mp4;
    }

    public String getClosedCaption() {
        return closedCaption;
    }

    public long getId() {
        return id;
    }

    public int getLength() {
        return length;
    }

    public AppKeys getAppKeys() {
        return appKeys;
    }

    public boolean isLive() {
        return live;
    }

    public String getDescription() {
        return description;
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

    /**
     * Returns null rather than an empty list when no SegmentsList is attached, so callers must
     * check for null.
     */
    public ArrayList<PostSegment> getFilteredSegment() {
        if (segments != null) {
            return segments.getFilteredSegments();
        } else {
            return null;
        }
    }

    /**
     * Returns false whenever appKeys is null. Otherwise the answer comes from appKeys, which is
     * given the live flag.
     */
    public boolean isGoogleAdsEnabled() {
        return appKeys != null && appKeys.isGoogleAdsEnabled(live);
    }

    public boolean isSsai(){
        return this.isSsai;
    }

    public boolean isClone(){
        return this.isClone;
    }

    public long getFirstPublished(){
        return firstPublished;
    }

    public long getDateModified(){
        return dateModified;
    }

    /**
     * Only a null liveTitle falls back to title; an empty string is returned as is. For example,
     * liveTitle null and title "News" gives "News".
     */
    public String getLiveTitle() {
        if(liveTitle == null){
            return title;
        }
        return liveTitle;
    }
    public String getViewType() {return viewType;}
    public Boolean isBreakingNews() {return isBreakingNews;}

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    /**
     * Reads in the exact order of writeToParcel below, so both methods must be changed together.
     * For example, after segments come the isSsai and isClone bytes, then firstPublished,
     * liveTitle and dateModified.
     */
    protected Video(Parcel in) {
        this.id = in.readLong();
        this.extID = in.readString();
        this.m3u8 = in.readString();
        this.mp4 = in.readString();
        this.title = in.readString();
        this.caption = in.readString();
        this.description = in.readString();
        this.closedCaption = in.readString();
        this.length = in.readInt();
        this.appKeys = in.readParcelable(AppKeys.class.getClassLoader());
        this.live = in.readByte() != 0;
        this.taxonomy = in.readParcelable(Taxonomy.class.getClassLoader());
        this.owner = in.readParcelable(Owner.class.getClassLoader());
        this.segments = in.readParcelable(SegmentsList.class.getClassLoader());
        this.isSsai = in.readByte()!=0;
        this.isClone = in.readByte()!=0;
        this.firstPublished = in.readLong();
        this.liveTitle = in.readString();
        this.dateModified = in.readLong();
        this.viewType = in.readString();
        this.isBreakingNews = in.readByte()!=0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.extID);
        dest.writeString(this.m3u8);
        dest.writeString(this.mp4);
        dest.writeString(this.title);
        dest.writeString(this.caption);
        dest.writeString(this.description);
        dest.writeString(this.closedCaption);
        dest.writeInt(this.length);
        dest.writeParcelable(this.appKeys, flags);
        dest.writeByte(this.live ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.taxonomy, flags);
        dest.writeParcelable(this.owner, flags);
        dest.writeParcelable(this.segments, flags);
        dest.writeByte((byte) (isSsai?1:0));
        dest.writeByte((byte) (isClone?1:0));
        dest.writeLong(this.firstPublished);
        dest.writeString(this.liveTitle);
        // dateModified sits between liveTitle and viewType on the wire, matching the order of the
        // constructor's reads.
        dest.writeLong(dateModified);
        dest.writeString(this.viewType);
        dest.writeByte((byte) (isBreakingNews?1:0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
