/*
 * Wraps a single Post under a data field and exposes it read-only through getData.
 */
package com.soldedor.android.models.post;

public class PostContent {
    private Post data;

    public Post getData() {
        return data;
    }
}
