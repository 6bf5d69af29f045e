package com.evtetec.media.player.mediasession

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.service.media.MediaBrowserService
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.abcnews.navigation.AudioFullscreenNavigation
import com.evtetec.media.audio.fullscreen.FullscreenAudioPlayerActivity
import com.evtetec.navigation.Arguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Background audio: an episode opened in the audio player as the podcast-episode deep link's navigator
 * opens it plays in the playback service, which the player binds through MediaBrowserConnector. The service posts
 * its media notification and runs in the foreground with it; the notification's session carries the episode's title
 * (what the system's media controls show), and a tap on it opens the audio player on the episode. The stand-in serves
 * the episode's playback (playback/podcast/6001: 15 s of silence). Robolectric starts no bound service and has no
 * media session service, so the test hands the player the service's binder as the system would, and the shadows in
 * MediaSessionServiceShadows carry the session's commands and metadata.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = AbcNewsBaseApplication::class,
    shadows = [MediaSessionServiceShadow::class, MediaSessionServiceControllerShadow::class, MediaSessionServiceControlsShadow::class]
)
class MediaPlaybackServiceTest {

    @get:Rule val server = ContentServerRule()

    @Test
    fun anEpisodePlaysWithItsNotificationWhichOpensTheAudioPlayer() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val component = ComponentName(app, MediaPlaybackService::class.java)
        val service = Robolectric.buildService(MediaPlaybackService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent(MediaBrowserService.SERVICE_INTERFACE)))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AudioFullscreenNavigation(host, "news").navigate(Arguments.PaywallArguments("6001"))
        Robolectric.buildActivity(FullscreenAudioPlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup()

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val posted = { notifications.getNotification("6001".hashCode()) }
        val title = {
            posted()?.extras?.getParcelable(Notification.EXTRA_MEDIA_SESSION, MediaSession.Token::class.java)
                ?.let { MediaController(app, it).metadata?.getString(MediaMetadata.METADATA_KEY_TITLE) }
        }
        assertTrue("notifications: ${notifications.allNotifications}", waitUntil { title() != null })
        assertEquals("Episode 12: the river path reopens", title())
        assertSame(posted(), shadowOf(service).lastForegroundNotification)
        // Its transport buttons and its dismissal reach the session through the media button receiver.
        val actions = posted()!!.actions.orEmpty()
        assertTrue(actions.isNotEmpty() && actions.all { it.actionIntent != null } && posted()!!.deleteIntent != null)

        posted()!!.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName(app, FullscreenAudioPlayerActivity::class.java), opened.component)
        assertEquals("6001", opened.getStringExtra("argument_media_id"))

        // The platform takes the media playback type in startForeground only from a service that declares it.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK, app.packageManager.getServiceInfo(component, 0).foregroundServiceType)
    }
}
