/*
 * Starts ExtendedPlayerActivity from the intent ExtendedPlayerNavigation really produces, then
 * drives it through its Compose UI and waits for what the content server's video data becomes on
 * screen. playerIntent captures that intent from a throwaway host activity; launchPlayer runs the
 * full lifecycle and keeps the controller, openPlayer keeps only the activity. UI checks poll with
 * waitUntil, passing the activity when frames must be drawn so animations and playback advance;
 * the bitmap and audio-track shadows in @Config let those frames and the player's clock run. The
 * cast test instead calls the activity module directly with hand-made cast objects.
 */
package com.evtetec.abcnews.extendedplayer

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.media3.common.text.Cue
import androidx.media3.ui.SubtitleView
import com.evtetec.abcnews.R
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ComposeBitmapShadow
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.DeviceAudioTrackShadow
import com.evtetec.abcnews.application.click
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.nodes
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.views
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.abcnews.extendedplayer.injection.ExtendedPlayerActivityModule
import com.evtetec.abcnews.navigation.ExtendedPlayerNavigation
import com.evtetec.dtci.cuento.core.cast.CastViewBinder
import com.evtetec.media.player.chromecast.CastErrorHandler
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.media.ui.feature.controls.playlist.PlaylistStrings
import com.evtetec.media.ui.feature.overflowmenu.OverflowMenuStringIds
import com.evtetec.media.ui.feature.pictureinpicture.PictureInPictureStringIds
import com.evtetec.media.ui.feature.pictureinpicture.receiver.MediaControlType
import com.evtetec.media.ui.feature.share.ShareStringIds
import com.evtetec.navigation.Arguments
import com.evtetec.settings.data.CastSettings
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The "video" deep link's navigator opens the extended player for video 5001 (injected through the
 * real Application's graph); the screen shows the title the stand-in serves for videos/5001, and
 * below it the up-next layout the stand-in serves for the video (layouts/video/5001).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class, qualifiers = "w411dp-h891dp", shadows = [ComposeBitmapShadow::class, DeviceAudioTrackShadow::class])
class ExtendedPlayerActivityTest {

    /**
     * Serves the video data and up-next layout the player fetches, on the port its configuration
     * points at.
     */
    @get:Rule
    val server = ContentServerRule()

    @Test
    fun theExtendedPlayerShowsTheVideoTitle() {
        val player = openPlayer("5001")

        // No activity is passed, so no frames are drawn while waiting; only the main looper runs.
        assertTrue(waitUntil { texts(player.window.decorView).any { it.contains("Live from the station") } })
    }

    @Test
    fun theExtendedPlayerShowsTheUpNextFeed() {
        val player = openPlayer("5001")

        val root = player.window.decorView
        // Passing the player draws frames while waiting, which runs the screen's animations.
        assertTrue(waitUntil(player) { texts(root).any { it.contains("Up next: the evening weather outlook") } })
    }

    /** On a device with picture-in-picture, the player's overflow menu offers it, with its icon. */
    @Test
    fun theOverflowMenuOffersPictureInPicture() {
        // Set before the activity starts, so the player already sees the feature when it builds
        // its menu.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val player = openPlayer("5001")

        val more = player.getString(OverflowMenuStringIds.overflowDescriptionId)
        // Finds the overflow button by its content description, the string behind
        // OverflowMenuStringIds.overflowDescriptionId.
        val overflow = { nodes(player.window.decorView).firstOrNull {
            more in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() } }
        assertTrue("no overflow button; texts: ${texts(player.window.decorView)}", waitUntil(millis = 20_000) { overflow() != null })
        // Climbs from the matched node through its parents to the first one with an OnClick action
        // and invokes it, as a tap would reach it.
        generateSequence(overflow()) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        val pip = player.getString(PictureInPictureStringIds.pipTitleId)
        // The menu opens as a dialog, so its texts are read from the latest dialog's window rather
        // than the activity's.
        val menu = { ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }.orEmpty() }
        assertTrue("menu texts: ${menu()}", waitUntil { pip in menu() })
    }

    /**
     * While the video plays, the user leaving the screen opens picture-in-picture, whose window offers a pause button
     * (its remote actions are broadcast PendingIntents, one request code per control type); the button's broadcast
     * pauses the player, and the window then offers play.
     */
    @Test
    fun thePictureInPicturePauseButtonPausesThePlayer() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val controller = launchPlayer("5001")
        val player = controller.get()

        // userLeaving delivers the user-leave hint, and the activity is expected to be in
        // picture-in-picture right after it.
        controller.userLeaving()
        assertTrue(player.isInPictureInPictureMode)
        // FLAG_NO_CREATE returns an existing PendingIntent or null, so this only asks whether the
        // window registered that control, matched by the media_control action and the control
        // type's ordinal as request code.
        val action = { type: MediaControlType ->
            PendingIntent.getBroadcast(app, type.ordinal, Intent("media_control").setPackage(app.packageName),
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        }
        assertTrue(waitUntil(player) { action(MediaControlType.PAUSE) != null })
        // While the video plays only the pause control exists; play must not be registered yet.
        assertNull(action(MediaControlType.PLAY))

        // Sending the pause broadcast must lead the window to replace pause with play.
        action(MediaControlType.PAUSE)!!.send()
        assertTrue(waitUntil(player) { action(MediaControlType.PLAY) != null })
    }

    /** The overflow menu's share entry opens the system chooser with the video's title and link. */
    @Test
    fun shareInTheOverflowMenuOpensTheChooserWithTheVideosLink() {
        val player = openPlayer("5001")

        val more = player.getString(OverflowMenuStringIds.overflowDescriptionId)
        // The first click opens the overflow menu; the second waits for its dialog and taps the
        // entry whose only text is the share label.
        click(player, { player.window.decorView }) { more in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }
        val share = player.getString(ShareStringIds.shareLabelId)
        click(player, { ShadowDialog.getLatestDialog()?.window?.decorView }) {
            it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.map { t -> t.text } == listOf(share) }

        val app = RuntimeEnvironment.getApplication()
        var chooser: Intent? = null
        // Polls until an intent has been started, drawing the player's frames meanwhile.
        assertTrue(waitUntil(player) { chooser = shadowOf(app).nextStartedActivity; chooser != null })
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser wraps the share intent under EXTRA_INTENT; its text is the title, a newline,
        // then the video's URL on the content server.
        val text = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // startsWith lets any text follow the URL.
        assertTrue(text, text.startsWith("Live from the station: morning update\n${server.baseUrl}/videos/5001"))
    }

    /** Once the up-next feed is in, the skip-next button plays its first video. */
    @Test
    fun skipNextPlaysTheFirstUpNextVideo() {
        val player = openPlayer("5001")

        val next = player.getString(PlaylistStrings.playlistNextLabel)
        // The skip-next control is found by its playlist label; click waits up to 20 seconds for
        // it to appear.
        click(player, { player.window.decorView }) { next in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }
        assertTrue(waitUntil(player) { texts(player.window.decorView).any { it.contains("Tonight: rain moves in from the coast") } })
    }

    /** A second navigation to the open player (delivered as a new intent) plays that video there; no browser opens. */
    @Test
    fun aNewIntentForAnotherVideoPlaysItWithoutOpeningABrowser() {
        val controller = launchPlayer("5001")
        val player = controller.get()
        assertTrue(waitUntil(player) { texts(player.window.decorView).any { it.contains("Live from the station") } })

        // newIntent reuses the running activity; the null from nextStartedActivity below shows
        // nothing else, such as a browser, was started for 5002.
        controller.newIntent(playerIntent("5002"))
        assertTrue(waitUntil(player) { texts(player.window.decorView).any { it.contains("Tonight: rain moves in from the coast") } })
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** "Closed captions" turns on the video's side-loaded WebVTT track; its cue reaches the player's subtitle view. */
    @Test
    fun closedCaptionsShowTheVideosCueInTheSubtitleView() {
        val player = openPlayer("5001")

        val captions = player.getString(R.string.player_control_captions_off)
        // The captions-off control counts only when neither it nor any ancestor is Disabled, so
        // the tap waits until captions can be toggled.
        click(player, { player.window.decorView }) { node -> captions in node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() &&
            generateSequence(node) { it.parent }.none { SemanticsProperties.Disabled in it.config } }
        // SubtitleView keeps its cues in a private field, read here by reflection; each cue's text
        // is turned into a string.
        val cues = { views(player.window.decorView).filterIsInstance<SubtitleView>().flatMap { view ->
            @Suppress("UNCHECKED_CAST") (SubtitleView::class.java.getDeclaredField("cues").apply { isAccessible = true }.get(view) as List<Cue>).map { "${it.text}" } } }
        // Polls with drawn frames so playback advances far enough for the track's cue to be shown.
        assertTrue("cues: ${cues()}", waitUntil(player) { "Good morning from the station." in cues() })
    }

    /**
     * The cast framework opens the player from its notification without the video id extra: the screen takes the id of
     * the video playing on the receiver, not the receiver's name, and starts it.
     */
    @Test
    fun openedFromACastSessionThePlayerTakesTheVideoOnTheReceiver() {
        // A connected session whose contentId is 5001 and whose deviceName is the receiver's name,
        // so the assertions can tell which of the two the module took.
        val session = object : CastState {
            override val sessionId = "receiver-1"
            override val isSessionAllowed = true
            override val deviceName = "Living room TV"
            override val contentId = "5001"
            override fun observeConnection(): Observable<Boolean> = Observable.just(true)
            override fun isConnected() = true
            override val isCastAvailable = true
        }
        val cast = object : CastComponent {
            override val castCreator: CastState = session
            // Reading either getter throws, so a passing test also shows provideModule does not
            // read them on this path.
            override val chromecastSessionHandler: CastErrorHandler get() = throw UnsupportedOperationException()
            override val castTelemetry: CastViewBinder? = null
            override val isCastEnabled = true
            override val castTelemetryListener: CastViewBinder? = null
            override val castSettingsRepository: CastSettings get() = throw UnsupportedOperationException()
        }
        val app = RuntimeEnvironment.getApplication()
        // Built but not created, from an intent with no extras as the cast notification sends it;
        // the module needs only the activity object.
        val fromNotification = Robolectric.buildActivity(ExtendedPlayerActivity::class.java, Intent(app, ExtendedPlayerActivity::class.java)).get()

        val arguments = ExtendedPlayerActivityModule().provideModule(fromNotification, cast)

        assertEquals("5001", arguments.layoutId)
        // With no start type in the intent, the cast path must choose AUTOSTART.
        assertEquals("AUTOSTART", arguments.startType)
    }

    private fun openPlayer(videoId: String): ExtendedPlayerActivity = launchPlayer(videoId).get()

    private fun launchPlayer(videoId: String): ActivityController<ExtendedPlayerActivity> =
        Robolectric.buildActivity(ExtendedPlayerActivity::class.java, playerIntent(videoId)).setup()

    private fun playerIntent(videoId: String): Intent {
        // A bare Activity hosts the navigator; the intent it starts is captured, so every player
        // here begins exactly as the navigator would open it, with a manual start from the feature
        // location.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ExtendedPlayerNavigation(host).navigate(Arguments.PlayerArguments(videoId, null, "manual", playerLocation = "feature"))
        return shadowOf(host).nextStartedActivity
    }
}
