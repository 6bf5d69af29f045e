package com.evtetec.cuento.compose.abcnews.components.video

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.nodes
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.cuento.entity.article.ArticleEntityActivity
import com.evtetec.cuento.entity.article.createArticleIntent
import com.evtetec.media.ui.feature.controls.transport.TransportStrings
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * An article whose body leads with an immersive video (stand-in article 4002), opened as the
 * article navigator opens it, with the article viewer's compose video player switched on (the
 * developer setting): the compose binder draws the card's media overlay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class AbcLeadImmersiveComposePlayerComponentBinderTest {

    @get:Rule
    val server = ContentServerRule()

    private val app = RuntimeEnvironment.getApplication()

    private fun openArticle() = app.run {
        getSharedPreferences("sharedPreferenceDevelopmentCompose", Context.MODE_PRIVATE).edit()
            .putBoolean("compose-video-player-article-viewer", true).commit()
        Robolectric.buildActivity(ArticleEntityActivity::class.java, createArticleIntent(this, "4002", false)).setup().get()
    }

    @Test
    fun theLeadImmersiveVideoShowsItsOverlayTitle() {
        val activity = openArticle()
        var shown = emptyList<String>()
        waitUntil { shown = texts(activity.window.decorView); "Riding the new routes" in shown }
        assertTrue(shown.toString(), "Riding the new routes" in shown)
    }

    /**
     * With autoplay off in the settings, the card's play button plays the card's video (the
     * stand-in's video 5001) inline: the player reaches playing and shows its pause control.
     */
    @Test
    fun thePlayButtonPlaysTheCardsVideoInline() {
        app.getSharedPreferences("sharedPreferenceAutoPlaySettings", Context.MODE_PRIVATE).edit()
            .putBoolean("settingsAutoPlay", false).commit()
        val activity = openArticle()
        val play = { nodes(activity.window.decorView).firstOrNull {
            it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "immersivePlayPlayAction" } }
        assertTrue(texts(activity.window.decorView).toString(), waitUntil { play() != null })
        generateSequence(play()) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        val pause = app.getString(TransportStrings.pauseDescription)
        val described = { nodes(activity.window.decorView).flatMap {
            it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty() } }
        assertTrue(described().toString(), waitUntil { pause in described() })
    }
}
