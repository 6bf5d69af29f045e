/*
 * Lets the pager's owner swap in new post or listing lists without depending on the adapter class.
 */
package com.soldedor.android.views.liveVideo;

import com.soldedor.android.models.broadcast.Listing;
import com.soldedor.android.models.post.Post;

import java.util.ArrayList;

public interface LiveVideoPagerContract {
    void replaceVideoItems(ArrayList<Post> list);
    void replaceBroadcasts(ArrayList<Listing> broadcasts);
}
