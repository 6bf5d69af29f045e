package com.evtetec.cuento.entity.article

import android.content.Intent
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import com.evtetec.abcnews.application.ComposeBitmapShadow
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.nodes
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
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
 * The article reader as the article navigator opens it (createArticleIntent), with the content
 * stand-in: the article's body shows through its component feed; an id the stand-in doesn't hold
 * (its layout gives 404) shows the screen's error state; a story card in the body, tapped, opens
 * the reader on that story.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class ArticleEntityActivityTest {

    @get:Rule
    val server = ContentServerRule()

    /** The test tag of the error state's retry button. */
    private val RETRY = "cuento_error_retry_button"

    /** The story card at the end of the stand-in's feeds/article/4001 (it taps to article 4002). */
    private val RELATED = "New school bus routes start Monday"

    @Test
    fun theArticleShowsItsBody() {
        val shown = showArticle("4001") { it.any { t -> t.startsWith("The farmers market is back on the river path.") } }
        assertTrue(shown.toString(), shown.any { it.startsWith("The farmers market is back on the river path.") })
    }

    @Test
    fun anUnknownArticleShowsTheErrorState() {
        val shown = showArticle("9999") { it.contains(RETRY) }
        assertTrue(shown.toString(), shown.contains(RETRY))
    }

    /**
     * A body line tagged style:copyright takes the article's copyright style: the article's text
     * style provider reaches the cards' catalog, so its size is not the plain body's.
     */
    @Test
    fun aCopyrightLineTakesTheArticlesCopyrightStyle() {
        val intent = createArticleIntent(RuntimeEnvironment.getApplication(), "4001", false)
        val activity = Robolectric.buildActivity(ArticleEntityActivity::class.java, intent).setup().get()
        val style = { start: String ->
            nodes(activity.window.decorView).firstOrNull { node ->
                node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text.startsWith(start) }
            }?.let { node ->
                mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }
                    .firstOrNull()?.layoutInput?.style
            }
        }
        waitUntil(activity) { style("Copyright 2026") != null && style("Parking is free") != null }
        val copyright = style("Copyright 2026")
        val body = style("Parking is free")
        assertNotNull(texts(activity.window.decorView).toString(), copyright)
        assertNotEquals(body?.fontSize, copyright?.fontSize)
    }

    /** The card's thumbnail placeholder is a vector: frames drawn with it need ComposeBitmapShadow. */
    @Test
    @Config(shadows = [ComposeBitmapShadow::class])
    fun aStoryCardInTheBodyTappedOpensThatArticle() {
        val intent = createArticleIntent(RuntimeEnvironment.getApplication(), "4001", false)
        val activity = Robolectric.buildActivity(ArticleEntityActivity::class.java, intent).setup().get()
        val card = { nodes(activity.window.decorView).firstOrNull { RELATED in it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { t -> t.text } } }
        assertTrue(texts(activity.window.decorView).toString(), waitUntil(activity) { card() != null })
        while (shadowOf(activity).nextStartedActivity != null) Unit
        generateSequence(card()) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        var started: Intent? = null
        waitUntil(activity, 10_000) { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(ArticleEntityActivity::class.java.name, started?.component?.className)
        assertEquals("4002", (started?.getParcelableExtra<LayoutIdentifier>("ARGUMENT_ID") as? LayoutIdentifier.IdLayoutIdentifier)?.id)
    }

    private fun showArticle(id: String, done: (List<String>) -> Boolean): List<String> {
        val intent = createArticleIntent(RuntimeEnvironment.getApplication(), id, false)
        val activity = Robolectric.buildActivity(ArticleEntityActivity::class.java, intent).setup().get()
        var shown = emptyList<String>()
        waitUntil(activity) { shown = texts(activity.window.decorView); done(shown) }
        return shown
    }
}
