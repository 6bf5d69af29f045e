/*
 * Drives the reminder receiver directly with one stored alert. It then checks three things: the
 * alert is gone from preferences, one notification is posted, and tapping that notification opens
 * the home screen with the live-strip extra set.
 */
package com.soldedor.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.receivers.LiveBroadcastReminderReceiver;
import com.soldedor.android.views.home.HomeActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A broadcast reminder going off: a notification that opens the home screen with the live strip open. */
public class BroadcastReminderTest extends AppTest {
    @Override
    protected void answers(TestServer server) {
    }

    @Test
    public void notifiesAndOpensTheLiveStrip() {
        long start = 1700000000000L;
        AppPreferences prefs = AppPreferences.getInstance(app);
        // The alert is stored first so that its removal on receipt can be seen.
        prefs.addLiveBroadcastAlert(start);

        new LiveBroadcastReminderReceiver().onReceive(app, new Intent(app, LiveBroadcastReminderReceiver.class)
                .putExtra("TIMESTAMP", start));

        // Alerts are kept as strings, so the lookup compares the start time's decimal form.
        assertFalse(prefs.getLiveBoradcastAlerts().contains(String.valueOf(start)));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        // The shadow hands back the intent saved in the notification's pending intent, which is
        // what a tap would launch.
        Intent open = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("OPEN_LIVE_BROADCAST", false));
    }
}
