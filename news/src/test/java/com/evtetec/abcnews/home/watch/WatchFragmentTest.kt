package com.evtetec.abcnews.home.watch

import android.content.Intent
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ComposeBitmapShadow
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.nodes
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.views
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.abcnews.extendedplayer.ExtendedPlayerActivity
import com.evtetec.activity.home.HomeActivity
import com.evtetec.activity.home.createIntent
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.media.common.video.VideoPlayerFocusManagerViewModel
import com.evtetec.navigation.Arguments
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Home's Watch tab, selected in the bottom bar as a user does: its section feed (a hosted
 * ComponentFeedFragment on the stand-in's layouts/watch) shows the stand-in's video card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class, qualifiers = "w411dp-h891dp", shadows = [ComposeBitmapShadow::class])
class WatchFragmentTest {

    @get:Rule val server = ContentServerRule()

    @Test
    fun theWatchTabShowsTheStandInsVideoCard() {
        val activity = openWatch()
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<WatchFragment>().firstOrNull()?.view }
        waitUntil(activity) { page()?.let { texts(it).contains(VIDEO_CARD) } == true }
        val shown = page()?.let { texts(it) }
        assertTrue(shown.toString(), shown.orEmpty().contains(VIDEO_CARD))
    }

    /**
     * A tap on the card plays its video in the card's own player (the binder plays inline on a card
     * tap); the player's enter-full-screen control then opens the video's player screen.
     */
    @Test
    fun aVideoCardTappedInTheWatchTabPlaysInItsPlayerAndMaximizes() {
        val activity = openWatch()
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<WatchFragment>().firstOrNull()?.view }
        val card = { page()?.let { p -> nodes(p).firstOrNull { VIDEO_CARD in it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { t -> t.text } } } }
        assertTrue(waitUntil(activity) { card() != null })
        assertFalse(texts(page()!!).contains(INLINE_PLAYER))
        generateSequence(card()) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        waitUntil(activity) { page()?.let { texts(it).contains(INLINE_PLAYER) } == true }
        val shown = page()?.let { texts(it) }
        assertTrue(shown.toString(), shown.orEmpty().contains(INLINE_PLAYER))

        val maximize = { page()?.let { p -> nodes(p).firstOrNull { MAXIMIZE in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() } } }
        assertTrue(page()?.let { texts(it) }.toString(), waitUntil(activity) { maximize() != null })
        while (shadowOf(activity).nextStartedActivity != null) Unit
        generateSequence(maximize()) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        var started: Intent? = null
        waitUntil(activity, 10_000) { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(ExtendedPlayerActivity::class.java.name, started?.component?.className)
    }

    /**
     * The feed's inline players play muted until a volume key: a volume-up on home reaches the
     * Watch feed's focus manager, which unmutes them (the feed's mute state, which the binder reads).
     */
    @Test
    fun aVolumeKeyOnHomeUnmutesTheWatchTabsInlinePlayers() {
        val activity = openWatch()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val feed = { all(activity.supportFragmentManager).filterIsInstance<ComponentFeedFragment>().firstOrNull { it.view?.let { v -> VIDEO_CARD in texts(v) } == true } }
        assertTrue(waitUntil(activity) { feed() != null })
        val muted = ViewModelProvider(feed()!!)[VideoPlayerFocusManagerViewModel::class.java]
        assertTrue(muted.isPlayMuted())

        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP))
        assertFalse(muted.isPlayMuted())
    }

    /** Opens home and selects Watch in the bottom bar, as a user does. */
    private fun openWatch(): HomeActivity {
        val intent = createIntent(RuntimeEnvironment.getApplication(), Arguments.CollectionArguments().startLocation)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val navigation = { views(activity.window.decorView).filterIsInstance<BottomNavigationView>().first() }
        val watch = { (0 until navigation().menu.size()).map { navigation().menu.getItem(it) }.firstOrNull { it.title == "Watch" } }
        assertTrue(waitUntil(activity) { watch() != null })
        navigation().selectedItemId = watch()!!.itemId
        return activity
    }

    private companion object {
        /** The card of the stand-in's feeds/watch/videos (layouts/watch's section). */
        const val VIDEO_CARD = "Live from the station: morning update"

        /** The test tag of the video binder's inline player. */
        const val INLINE_PLAYER = "composeInlinePlayer"

        /** The inline player's enter-full-screen control (string player_control_fullscreen_enter). */
        const val MAXIMIZE = "Enter full screen"
    }
}
