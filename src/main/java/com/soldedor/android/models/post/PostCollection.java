package com.soldedor.android.models.post;

import android.util.Log;

import com.soldedor.android.models.advertising.AppKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the feed's posts and ad keys. The post list is filtered lazily, the first time it is read.
 */
public class PostCollection {
    private static final String TAG = PostCollection.class.getSimpleName();

    private AppKeys appKeys;
    private ArrayList<Post> items;
    private boolean isReduced = false;

    private final String[] INVALID_TYPES = { "image", "images", "imageCreator", "fileRef" };

    /**
     * The first successful call drops posts whose type is in INVALID_TYPES and any duplicates (by
     * equals), keeping first-seen order. Later calls return the cached result. If items is null or
     * an exception is thrown, isReduced stays false, so filtering is retried on the next call.
     */
    public ArrayList<Post> getItems() {
        try {
            if (!isReduced && items != null) {
                List<String> invalidTypes = Arrays.asList(INVALID_TYPES);
                ArrayList<Post> updatedItems = new ArrayList<>();
                for (int i = 0, count = items.size(); i < count; i++) {
                    Post item = items.get(i);
                    // Make sure the content type is valid by checking the content type is not contained in the invalid types list
                    // and make sure that the item has not already been added
                    if (updatedItems.indexOf(item) == -1 && invalidTypes.indexOf(item.getType()) == -1) {
                        updatedItems.add(item);
                    }
                }

                // The replacement happens only after the loop finishes, so a failure part-way
                // through leaves the original list intact.
                items = updatedItems;
                isReduced = true;
            }
        } catch (Exception error) {
            Log.e(TAG, "getItems: ", error);
        }

        return items;
    }

    public AppKeys getAppKeys() {
        return appKeys;
    }
}
