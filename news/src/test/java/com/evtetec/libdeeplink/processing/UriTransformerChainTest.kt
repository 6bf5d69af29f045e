/*
 * Tests UriTransformerChain on its own and together with a DeepLinkRouter built from the app's
 * home and article handlers. open follows the resolver's path: the chain turns a link into an
 * app-scheme URI, the router resolves that URI to an action, and the action runs. open returns
 * false when either the chain or the router gives nothing. Answer transformers count their onInit
 * and doTransform calls, so tests can check which transformers ran and how often initialization
 * happens.
 */
package com.evtetec.libdeeplink.processing

import android.net.Uri
import com.evtetec.abcnews.application.deeplink.navigator.ArticleDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.HomeDeepLinkHandler
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.navigation.AccountNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.CollectionNavigator
import io.reactivex.Maybe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UriTransformerChainTest {

    /** Passes only URIs of the app scheme, as the app's scheme transformer does. */
    private class SchemeTransformer : UriTransformer() {
        override fun doTransform(uri: Uri): Maybe<Uri> =
            if (uri.scheme == "abcnews") Maybe.just(uri) else Maybe.empty()
    }

    /** Rewrites a web article address into the app scheme, as the app's web-url transformer does. */
    private class WebArticleTransformer : UriTransformer() {
        override fun doTransform(uri: Uri): Maybe<Uri> =
            if (uri.host == "example.com" && uri.pathSegments.firstOrNull() == "story") {
                Maybe.just(Uri.parse("abcnews://article/${uri.pathSegments[1]}"))
            } else {
                Maybe.empty()
            }
    }

    /**
     * A null result gives an empty Maybe, and failInit makes onInit throw, to test how transform
     * copes with a failed init.
     */
    private class Answer(private val result: Uri?) : UriTransformer() {
        var transformed = 0
        var inits = 0
        var failInit = false
        override fun onInit() {
            inits++
            if (failInit) throw IllegalStateException("init failed")
        }
        override fun doTransform(uri: Uri): Maybe<Uri> {
            transformed++
            return result?.let { Maybe.just(it) } ?: Maybe.empty()
        }
    }

    private val articles = mutableListOf<Arguments.AccountArguments>()
    private val homes = mutableListOf<Arguments.CollectionArguments>()
    private val router = DeepLinkRouter(
        listOf(
            HomeDeepLinkHandler(object : CollectionNavigator {
                override fun navigate(arguments: Arguments.CollectionArguments) { homes += arguments }
            }),
            ArticleDeepLinkHandler(object : AccountNavigator {
                override fun navigate(arguments: Arguments.AccountArguments) { articles += arguments }
            })
        )
    )
    /**
     * The scheme transformer comes first, so an abcnews link passes through unchanged and only
     * other links reach the web rewrite.
     */
    private val chain = UriTransformerChain(listOf(SchemeTransformer(), WebArticleTransformer()))

    /** The app's resolver: transform, then hand the result to the router. */
    private fun open(link: String): Boolean =
        chain.transform(Uri.parse(link))
            .flatMap { uri -> router.resolve(uri)?.let { Maybe.just(it) } ?: Maybe.empty() }
            .blockingGet()
            ?.invoke() != null

    @Test
    fun webLinkIsTransformedAndReachesTheArticleHandler() {
        // The https link misses the scheme transformer and is rewritten by WebArticleTransformer;
        // the article handler then records id "123", with the flag left at true.
        assertTrue(open("https://example.com/story/123"))

        assertEquals(listOf(Arguments.AccountArguments("123", true)), articles)
        assertTrue(homes.isEmpty())
    }

    @Test
    fun unknownLinksAreNotHandled() {
        // no transformer takes it
        assertEquals(false, open("https://other.org/story/1"))
        // transformed, but no handler matches
        assertEquals(false, open("abcnews://nowhere"))
        // Neither unhandled link reaches a navigator.
        assertTrue(articles.isEmpty() && homes.isEmpty())
    }

    @Test
    fun emptyResultsAreSkippedAndTheFirstRealResultStopsTheChain() {
        // Uri.EMPTY counts as no result, just like an empty Maybe, so the chain moves past both.
        val empty = Answer(Uri.EMPTY)
        val none = Answer(null)
        val first = Answer(Uri.parse("abcnews://home"))
        val later = Answer(Uri.parse("abcnews://article/9"))

        val result = UriTransformerChain(listOf(empty, none, first, later))
            .transform(Uri.parse("https://example.com")).blockingGet()

        assertEquals(Uri.parse("abcnews://home"), result)
        // later never runs because first already produced a URI.
        assertEquals(0, later.transformed)
    }

    @Test
    fun initRunsOnceAndAFailedInitIsRetriedWithoutBlockingTheTransform() {
        val ok = Answer(Uri.parse("abcnews://home"))
        // onInit runs on the first transform only.
        ok.transform(Uri.EMPTY).blockingGet()
        ok.transform(Uri.EMPTY).blockingGet()
        assertEquals(1, ok.inits)

        val failing = Answer(Uri.parse("abcnews://home")).apply { failInit = true }
        // A throwing onInit does not stop transform from returning its URI, and since the failed
        // init is not marked done, the next transform calls onInit again, which gives two calls.
        assertEquals(Uri.parse("abcnews://home"), failing.transform(Uri.EMPTY).blockingGet())
        failing.transform(Uri.EMPTY).blockingGet()
        assertEquals(2, failing.inits)
    }
}
