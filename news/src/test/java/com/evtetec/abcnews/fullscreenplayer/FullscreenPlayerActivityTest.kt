package com.evtetec.abcnews.fullscreenplayer

import android.app.Activity
import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ComposeBitmapShadow
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.DeviceAudioTrackShadow
import com.evtetec.abcnews.application.click
import com.evtetec.abcnews.application.nodes
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.abcnews.navigation.FullscreenPlayerNavigation
import com.evtetec.contentserver.ContentServer
import com.evtetec.media.ui.feature.controls.transport.TransportStrings
import com.evtetec.media.ui.feature.error.ErrorResourceIds
import com.evtetec.media.ui.feature.overflowmenu.OverflowMenuStringIds
import com.evtetec.navigation.Arguments
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A video as the app's navigator opens it: the player screen, injected through the real
 * Application's graph, loads the video's playback item from the content stand-in and plays it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class, shadows = [ComposeBitmapShadow::class, DeviceAudioTrackShadow::class])
class FullscreenPlayerActivityTest {
    @get:Rule val server = ContentServerRule()

    private val app = RuntimeEnvironment.getApplication()

    private fun open(videoId: String): Activity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        FullscreenPlayerNavigation(host).navigate(Arguments.SearchArguments(videoId))
        return Robolectric.buildActivity(FullscreenPlayerActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
    }

    private fun described(id: Int) = { it: SemanticsNode ->
        app.getString(id) in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }

    /** Waits until the five-second video plays; if it ended while the screen was still drawing its first frames, replays it. */
    private fun playing(player: Activity) {
        val shown = { id: Int -> nodes(player.window.decorView).any(described(id)) }
        assertTrue(waitUntil(player) { shown(TransportStrings.pauseDescription) || shown(TransportStrings.replayContentDescription) })
        if (!shown(TransportStrings.pauseDescription)) click(player, { player.window.decorView }, described(TransportStrings.replayContentDescription))
        assertTrue(waitUntil(player) { shown(TransportStrings.pauseDescription) })
    }

    /** Paused just after it starts, the seek bar shows where the video stopped, not how far it has loaded. */
    @Test
    fun thePausedSeekBarShowsThePlayPosition() {
        val player = open("5001")
        playing(player)
        click(player, { player.window.decorView }, described(TransportStrings.pauseDescription))

        val progress = { nodes(player.window.decorView).firstOrNull { SemanticsActions.SetProgress in it.config }
            ?.config?.get(SemanticsProperties.ProgressBarRangeInfo)?.current }
        waitUntil(player, 2_000) { false }
        assertTrue("progress ${progress()}", waitUntil(player) { progress() != null } && progress()!! < 0.5f)
    }

    /** While the five-second video plays, skip forward jumps ten seconds: past its end, so it offers replay at once. */
    @Test
    fun skipForwardJumpsPastTheEndOfTheShortVideo() {
        val player = open("5001")
        playing(player)
        val clicked = SystemClock.uptimeMillis()
        click(player, { player.window.decorView }, described(TransportStrings.seekForwardDescription))

        assertTrue(waitUntil(player) { nodes(player.window.decorView).any(described(TransportStrings.replayContentDescription)) })
        assertTrue("ended ${SystemClock.uptimeMillis() - clicked} ms after the skip", SystemClock.uptimeMillis() - clicked < 2_000)
    }

    /** Paused, skip back moves the video and leaves it paused: the player offers play, not a loading spinner. */
    @Test
    fun skipBackWhilePausedStaysPaused() {
        val player = open("5001")
        playing(player)
        click(player, { player.window.decorView }, described(TransportStrings.pauseDescription))
        click(player, { player.window.decorView }, described(TransportStrings.seekBackDescription))

        assertTrue(waitUntil(player) { nodes(player.window.decorView).any(described(TransportStrings.playDescription)) })
    }

    /** Once the video loads and plays, the player draws its overflow button; the menu it opens shows the video's title. */
    @Test
    fun theOverflowMenuShowsThePlayingVideosTitle() {
        val player = open("5001")

        val more = app.getString(OverflowMenuStringIds.overflowDescriptionId)
        val overflow = { nodes(player.window.decorView).firstOrNull {
            more in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() } }
        assertTrue("no overflow button; texts: ${texts(player.window.decorView)}", waitUntil(player, millis = 20_000) { overflow() != null })
        // The label sits on the icon; the click on the button around it, as a user taps it.
        generateSequence(overflow()) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        val title = "Live from the station: morning update"
        val menu = { ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }.orEmpty() }
        assertTrue("menu texts: ${menu()}", waitUntil { title in menu() })
    }

    @Test
    fun anUnknownVideoShowsThePlayersErrorWithTheLookupsCode() {
        val player = open("9999")

        val error = app.getString(ErrorResourceIds.errorHeaderId)
        assertTrue("texts: ${texts(player.window.decorView)}", waitUntil(player, millis = 20_000) {
            texts(player.window.decorView).let { error in it && it.any { text -> text.endsWith("MI-CFA-404") } } })
    }

    /** With the content stand-in down the player shows its error; once the stand-in is back, the error's retry plays the video. */
    @Test
    fun theErrorsRetryLoadsTheVideoAgain() {
        server.stop()
        val player = open("5001")
        val retry = app.getString(ErrorResourceIds.errorButtonTextId)
        val button = { it: SemanticsNode -> it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.map { t -> t.text } == listOf(retry) }
        assertTrue("texts: ${texts(player.window.decorView)}", waitUntil(player, millis = 20_000) { nodes(player.window.decorView).any(button) })

        ContentServer.start(ContentServer.DEFAULT_PORT).use {
            click(player, { player.window.decorView }, button)
            val more = app.getString(OverflowMenuStringIds.overflowDescriptionId)
            assertTrue("texts: ${texts(player.window.decorView)}", waitUntil(player, millis = 20_000) {
                nodes(player.window.decorView).none(button) &&
                    nodes(player.window.decorView).any { more in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() } })
        }
    }
}
