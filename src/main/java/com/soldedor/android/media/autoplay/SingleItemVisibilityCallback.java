/*
 * Turns the calculator's activate and deactivate decisions into play and stop calls on a
 * VideoPlayerManager that is held weakly. Once the manager has been collected, both calls do
 * nothing.
 */
package com.soldedor.android.media.autoplay;

import android.view.ViewGroup;

import com.soldedor.android.media.VideoPlayerManager;
import com.soldedor.android.models.post.Post;

import java.lang.ref.WeakReference;

public class SingleItemVisibilityCallback implements VisibilityCalculator.Callback {

    public static final String TAG = "ITEMVISIBILITY";

    private WeakReference<VideoPlayerManager> videoManagerRef;

    public SingleItemVisibilityCallback( VideoPlayerManager videoManager ) {
        videoManagerRef = new WeakReference<VideoPlayerManager>( videoManager );
    }

    @Override
    public void activateNewCurrentItem( Post post, ViewGroup view, int itemPosition ) {
        // Re-read on each call so a manager collected after construction is skipped instead of
        // dereferenced.
        VideoPlayerManager videoPlayerManager = videoManagerRef.get();
        if ( videoPlayerManager != null ) {
            videoPlayerManager.play( post, view );
        }
    }

    @Override
    public void deactivateCurrentItem( ViewGroup view, int itemPosition ) {
        VideoPlayerManager videoPlayerManager = videoManagerRef.get();
        if ( videoPlayerManager != null ) {
            videoPlayerManager.stop( view );
        }
    }

}
