/*
 * Holds lists of location and topic segments and decides which list, or which first entry, to
 * show. Topic segments always take priority over location segments. Both lists travel through a
 * Parcel as typed lists, location first.
 */
package com.soldedor.android.models.post;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SegmentsList implements Parcelable {
    private ArrayList<PostSegment> locationSegments;
    private ArrayList<PostSegment> topicSegments;

    public SegmentsList() {}

    public ArrayList<PostSegment> getLocationSegments() {
        return locationSegments;
    }

    public ArrayList<PostSegment> getTopicSegments() {
        return topicSegments;
    }

    /**
     * Returns the first topic segment if the topic list has entries, otherwise the first location
     * segment, otherwise null. A non-null but empty list counts as absent.
     */
    public PostSegment getSegment() {
        if (topicSegments != null && topicSegments.size() > 0) {
            return topicSegments.get(0);
        } else if (locationSegments != null && locationSegments.size() > 0) {
            return locationSegments.get(0);
        }

        return null;
    }

    /**
     * An empty or null topic list falls through to locationSegments. That list may itself be null
     * or empty, so callers must check the result.
     */
    public ArrayList<PostSegment> getFilteredSegments() {
        if (topicSegments != null && topicSegments.size() > 0) {
            return topicSegments;
        }

        return locationSegments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.locationSegments);
        dest.writeTypedList(this.topicSegments);
    }

    /**
     * createTypedArrayList rebuilds each entry through PostSegment.CREATOR and returns null for a
     * list that was written as null, so null fields survive the round trip.
     */
    protected SegmentsList(Parcel in) {
        this.locationSegments = in.createTypedArrayList(PostSegment.CREATOR);
        this.topicSegments = in.createTypedArrayList(PostSegment.CREATOR);
    }

    public static final Parcelable.Creator<SegmentsList> CREATOR = new Parcelable.Creator<SegmentsList>() {
        @Override
        public SegmentsList createFromParcel(Parcel source) {
            return new SegmentsList(source);
        }

        @Override
        public SegmentsList[] newArray(int size) {
            return new SegmentsList[size];
        }
    };
}
