/*
 * A Post subclass whose only change is to set the inherited isPlaceholder flag when it is
 * constructed.
 */
package com.soldedor.android.models.post;

public class PostPlaceholder extends Post {

    public PostPlaceholder() {
        isPlaceholder = true;
    }
}
