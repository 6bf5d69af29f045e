package com.soldedor.android.models.explore;

import com.google.gson.annotations.SerializedName;
import com.soldedor.android.models.advertising.AppKeys;

import java.util.ArrayList;

/**
 * The topics of the Explore tab (the collection endpoint with full=true) and their ad settings.
 */
public class ExploreCollection {

    @SerializedName(value = "topics", alternate = {"items"})
    private ArrayList<Topic> topics;
    private AppKeys appKeys;

    public ArrayList<Topic> getTopics() {
        return topics;
    }

    public AppKeys getAppKeys() {
        return appKeys;
    }
}
