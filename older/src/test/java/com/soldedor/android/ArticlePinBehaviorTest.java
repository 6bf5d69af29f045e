/*
 * Builds a CoordinatorLayout by hand in LiveModuleTestActivity. It holds an AppBarLayout with a
 * 150 px toolbar and an ArticlePinLayout carrying ArticlePinBehavior. The pin has the media frame,
 * headline and close button under their app ids. One idle looper pass lays everything out. The
 * result of the behavior's first layout is then read off the children.
 */
package com.soldedor.android;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.soldedor.android.customViews.ArticlePinBehavior;
import com.soldedor.android.customViews.ArticlePinLayout;
import com.soldedor.android.test.LiveModuleTestActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The pin bar under an app bar: the app bar's first layout lays out the video, the headline and the close button. */
public class ArticlePinBehaviorTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
    }

    @Test
    public void laysOutThePinBarAtTheAppBarsFirstChange() {
        // The activity only hosts the hand-built tree, so it is opened with no intent.
        LiveModuleTestActivity activity = open(LiveModuleTestActivity.class, null);
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        AppBarLayout appBar = new AppBarLayout(activity);
        Toolbar toolbar = new Toolbar(activity);
        toolbar.setId(R.id.toolbar);
        appBar.addView(toolbar, new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        // The app bar is a fixed 600 px tall inside the coordinator.
        parent.addView(appBar, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        ArticlePinLayout pin = new ArticlePinLayout(activity);
        FrameLayout video = new FrameLayout(activity);
        video.setId(R.id.pin_media_frame);
        TextView headline = new TextView(activity);
        headline.setId(R.id.pin_headline);
        headline.setText("Council approves new park");
        ImageView close = new ImageView(activity);
        close.setId(R.id.pin_close);
        pin.addView(video);
        pin.addView(headline);
        pin.addView(close);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Setting the behavior on the layout params is what lets the coordinator report app bar
        // changes to the pin.
        params.setBehavior(new ArticlePinBehavior());
        parent.addView(pin, params);

        activity.setContentView(parent);
        // One idle pass runs the first measure and layout, and with it the app bar's first change.
        shadowOf(Looper.getMainLooper()).idle();

        // After that first layout, the close button is hidden.
        assertEquals(View.GONE, close.getVisibility());
        // The video frame is given the full display width in pixels.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, video.getLayoutParams().width);
    }
}
