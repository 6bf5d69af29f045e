/*
 * Pairs one location segment with one topic segment and parcels both as nested Parcelables,
 * location first. getSegment picks which one to show, preferring the topic segment.
 */
package com.soldedor.android.models.post;

import android.os.Parcel;
import android.os.Parcelable;

public class Segments implements Parcelable {
    private PostSegment locationSegments;
    private PostSegment topicSegments;

    public Segments() {}

    public PostSegment getLocationSegments() {
        return locationSegments;
    }

    public PostSegment getTopicSegments() {
        return topicSegments;
    }

    /**
     * Returns topicSegments whenever it is set and falls back to locationSegments, so a location
     * segment is used only when there is no topic. Returns null when neither is set.
     */
    public PostSegment getSegment() {
        if (topicSegments != null) {
            return topicSegments;
        } else if (locationSegments != null) {
            return locationSegments;
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes a marker for a null segment, so a missing segment reads back as
        // null.
        dest.writeParcelable(this.locationSegments, flags);
        dest.writeParcelable(this.topicSegments, flags);
    }

    protected Segments(Parcel in) {
        // PostSegment's class loader is passed so readParcelable can find its CREATOR. The read
        // order must match the write order above.
        this.locationSegments = in.readParcelable(PostSegment.class.getClassLoader());
        this.topicSegments = in.readParcelable(PostSegment.class.getClassLoader());
    }

    public static final Parcelable.Creator<Segments> CREATOR = new Parcelable.Creator<Segments>() {
        @Override
        public Segments createFromParcel(Parcel source) {
            return new Segments(source);
        }

        @Override
        public Segments[] newArray(int size) {
            return new Segments[size];
        }
    };
}
