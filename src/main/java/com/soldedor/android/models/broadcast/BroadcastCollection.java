package com.soldedor.android.models.broadcast;

import com.soldedor.android.models.post.Post;

import java.util.ArrayList;

/**
 * The schedules endpoint's answer: the live feeds (posts of type Live_Channel), the schedule of
 * upcoming broadcasts and what is airing now.
 */
public class BroadcastCollection {

    private ArrayList<Post> feeds;
    private ArrayList<Listing> listings;
    private Broadcast broadcasts;

    public ArrayList<Post> getFeeds() {
        return feeds;
    }

    public ArrayList<Listing> getListings() {
        return listings;
    }

    public Broadcast getBroadcasts() {
        return broadcasts;
    }
}
