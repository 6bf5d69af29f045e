package com.evtetec.cuento.entity.topic

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ComposeBitmapShadow
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.nodes
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.views
import com.evtetec.abcnews.application.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The topic page as the topic navigator opens it (TopicLayoutIntents.newIntent), on the stand-in's topic
 * city-parks (topics/, layouts/topic/, feeds/topic/): its hero (the topic lead, drawn only for a topic the topic
 * endpoint names) shows the layout's hero text and its section feed the topic's story. On river-trails, whose layout
 * has no hero, the header is the title-only topic lead that TopicLayoutSource builds from the topic's title, and the
 * top bar shows that title once a user drags the bar up (the title shows under the bar's scrim). On photo-walks, the
 * section feed holds an immersive card of a photo gallery that the feed names only by its id (feeds/topic/photo-walks).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class, shadows = [ComposeBitmapShadow::class])
class TopicLayoutActivityTest {

    @get:Rule val server = ContentServerRule()

    @Test
    fun theTopicPageShowsItsHeroAndStories() {
        val intent = TopicLayoutIntents.newIntent(RuntimeEnvironment.getApplication(), "city-parks")
        val activity = Robolectric.buildActivity(TopicLayoutActivity::class.java, intent).setup().get()
        var shown = emptyList<String>()
        waitUntil(activity) { shown = texts(activity.window.decorView); shown.contains(STORY) && shown.contains("topicLeadTitle") }
        assertTrue(shown.toString(), shown.contains("topicLeadTitle"))
        assertTrue(shown.toString(), shown.contains("City Parks"))
        assertTrue(shown.toString(), shown.contains(STORY))
    }

    @Test
    fun theCollapsedTopBarShowsTheTopicsTitle() {
        val intent = TopicLayoutIntents.newIntent(RuntimeEnvironment.getApplication(), "river-trails")
        val activity = Robolectric.buildActivity(TopicLayoutActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val isHeader = { node: SemanticsNode ->
            node.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "collapsingToolbarHeader"
        }
        assertTrue(texts(root).toString(), waitUntil(activity) { STORY in texts(root) && nodes(root).any(isHeader) })

        // A user drags the bar up by more than its height
        val bar = views(root).first { it is RootForTest && nodes(it).any(isHeader) }
        val start = nodes(bar).first(isHeader).boundsInRoot.center
        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int, dy: Float) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, start.x, start.y + dy, 0)
            bar.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idle()
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..40) touch(MotionEvent.ACTION_MOVE, -20f * step)
        touch(MotionEvent.ACTION_UP, -800f)

        val titled = { texts(root).any { it.equals(TITLE, ignoreCase = true) } }
        assertTrue(texts(root).toString(), waitUntil(activity, 10_000, titled))
    }

    @Test
    fun aGalleryCardStaysOnScreenWhenAUserPagesThroughIt() {
        val intent = TopicLayoutIntents.newIntent(RuntimeEnvironment.getApplication(), "photo-walks")
        val activity = Robolectric.buildActivity(TopicLayoutActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        assertTrue(texts(root).toString(), waitUntil(activity) { GALLERY_CARD in texts(root) })

        // What the app's main thread throws outside the test's own calls would end the app on a device
        val crashes = CopyOnWriteArrayList<Throwable>()
        val mainThread = Thread.currentThread()
        val previous = mainThread.uncaughtExceptionHandler
        mainThread.setUncaughtExceptionHandler { _, crash -> crashes += crash }
        try {
            // A user pages on through the gallery (as TalkBack's page-right does)
            val pager = nodes(root).first { node ->
                SemanticsActions.PageRight in node.config && generateSequence(node) { it.parent }
                    .any { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == GALLERY_CARD }
            }
            pager.config[SemanticsActions.PageRight].action!!.invoke()
            waitUntil(activity, 2_000) { crashes.isNotEmpty() }
        } finally {
            mainThread.uncaughtExceptionHandler = previous
        }
        assertTrue(crashes.toString(), crashes.isEmpty())
        assertTrue(texts(root).toString(), GALLERY_CARD in texts(root))
    }

    private companion object {
        /** The test tag of the regular immersive gallery card, as in the stand-in's feeds/topic/photo-walks. */
        const val GALLERY_CARD = "regularImmersiveCardParent"

        /** The title of the stand-in's topics/river-trails. */
        const val TITLE = "River Trails"

        /** The card of the stand-in's feeds/topic/city-parks. */
        const val STORY = "Farmers market returns to the riverside"
    }
}
