/*
 * Holds a segment's numeric id, display name and short text id, and carries them across a Parcel
 * as a long followed by two strings. writeToParcel and the Parcel constructor must keep the same
 * field order so the values line up.
 */
package com.soldedor.android.models.post;

import android.os.Parcel;
import android.os.Parcelable;

public class PostSegment implements Parcelable {
    private long id;
    private String displayName;
    private String shortTextID;

    public long getId() {
        return id;
    }

    public String getDisplayName() {
        // Collapses an empty display name to null, so callers need only a null check. A non-empty
        // blank string such as a single space is returned as is.
        return displayName == null || displayName.isEmpty() ? null : displayName;
    }

    public String getShortTextId() {
        return shortTextID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.displayName);
        dest.writeString(this.shortTextID);
    }

    public PostSegment() {

    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; reordering either side would
     * misalign the long and the two strings.
     */
    protected PostSegment(Parcel in) {
        this.id = in.readLong();
        this.displayName = in.readString();
        this.shortTextID = in.readString();
    }

    public static final Parcelable.Creator<PostSegment> CREATOR = new Parcelable.Creator<PostSegment>() {
        @Override
        public PostSegment createFromParcel(Parcel source) {
            return new PostSegment(source);
        }

        @Override
        public PostSegment[] newArray(int size) {
            return new PostSegment[size];
        }
    };
}
