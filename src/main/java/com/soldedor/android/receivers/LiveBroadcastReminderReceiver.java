/*
 * Receiver that handles a reminder intent carrying a TIMESTAMP extra. It first removes that
 * reminder from AppPreferences. It then builds an intent that opens HomeActivity with extras
 * marking a live broadcast reminder, and posts a high-importance notification whose tap fires that
 * intent. The same derived int serves as the notification id and the PendingIntent request code.
 */
package com.soldedor.android.receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.soldedor.android.R;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.utils.LiveBroadcastUtils;
import com.soldedor.android.views.home.HomeActivity;

/**
 * Fires at a live broadcast the viewer asked to be reminded of (the exact alarm that
 * LiveBroadcastOnClickListener sets, extra TIMESTAMP in milliseconds): the reminder is dropped from
 * the saved ones and a notification opens the home screen with the live strip open.
 */
public class LiveBroadcastReminderReceiver extends BroadcastReceiver {
    /**
     * Notification channel id; the channel is created on first use in onReceive.
     */
    private static final String CHANNEL_ID = "live_broadcast_reminders";

    @Override
    public void onReceive(Context context, Intent intent) {
        long timestamp = intent.getLongExtra("TIMESTAMP", 0L);
        // A missing extra reads as 0, so an intent without a usable timestamp removes nothing and
        // shows nothing.
        if (timestamp <= 0L) {
            return;
        }
        // The saved reminder is removed before anything that can return early, so it is gone even
        // when no notification manager is available.
        AppPreferences.getInstance(context).removeLiveBroadcastAlert(timestamp);

        // This int is both the notification id and the PendingIntent request code. Reminders that
        // yield the same int share one notification, and FLAG_UPDATE_CURRENT replaces the pending
        // intent's extras.
        int notificationId = LiveBroadcastUtils.formatInMillisToHHmm(timestamp);
        String reminderTime = LiveBroadcastUtils.formatToReminderTime(context.getString(R.string.time_zone_id), timestamp);

        Intent open = new Intent(context, HomeActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP clears the
        // activities above any existing HomeActivity.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        open.putExtra("OPEN_LIVE_BROADCAST", true);
        open.putExtra("LIVE_BROADCAST_REMINDER_NOTIFICAITON_ID", notificationId);
        open.putExtra("REMINDER_TIME", reminderTime);
        open.putExtra("BACKGROUND", true);
        // FLAG_IMMUTABLE stops the holder of the PendingIntent from changing its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Notification channels exist only from API 26 on. Creating one that already exists with
        // this id does not make a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.label_live_broadcast_reminders), NotificationManager.IMPORTANCE_HIGH));
        }
        // setAutoCancel removes the notification once it is tapped.
        manager.notify(notificationId, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_live_play_arrow_white)
                .setContentTitle(context.getString(R.string.label_live_broadcast_reminder_title))
                .setContentText(context.getString(R.string.label_live_broadcast_reminder_text, reminderTime))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build());
    }
}
