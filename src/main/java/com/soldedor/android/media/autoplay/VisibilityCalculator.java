/*
 * Decides, on each scroll or idle event, which list item should autoplay video and reports the
 * choice through its Callback. A check stops early if a live video is playing or if the item
 * position getter or the adapter has been collected. Otherwise it walks the attached children by
 * index, deactivating any whose alpha is below 0.9 and activating the first media post whose
 * screen_container lies wholly within the display height, after which the walk ends. Children
 * after that first match are neither activated nor deactivated in that check.
 */
package com.soldedor.android.media.autoplay;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.soldedor.android.R;
import com.soldedor.android.models.post.Post;
import com.soldedor.android.utils.Utils;
import com.soldedor.android.views.liveVideo.LiveVideoInteractionListener;

import java.lang.ref.WeakReference;

public class VisibilityCalculator {

    public interface Callback {
        void activateNewCurrentItem( Post post, ViewGroup view, int itemPosition );
        void deactivateCurrentItem( ViewGroup view, int itemPosition );
    }

    public static final String TAG = "ITEMVISIBILITY";
    public static final String TAG2 = "AUTOPLAYVID";
    public static final String TAG_DEBUG = "DEBUG_AUTOPLAY";

    /**
     * Indexes into the two-element array filled by getLocationOnScreen, which puts x first and y
     * second.
     */
    private static final int LOCATION_SCREEN_Y = 1;
    private static final int LOCATION_SCREEN_X = 0;

    /**
     * Held strongly, unlike the other collaborators, and used without a null check, so it has to
     * be non-null.
     */
    private Callback callback;

    private WeakReference<VisibilityAdapter> adapterRef;

    private WeakReference<ItemPositionGetter> itemPositionGetterRef;
    private WeakReference<LiveVideoInteractionListener> liveVideoListenerRef;

    public VisibilityCalculator( VisibilityAdapter adapter,
                                 ItemPositionGetter itemPositionGetter,
                                 LiveVideoInteractionListener liveVideoListener,
                                 Callback callback ) {
        adapterRef = new WeakReference<VisibilityAdapter>( adapter );
        itemPositionGetterRef = new WeakReference<ItemPositionGetter>( itemPositionGetter );
        liveVideoListenerRef = new WeakReference<LiveVideoInteractionListener>( liveVideoListener );
        this.callback = callback;
    }

    /**
     * Both entry points run the same full recheck; idle and mid-scroll events are not treated
     * differently.
     */
    public void onScrollStateIdle() {
        checkScroll();
    }

    public void onScroll() {
        checkScroll();
    }

    private void checkScroll() {
        LiveVideoInteractionListener liveVideoListener = liveVideoListenerRef.get();
        // A playing live video takes priority, so no autoplay item is activated or deactivated
        // while it runs.
        if ( liveVideoListener != null && liveVideoListener.isLiveVideoPlaying() ) {
            Log.d( TAG, "live video playing" );
            return;
        }

        ItemPositionGetter getter = itemPositionGetterRef.get();
        if ( getter == null ) {
            Log.d( TAG, "no itempositiongetter" );
            return;
        }

        VisibilityAdapter adapter = adapterRef.get();
        if ( adapter == null ) {
            Log.d( TAG, "no adapter" );
            return;
        }

        int screenHeight = Utils.getDisplayHeight( adapter.getContext() );
        int count = getter.getChildCount();

        for( int i = 0; i < count; i++ ) {
            View container = getter.getChildAt( i );
            if ( container != null ) {
                // if the view is in transition to offscreen, dont autoplay
                if ( container.getAlpha() < 0.9f ) {
                    if ( container instanceof ViewGroup ) {
                        // Sent for each faded child on every check, whether or not it was
                        // activated before, and the walk then goes on to later children.
                        callback.deactivateCurrentItem( (ViewGroup) container, i );
                    }
                } else {
                    Post post = null;
                    // Non-Live Autoplay
                    try {
                        // The post is expected as the view's tag; a tag of another type makes the
                        // cast throw, which leaves post null so the child is skipped.
                        post = (Post) container.getTag();
                    } catch ( Exception ex ) {
                        // NO POST
                    }

                    if ( post != null && post.hasMedia() ) {
                        FrameLayout videoContainer = container.findViewById( R.id.screen_container );
                        // screen_container supplies the bounds that are measured, while
                        // video_container is only tested for being VISIBLE; both have to exist in
                        // the child for it to be considered.
                        FrameLayout imageSiblingContainer = container.findViewById( R.id.video_container );

                        if ( videoContainer != null && imageSiblingContainer != null && imageSiblingContainer.getVisibility() == View.VISIBLE ) {
                            int[] location = new int[2];
                            videoContainer.getLocationOnScreen( location );
                            int height = videoContainer.getMeasuredHeight();
                            int top = location[LOCATION_SCREEN_Y];
                            int bottom = top + height;
                            Log.d( TAG, "== VIEW POSITIONS ==\nindex: " + i + "\ntop: " + top + "\nbottom: " + bottom + "\nheight: " + height + "\nscreenHeight: " + screenHeight );
                            // top != bottom rejects a zero-height container. For example, with
                            // screenHeight 1920, a container at top 300 with height 600 ends at
                            // 900 and plays, while one at top -40 is partly above the screen and
                            // is skipped.
                            if ( top != bottom && top >= 0 && bottom <= screenHeight ) {
                                Log.d( TAG, "********** PLAY IT **********" );
                                callback.activateNewCurrentItem( post, (ViewGroup) container, i );
                                // Returning stops the walk, so at most one item is activated per
                                // check.
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

}
