/*
 * Checks that saving a video from the extended player's overflow menu persists, by driving the
 * real screen under Robolectric. openPlayer routes a navigation intent through a bare host
 * activity and returns the controller, so the test can later end the first player. openMenu taps
 * the overflow button. The menu itself is always read as the latest dialog. Each check of the menu
 * is given the dialog view captured before the menu was reopened, so an old menu can't pass the
 * check; that view must therefore be captured before openMenu runs.
 */
package com.evtetec.abcnews.extendedplayer

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import com.evtetec.abcnews.R
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ComposeBitmapShadow
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.click
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.abcnews.navigation.ExtendedPlayerNavigation
import com.evtetec.media.ui.feature.overflowmenu.OverflowMenuStringIds
import com.evtetec.navigation.Arguments
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The extended player's overflow menu saves the video: the bookmark reaches the stand-in's preferences, the
 * menu then offers the video as saved, and so does the player opened again for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class, qualifiers = "w411dp-h891dp", shadows = [ComposeBitmapShadow::class])
class SaveVideoTest {

    @get:Rule
    val server = ContentServerRule()

    @Test
    fun saveInTheOverflowMenuBookmarksTheVideo() {
        val first = openPlayer()
        val player = first.get()
        // Re-reads the latest dialog on each call, so it yields whichever menu opened last, or
        // null before any dialog.
        val menu = { ShadowDialog.getLatestDialog()?.window?.decorView }
        // A menu opened after [before] offers the video as saved.
        val saved = { activity: Activity, before: View? ->
            waitUntil(activity) { menu()?.takeIf { it !== before }?.let { activity.getString(R.string.player_control_bookmark_add) in texts(it) } == true }
        }

        openMenu(player)
        // Matches only a node whose text list is exactly the one bookmark string, so a row that
        // carries extra text is skipped.
        click(player, menu) { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.map { t -> t.text } == listOf(player.getString(R.string.player_control_bookmark_remove)) }
        val preferences = { URL(server.baseUrl + "/user/preferences").readText() }
        // The preferences body is the failure message, and the wait passes once it holds the id
        // quoted as a JSON string.
        assertTrue(preferences(), waitUntil(player) { preferences().contains("\"5001\"") })
        // Kept so that saved() waits for a newer dialog rather than reading this one again.
        val saveMenu = menu()
        openMenu(player)
        assertTrue(menu()?.let { texts(it) }.toString(), saved(player, saveMenu))

        // Left and opened again, the player reads the video's saved state from the bookmarks.
        first.pause().stop().destroy()
        // The first player's last menu, which the new player's menu must replace before its texts
        // count.
        val second = menu()
        val again = openPlayer().get()
        openMenu(again)
        assertTrue(menu()?.let { texts(it) }.toString(), saved(again, second))
    }

    /**
     * Builds the player from the intent the navigator actually started, so it receives exactly the
     * extras navigation sets, and returns the controller for lifecycle calls.
     */
    private fun openPlayer(): ActivityController<ExtendedPlayerActivity> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ExtendedPlayerNavigation(host).navigate(Arguments.PlayerArguments("5001", null, "manual", playerLocation = "feature"))
        return Robolectric.buildActivity(ExtendedPlayerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    private fun openMenu(player: Activity) {
        val more = player.getString(OverflowMenuStringIds.overflowDescriptionId)
        // Searches the player's own window, not the dialog, and clicks the node whose content
        // description contains the overflow label.
        click(player, { player.window.decorView }) { more in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() }
    }
}
