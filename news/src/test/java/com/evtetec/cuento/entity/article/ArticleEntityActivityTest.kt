package com.evtetec.cuento.entity.article

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.contentserver.ContentServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The article reader as the article navigator opens it (createArticleIntent), with the content
 * stand-in: an id the stand-in doesn't hold (its layout gives 404) shows the screen's error state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class ArticleEntityActivityTest {

    private lateinit var server: ContentServer

    /** The test tag of the error state's retry button. */
    private val RETRY = "cuento_error_retry_button"

    @Before
    fun startServer() {
        server = ContentServer.start(8088)
    }

    @After
    fun stopServer() {
        server.close()
    }

    @Test
    fun anUnknownArticleShowsTheErrorState() {
        val shown = showArticle("9999") { it.contains(RETRY) }
        assertTrue(shown.toString(), shown.contains(RETRY))
    }

    private fun showArticle(id: String, done: (List<String>) -> Boolean): List<String> {
        val intent = createArticleIntent(RuntimeEnvironment.getApplication(), id, false)
        val activity = Robolectric.buildActivity(ArticleEntityActivity::class.java, intent).setup().get()
        val frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        var shown = emptyList<String>()
        val deadline = System.currentTimeMillis() + 30_000
        while (!done(shown) && System.currentTimeMillis() < deadline) {
            activity.window.decorView.draw(Canvas(frame))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown = texts(activity.window.decorView)
            Thread.sleep(20)
        }
        return shown
    }

    /** The text of every TextView and the text and test tag of every Compose semantics node under [view]. */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun semanticsTexts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.TestTag) { null }) +
            node.children.flatMap { semanticsTexts(it) }
}
