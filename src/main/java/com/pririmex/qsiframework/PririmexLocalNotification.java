/*
 * Posts a notification on the "feedback" channel that opens PririmexActivity with the given URL in
 * the "Q_URL" extra when tapped. The channel is registered on Android O and later before posting.
 * The notification id comes from the clock, so successive calls usually post separate
 * notifications rather than replacing one.
 */
package com.pririmex.qsiframework;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.Date;

public class PririmexLocalNotification {
    private static final String CHANNEL_ID = "feedback";

    public void triggerLocalNotification(Context context, String url)
    {

        //building
        Intent intent = new Intent(context, PririmexActivity.class);
        intent.putExtra("Q_URL", url);
        // If PririmexActivity is already in the task, the activities above it are cleared instead
        // of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Log.i("NOTIFICATION",url);
        // The request code is the current time cast to int, so successive calls get distinct
        // PendingIntents and an earlier one, with its older URL, is not reused. FLAG_ONE_SHOT lets
        // the tap fire it once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_email_black_24dp)
                        .setContentTitle("Give us some feedback!")
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; creating a channel whose id is already
        // registered leaves that channel as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    "Feedback", NotificationManager.IMPORTANCE_DEFAULT));
        }

        // Use the last five digits of the current time as the notification id
        String timestamp = String.valueOf((new Date()).getTime());
        // For a time string ending in 04217 the id is 4217, so ids fall between 0 and 99999 and
        // repeat every 100 seconds.
        int id = Integer.valueOf(timestamp.substring(timestamp.length()-5));



        notificationManager.notify(id, builder.build());
    }

}
