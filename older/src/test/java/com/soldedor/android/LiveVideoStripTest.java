/*
 * Checks the home screen's live video strip against a schedule answer that lists one live channel
 * and two broadcasts. Each test opens HomeActivity the same way, with KEY_APP_LAUNCH set to true.
 * The first test checks that the strip shows and counts its pager pages. The second taps the
 * channel's play button and waits for the video surface to show. The third moves to the schedule
 * page and taps both broadcasts, then counts the alarms set for them.
 */
package com.soldedor.android;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.views.home.HomeActivity;
import com.soldedor.android.views.splash.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live video strip of the home screen: shown once the schedule lists a live channel. */
public class LiveVideoStripTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
        // The only feed has type Live_Channel and an m3u8 address on this test server's host and
        // port. The two listing timestamps differ by 86400 seconds, so they are the same time of
        // day one day apart.
        server.answer("/v2/schedules", "{\"data\":{\"feeds\":[{\"type\":\"Live_Channel\",\"id\":77,\"title\":\"Station live\","
                + "\"m3u8\":\"http://127.0.0.1:8088/live/77.m3u8\"}],\"listings\":[{\"timestamp\":1900000000},{\"timestamp\":1900086400}]}}");
        // A minimal HLS playlist header, so the player's request for the feed's m3u8 gets a
        // playlist rather than the server's 404 for unanswered paths.
        server.answer("/live/77.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:5\n#EXT-X-MEDIA-SEQUENCE:0\n");
    }

    @Test
    public void showsTheLiveChannelAndTheSchedule() throws Exception {
        HomeActivity home = open(HomeActivity.class, new Intent(app, HomeActivity.class)
                .putExtra(SplashActivity.KEY_APP_LAUNCH, true));
        View strip = home.findViewById(R.id.live_video_content_root);
        Screen.png(home, "home_live_strip");
        assertTrue("the strip shows", strip.isShown());
        // A height above zero means the bar was laid out with a size, so there is something to
        // tap.
        assertTrue("its bar can be tapped", home.findViewById(R.id.live_video_toolbar).getHeight() > 0);
        androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.live_video_pager);
        // The count of 2 is one page for the single live feed plus one page for the schedule.
        assertEquals("one live channel and the schedule page", 2, pager.getAdapter().getCount());
    }

    @Test
    public void playsTheLiveChannelWhenItsPlayButtonIsTapped() throws Exception {
        HomeActivity home = open(HomeActivity.class, new Intent(app, HomeActivity.class)
                .putExtra(SplashActivity.KEY_APP_LAUNCH, true));
        home.findViewById(R.id.live_video_toolbar).performClick();
        View pager = home.findViewById(R.id.live_video_pager);
        // Laying out and drawing the window once measures the pager, which creates its pages so
        // the surface and play button below can be found.
        Screen.frame(home);
        View surface = pager.findViewById(R.id.surface);
        pager.findViewById(R.id.play_button).performClick();
        // The surface view is found before the tap, and the test waits until it shows.
        idleUntil(surface::isShown);
        Screen.png(home, "home_live_strip_playing");
        assertTrue("the channel plays", surface.isShown());
        assertFalse("its play button is gone", pager.findViewById(R.id.play_button).isShown());
        assertFalse(home.isFinishing());
    }

    @Test
    public void remindersOfTwoBroadcastsAtTheSameTimeOnTwoDaysAreBothSet() throws Exception {
        HomeActivity home = open(HomeActivity.class, new Intent(app, HomeActivity.class)
                .putExtra(SplashActivity.KEY_APP_LAUNCH, true));
        home.findViewById(R.id.live_video_toolbar).performClick();
        androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.live_video_pager);
        // Page 1 is the second page, the schedule, which is where the broadcast rows are.
        pager.setCurrentItem(1);
        Screen.frame(home);
        RecyclerView schedule = pager.findViewById(R.id.my_recycler_view);
        // The first two rows are the two listings from the answer, at the same time of day on
        // consecutive days.
        schedule.getChildAt(0).performClick();
        schedule.getChildAt(1).performClick();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Exactly 2 means the second reminder was added beside the first rather than in place of
        // it.
        assertEquals("one reminder for each broadcast", 2, shadowOf(alarms).getScheduledAlarms().size());
    }
}
