/*
 * Toggles a reminder for one broadcast when its tile is tapped, and the tile's toggle state, read
 * before any change, picks the branch. When the toggle is unchecked, the click stores the alert
 * through the presenter, shows a fading confirmation and schedules an exact wake-up alarm at the
 * broadcast time for LiveBroadcastReminderReceiver. When it is checked, the click hides the
 * confirmation, removes the stored alert and cancels that alarm. Afterwards the toggle is flipped,
 * an optional local broadcast is sent, and analytics records the new state.
 */
package com.soldedor.android.views.liveVideo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soldedor.android.R;
import com.soldedor.android.analytics.AdobeAnalyticsHelper;
import com.soldedor.android.receivers.LiveBroadcastReminderReceiver;
import com.soldedor.android.utils.LiveBroadcastUtils;

import java.util.TimeZone;

public class LiveBroadcastOnClickListener implements View.OnClickListener {

    private static final String TAG = "LiveBroadcastOnClick";
    private final LiveBroadcastContract.Presenter presenter;
    private final long timestamp;
    private boolean sendLiveVideoAlertSetBroadcast = false;
    /**
     * The whole tile; the toggle and confirmation text are looked up inside it on each click, not
     * taken from the clicked view.
     */
    private final LinearLayout layout;

    public LiveBroadcastOnClickListener(LinearLayout layout, LiveBroadcastContract.Presenter presenter, long timestamp,
                                        boolean sendLiveVideoAlertSetBroadcast) {
        this.presenter = presenter;
        this.timestamp = timestamp;
        this.layout = layout;
        this.sendLiveVideoAlertSetBroadcast = sendLiveVideoAlertSetBroadcast;
    }

    @Override
    public void onClick(View view) {
        ToggleButton alarmSetButton = (ToggleButton) layout.findViewById(R.id.alarm_set_button);
        final TextView reminderSet = (TextView) layout.findViewById(R.id.reminder_set);
        // Captured before the flip at the end, so true here means a reminder exists and this click
        // removes it.
        boolean alarmSet = alarmSetButton.isChecked();
        final Context context = layout.getContext();

        Animation fade_out = AnimationUtils.loadAnimation(context, R.anim.live_video_reminder_set);

        setAnimationListener(reminderSet, fade_out);

        // The broadcast time in whole minutes since the epoch is the PendingIntent request code.
        // Cancel finds the alarm only if the code and receiver class match what was set; extras
        // are not compared.
        long milliSecondTimeStamp = LiveBroadcastUtils.formatToMilliSecond(timestamp);
        // For example, 120,000 ms gives request code 2. Listings within the same minute share a
        // code and so resolve to the same PendingIntent.
        int timestampId = (int) (milliSecondTimeStamp / 60000L);

        // setAlarm
        if (!alarmSet) {
            reminderSet.setVisibility(View.VISIBLE);
            reminderSet.startAnimation(fade_out);

            presenter.addBroadcastAlert(milliSecondTimeStamp);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                Log.d(TAG, "onClick: alarm set: " + milliSecondTimeStamp);
                // RTC_WAKEUP fires at that wall-clock time even if the device is asleep; the
                // TIMESTAMP extra carries the millisecond time to the receiver.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, milliSecondTimeStamp,
                        getBroadcastPendingIntent(context, milliSecondTimeStamp, timestampId));
            } else {
                // The stored alert was already added above, so in this case only the system alarm
                // is absent.
                Log.e(TAG, "onClick: alarm failed to set: " + timestampId);
            }
        } else {
            fade_out.cancel(); // stop animation
            reminderSet.clearAnimation();
            reminderSet.setVisibility(View.GONE);

            presenter.removeBroadcastAlert(milliSecondTimeStamp);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.cancel(getBroadcastPendingIntent(context, milliSecondTimeStamp,
                        timestampId));
            } else {
                Log.e(TAG, "onClick: alarm failed to cancel: " + timestampId);
            }
        }

        // Flipped by hand after the work above, so that it shows the reminder's new state for the
        // analytics call below.
        alarmSetButton.setChecked(!alarmSetButton.isChecked());

        if (sendLiveVideoAlertSetBroadcast) {
            sendLiveVideoAlertSetBroadcast(context);
        }

        // Reports true when a reminder was just set and false when it was removed, with the
        // broadcast time formatted in the zone from the time_zone_id resource.
        AdobeAnalyticsHelper.getInstance(context).trackBroadcastReminder(
                alarmSetButton.isChecked(),
                LiveBroadcastUtils.formatToScheduleTime(timestamp, TimeZone.getTimeZone(
                        context.getResources().getString(R.string.time_zone_id))));
    }

    private void setAnimationListener(final TextView reminderSet, Animation fade_out) {
        fade_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the confirmation once the fade ends, so it shows only for one run of the
                // animation.
                animation.cancel(); // stop animation
                reminderSet.clearAnimation();
                reminderSet.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private PendingIntent getBroadcastPendingIntent(Context context, long milliSecondTimeStamp, int timestampId) {
        Intent intent = new Intent(context, LiveBroadcastReminderReceiver.class);
        intent.putExtra("TIMESTAMP", milliSecondTimeStamp);
        return PendingIntent.getBroadcast(context, timestampId, intent, 0);
    }

    private void sendLiveVideoAlertSetBroadcast(Context context) {
        Intent intent = new Intent("LIVE_VIDEO_ALERT_SET");
        // Sent through LocalBroadcastManager, so only receivers registered in this app process for
        // LIVE_VIDEO_ALERT_SET get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
