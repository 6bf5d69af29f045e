/*
 * Builds and posts the media-style notification for one media session so that it mirrors the
 * session's playback state. The constructor creates the channel and one builder that every later
 * call reuses. Each rebuildNotification call reads the controller's playback state, swaps the
 * builder's buttons for the ones that state allows, posts the result and reports it to the
 * NotificationCallback, which decides foreground status. update is the entry point: a stopped
 * state cancels the notification and calls clear instead of rebuilding.
 */
package com.evtetec.media.player.mediasession

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_FAST_FORWARD
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY
import android.support.v4.media.session.PlaybackStateCompat.ACTION_REWIND
import android.support.v4.media.session.PlaybackStateCompat.ACTION_STOP
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC
import androidx.core.app.NotificationManagerCompat
import androidx.media.session.MediaButtonReceiver
import com.evtetec.helper.app.NotificationPermissions

class MediaNotificationManager(
    private val context: Context,
    private val mediaSession: MediaSessionCompat,
    private val callback: NotificationCallback,
    private val notificationId: Int,
    private val activityIntent: PendingIntent,
    private val notificationHelper: NotificationPermissions,
) {

    private val notificationManager = NotificationManagerCompat.from(context)
    /**
     * Each pair links a PlaybackStateCompat action flag to its button, and list order is button
     * order: with all four allowed, rewind sits at index 0 and fast-forward at index 3.
     */
    private val actions = listOf(
        ACTION_REWIND to NotificationCompat.Action(
            NotificationIcons.rewind,
            context.getString(NotificationStrings.rewind),
            createMediaButtonIntent(ACTION_REWIND)
        ),
        ACTION_PAUSE to NotificationCompat.Action(
            NotificationIcons.pause,
            context.getString(NotificationStrings.pause),
            createMediaButtonIntent(ACTION_PAUSE)
        ),
        ACTION_PLAY to NotificationCompat.Action(
            NotificationIcons.play,
            context.getString(NotificationStrings.play),
            createMediaButtonIntent(ACTION_PLAY)
        ),
        ACTION_FAST_FORWARD to NotificationCompat.Action(
            NotificationIcons.fastForward,
            context.getString(NotificationStrings.fastForward),
            createMediaButtonIntent(ACTION_FAST_FORWARD)
        )
    )
    private val notificationBuilder: NotificationCompat.Builder
    /**
     * Stays true until the first rebuild finishes, so the very first notification is reported as
     * playing even when the state is paused or absent.
     */
    private var initialUpdatePending = true

    init {
        createNotificationChannel()
        // The system needs to use this intent when the user swipes the notification away.
        notificationBuilder = NotificationCompat.Builder(context, getChannelId())
            .setDeleteIntent(createMediaButtonIntent(ACTION_STOP))
            // Make the transport controls visible on the lockscreen.
            .setVisibility(VISIBILITY_PUBLIC)
            .setSmallIcon(NotificationIcons.smallIcon)
            .setContentIntent(
                activityIntent
            )
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(NotificationStrings.channelName)
            val description = context.getString(NotificationStrings.channelDescription)
            val importance = NotificationManagerCompat.IMPORTANCE_LOW
            val mChannel = NotificationChannel(getChannelId(), name, importance)
            mChannel.description = description

            // Register the channel with the system
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    private fun getChannelId() = context.getString(NotificationStrings.channelId)

    /**
     * Each intent delivers the matching media key to MediaButtonReceiver, which forwards it to the
     * session as a transport command.
     */
    private fun createMediaButtonIntent(keyCode: Long): PendingIntent {
        return MediaButtonReceiver.buildMediaButtonPendingIntent(context, keyCode)
    }

    private fun updateNotification(state: PlaybackStateCompat?) {
        val notification = notificationBuilder.build()

        // Without notification permission nothing is posted and the callback is never told, so the
        // service is not moved to the foreground from here.
        if (notificationHelper.canPostNotifications()){
            notificationManager.notify(notificationId, notification)
            // The playing flag is true for STATE_PLAYING or before the first rebuild; a paused
            // state reports true on the first call and false on any later call.
            callback.update(
            (state != null && state.state == PlaybackStateCompat.STATE_PLAYING) || initialUpdatePending,
            notification, notificationId
        )
        }
    }

    fun cancelNotification() {
        notificationManager.cancel(notificationId)
        callback.clear()
    }

    fun rebuildNotification() {
        // The controller may be null, giving a null state; the actions and style then stay as last
        // built, and only the initial flag can make the report say playing.
        val state = mediaSession.controller?.playbackState

        if (state != null) {
            notificationBuilder.clearActions()
            // `and` binds tighter than ==, so this keeps an action only when all of its bits are
            // set in state.actions; with only PLAY and PAUSE set, rewind and fast-forward drop
            // out.
            val allowedActions = actions.filter { (actionId, _) ->
                state.actions and actionId == actionId
            }

            val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(mediaSession.sessionToken)
            allowedActions.forEachIndexed { index, (actionId, action) ->
                // Add the action tying it to the mediaPlayer pause or play.
                notificationBuilder.addAction(action)

                if (actionId == ACTION_PAUSE || actionId == ACTION_PLAY) {
                    // The index counts positions in allowedActions, not in the full list; with
                    // only pause and play allowed, pause is 0 and play is 1.
                    mediaStyle.setShowActionsInCompactView(index)
                }
            }

            // Take advantage of MediaStyle features
            notificationBuilder.setStyle(mediaStyle)
        }

        updateNotification(state)
        // Cleared after the first attempt even when missing permission blocked the post.
        initialUpdatePending = false
    }

    fun update(mediaSessionPlaybackState: Int) {
        // A stopped state tears everything down: the notification is removed and callback.clear
        // lets the owner stop.
        if (mediaSessionPlaybackState == PlaybackStateCompat.STATE_STOPPED) {
            cancelNotification()
        } else {
            rebuildNotification()
        }
    }
}
