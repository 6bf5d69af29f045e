/*
 * Checks how DeepLinkRouter resolves links, using counting Handler instances. resolve asks its
 * handlers in list order, stops at the first non-null match, and returns an action that navigates
 * only when invoked. A router with a parent falls back to it only when none of its own handlers
 * match, and returns null when neither does. The last test pins down ArticleDeepLinkHandler's
 * matching rules.
 */
package com.evtetec.libdeeplink.execution

import android.net.Uri
import com.evtetec.abcnews.application.deeplink.navigator.ArticleDeepLinkHandler
import com.evtetec.navigation.AccountNavigator
import com.evtetec.navigation.Arguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest {

    /**
     * Shared by every Handler in a test; each entry is "host:path", written by that handler's
     * navigator.
     */
    private val navigated = mutableListOf<String>()

    private inner class Handler(private val host: String) :
        NavigatorFactory<Arguments.AccountArguments, AccountNavigator>(
            object : AccountNavigator {
                override fun navigate(arguments: Arguments.AccountArguments) { navigated += "$host:${arguments.id}" }
            }
        ) {
        var matched = 0
        // Counts every call so a test can prove a handler was never asked; it matches on host
        // alone and passes the URI path, leading slash included, as the id.
        override fun matchDeepLink(deepLink: Uri): Arguments.AccountArguments? {
            matched++
            return if (deepLink.host == host) Arguments.AccountArguments(deepLink.path.orEmpty(), true) else null
        }
    }

    @Test
    fun firstMatchingHandlerWinsAndLaterOnesAreNotAsked() {
        val first = Handler("a")
        val second = Handler("a")
        val action = DeepLinkRouter(listOf(Handler("b"), first, second)).resolve(Uri.parse("app://a/1"))

        assertTrue(navigated.isEmpty()) // matching alone does not navigate
        action!!.invoke()
        assertEquals(listOf("a:/1"), navigated)
        // second matches the same host, but it is never asked because first already returned
        // arguments.
        assertEquals(0, second.matched)
    }

    @Test
    fun parentIsAskedOnlyWhenNoHandlerMatches() {
        val parent = DeepLinkRouter(listOf(Handler("p")))
        val router = DeepLinkRouter(listOf(Handler("c")), parent)

        router.resolve(Uri.parse("app://p/2"))!!.invoke()
        assertEquals(listOf("p:/2"), navigated)
        // Host x matches neither the child's handler nor the parent's, so resolve returns null.
        assertNull(router.resolve(Uri.parse("app://x/3")))
    }

    @Test
    fun articleLinkNeedsAnIdAndReadsTheMutedFlag() {
        val handler = ArticleDeepLinkHandler(object : AccountNavigator {
            override fun navigate(arguments: Arguments.AccountArguments) = Unit
        })

        // A link with no id segment gives null, and the video host does not match.
        assertNull(handler.matchDeepLink(Uri.parse("abcnews://article")))
        assertNull(handler.matchDeepLink(Uri.parse("abcnews://video/5")))
        // Host matching ignores case, and inlineVideoMuted=0 gives false; the article link in the
        // chain tests shows the value is true when the parameter is absent.
        assertEquals(
            Arguments.AccountArguments("5", false),
            handler.matchDeepLink(Uri.parse("abcnews://ARTICLE/5?inlineVideoMuted=0"))
        )
    }
}
