/*
 * Supplies posts by list position or by ID, plus the Context that VisibilityCalculator uses to
 * read the display height.
 */
package com.soldedor.android.media.autoplay;

import android.content.Context;

import com.soldedor.android.models.post.Post;

public interface VisibilityAdapter {
    Post getPostFromIndex( int position );
    Post getPostById( String ID );
    Context getContext();
}
