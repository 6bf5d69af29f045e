package com.evtetec.cuento.compose.abcnews.components.video

import android.content.Context
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.cuento.entity.article.ArticleEntityActivity
import com.evtetec.cuento.entity.article.createArticleIntent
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

    @Test
    fun theLeadImmersiveVideoShowsItsOverlayTitle() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("sharedPreferenceDevelopmentCompose", Context.MODE_PRIVATE).edit()
            .putBoolean("compose-video-player-article-viewer", true).commit()
        val activity = Robolectric.buildActivity(ArticleEntityActivity::class.java, createArticleIntent(app, "4002", false)).setup().get()
        var shown = emptyList<String>()
        waitUntil { shown = texts(activity.window.decorView); "Riding the new routes" in shown }
        assertTrue(shown.toString(), "Riding the new routes" in shown)
    }
}
