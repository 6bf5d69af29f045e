package com.evtetec.cuento.layout.blog

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.evtetec.abcnews.R
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ComposeBitmapShadow
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.nodes
import com.evtetec.abcnews.application.texts
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.abcnews.navigation.BlogNavigation
import com.evtetec.navigation.Arguments
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The live blog as the "liveblog" deep link's navigator opens it, with the content stand-in: the
 * blog's layout (layouts/blog/7101) hosts its posts' feed (feeds/blog/7101) in a component feed; its header's
 * blog (blogs/7101) gives the top bar the share action, which shares the blog's title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class, shadows = [ComposeBitmapShadow::class])
class BlogLayoutActivityTest {

    @get:Rule
    val server = ContentServerRule()

    private fun openBlog(): Activity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BlogNavigation(host).navigate(Arguments.BrowseArguments("7101", null))
        val intent = shadowOf(host).nextStartedActivity
        // BlogLayoutActivity is internal to the app: the screen is built from the class the intent names
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** POSTs [body] to the content stand-in's [path]; answers the response code. */
    private fun post(path: String, body: String): Int =
        (URL(server.baseUrl + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write(body.toByteArray()) }
            responseCode.also { disconnect() }
        }

    @Test
    fun theLiveBlogShowsItsPosts() {
        val blog = openBlog()

        var shown = emptyList<String>()
        waitUntil(blog) { shown = texts(blog.window.decorView); shown.containsAll(POSTS) }
        assertTrue(shown.toString(), shown.containsAll(POSTS))

        val shareLabel = blog.getString(R.string.ent_share_description)
        var share: SemanticsNode? = null
        waitUntil(blog) {
            share = nodes(blog.window.decorView).firstOrNull {
                shareLabel in it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty()
            }
            share != null
        }
        assertNotNull("no share action in the top bar", share)
        while (shadowOf(blog).nextStartedActivity != null) Unit
        generateSequence(share) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        var started: Intent? = null
        waitUntil(blog, 10_000) { started = shadowOf(blog).nextStartedActivity; started != null }
        val send = started?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: started
        assertTrue(send.toString(), send?.getStringExtra(Intent.EXTRA_TEXT).orEmpty().contains(BLOG_TITLE))
    }

    /**
     * The blog's layout section subscribes to its FastCast topic (blog-7101); the editor adds a post to the blog's
     * feed and pushes UPDATE on the topic: the feed tells of new updates, and a tap on the pill shows the new post.
     */
    @Test
    fun aPushedUpdateShowsTheNewPostAfterATapOnThePill() {
        val blog = openBlog()
        waitUntil(blog) { texts(blog.window.decorView).containsAll(POSTS) }
        assertEquals(204, post("/feeds/blog/7101", NEW_POST_CARD))
        // 404 until the app's socket has subscribed to the topic
        assertTrue("nobody subscribed to blog-7101", waitUntil(blog) { post("/fastcast/publish?topic=blog-7101", "{\"a\":\"UPDATE\"}") == 204 })

        var pill: SemanticsNode? = null
        waitUntil(blog) {
            pill = nodes(blog.window.decorView).firstOrNull {
                it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { text -> text.text == "New updates" }
            }
            pill != null
        }
        assertNotNull("no new-updates pill", pill)
        assertFalse(NEW_POST in texts(blog.window.decorView))
        generateSequence(pill) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("the new post is not shown", waitUntil(blog) { NEW_POST in texts(blog.window.decorView) })
    }

    private companion object {
        const val NEW_POST = "Water level peaks a foot below the flood wall"

        /** A post as the feed serves its components. */
        const val NEW_POST_CARD = """{"type": "card", "data": {"card": {"id": "card-7104", "type": "regular",
            "primaryText": "$NEW_POST", "secondaryText": "Gauges read 4.1 m at noon",
            "content": {"id": "7104", "type": "liveblog-entry"}, "url": null, "thumbnail": null, "actions": null,
            "attributes": {"decoration": null, "layout": "inline", "visibility": null, "aspectRatio": null,
            "mediaAspectRatio": null, "orientation": null, "contentType": "liveblog-entry", "itemWidth": null}}}}"""

        /** The title of the stand-in's blogs/7101. */
        const val BLOG_TITLE = "Live: River flood watch"

        /** The posts of the stand-in's feeds/blog/7101. */
        val POSTS = listOf("Flood barriers go up along the river path", "Bridge closed to traffic until noon")
    }
}
