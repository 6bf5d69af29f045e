/*
 * Parcelable holder for a topic's numeric id, its title and short text id, a list of Post objects
 * and its AppKeys. Gson fills it from JSON, and CREATOR rebuilds it from a parcel. Posts travel as
 * a typed list built with Post.CREATOR, and the AppKeys go in as a nested parcelable. The Parcel
 * constructor has to read the values in exactly the order writeToParcel writes them.
 */
package com.soldedor.android.models.explore;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.models.post.Post;

import java.util.ArrayList;

/**
 * A news topic of the Explore tab: its collection id, title and short text id (the segment id
 * used by personalization), its latest posts and its ad settings.
 */
public class Topic implements Parcelable {

    private long id;
    private String title;
    private String shortTextID;
    /**
     * Gson fills this list from either the "post" key or the "items" key, so both response shapes
     * parse.
     */
    @SerializedName(value = "post", alternate = {"items"})
    private ArrayList<Post> post;
    private AppKeys appKeys;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getShortTextID() {
        return shortTextID;
    }

    public ArrayList<Post> getPost() {
        return post;
    }

    public AppKeys getAppKeys() {
        return appKeys;
    }

    /**
     * The id is read as a long, matching writeLong, before the strings; changing either side alone
     * shifts every later value.
     */
    protected Topic(Parcel in) {
        id = in.readLong();
        title = in.readString();
        shortTextID = in.readString();
        post = in.createTypedArrayList(Post.CREATOR);
        // The AppKeys class loader lets the nested parcelable be found; a null appKeys written by
        // writeParcelable reads back as null.
        appKeys = in.readParcelable(AppKeys.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(shortTextID);
        dest.writeTypedList(post);
        dest.writeParcelable(appKeys, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves out the posts and appKeys, so logging a topic stays one short line.
     */
    @Override
    public String toString() {
        return "Topic{id=" + id + ", title=" + title + ", shortTextID=" + shortTextID + "}";
    }

    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };
}
