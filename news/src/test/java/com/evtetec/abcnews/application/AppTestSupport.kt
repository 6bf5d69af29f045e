package com.evtetec.abcnews.application

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.evtetec.contentserver.ContentServer
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/* What the tests that run the real app share: the content stand-in and waiting for the UI. */

/** Serves the content stand-in on 8088 (where the app's configuration points) during each test; [stop] ends it early. */
class ContentServerRule : ExternalResource() {
    private var server: ContentServer? = null

    val baseUrl: String get() = server!!.baseUrl()

    override fun before() {
        server = ContentServer.start(ContentServer.DEFAULT_PORT)
    }

    override fun after() = stop()

    fun stop() {
        server?.close()
        server = null
    }
}

/**
 * Runs the main looper (and draws software frames of [activity], which run its animations) until
 * [done], at most [millis]; returns done()'s last answer.
 */
fun waitUntil(activity: Activity? = null, millis: Long = 30_000, done: () -> Boolean): Boolean {
    val frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
    val deadline = System.currentTimeMillis() + millis
    while (!done()) {
        if (System.currentTimeMillis() >= deadline) return false
        activity?.window?.decorView?.draw(Canvas(frame))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    return true
}

/** Every view under [view] and every Compose semantics node it hosts. */
fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

fun nodes(view: View): List<SemanticsNode> =
    views(view).filterIsInstance<RootForTest>().flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }

private fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { tree(it) }

/** The text of every TextView under [view], and the text and test tag of every Compose semantics node. */
fun texts(view: View): List<String> =
    views(view).filterIsInstance<TextView>().map { it.text.toString() } + nodes(view).flatMap { node ->
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.TestTag) { null })
    }

/** Waits for the node under [root] that [matches] and taps it (its nearest clickable ancestor), as a user taps it. */
fun click(activity: Activity, root: () -> View?, matches: (SemanticsNode) -> Boolean) {
    val node = { root()?.let { nodes(it).firstOrNull(matches) } }
    assertTrue("texts: ${root()?.let { texts(it) }}", waitUntil(activity, 20_000) { node() != null })
    generateSequence(node()) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
}
