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

    @Test
    fun theLiveBlogShowsItsPosts() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BlogNavigation(host).navigate(Arguments.BrowseArguments("7101", null))
        val intent = shadowOf(host).nextStartedActivity
        // BlogLayoutActivity is internal to the app: the screen is built from the class the intent names
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        val blog = Robolectric.buildActivity(screen, intent).setup().get()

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

    private companion object {
        /** The title of the stand-in's blogs/7101. */
        const val BLOG_TITLE = "Live: River flood watch"

        /** The posts of the stand-in's feeds/blog/7101. */
        val POSTS = listOf("Flood barriers go up along the river path", "Bridge closed to traffic until noon")
    }
}
