/*
 * Follows the "external" deep link from BootstrapActivity to WebViewActivity. The intent Bootstrap
 * starts is relaunched as the WebViewActivity itself. The web view's shadow reports the URL loaded
 * and the client that handles taps. openFromDeepLink is shared by both tests, and each asserts on
 * what that screen does.
 */
package com.solrotix.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.views
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity
import org.junit.Assert.assertEquals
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
 * The in-app web page as the app's "external" deep link opens it: the launcher routes the link to
 * the web view navigator, whose screen loads the page (on the content stand-in) in its web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AbcNewsBaseApplication::class)
class WebViewActivityTest {

    @get:Rule
    val server = ContentServerRule()

    @Test
    fun theExternalDeepLinkOpensThePageInTheInAppWebView() {
        val page = "${server.baseUrl}/articles/4001"
        val activity = openFromDeepLink(page)
        // lastLoadedUrl stays null until the activity has asked its web view to load something.
        val loaded = { webView(activity)?.let { shadowOf(it).lastLoadedUrl } }
        waitUntil(activity) { loaded() != null }
        // The page URL has to arrive unchanged through encoding into the link and decoding by the
        // router.
        assertEquals(page, loaded())
    }

    /**
     * The mail link's body holds a "%" not followed by hex digits, and the shared text must keep
     * it as typed.
     */
    @Test
    fun tappingAMailLinkWithALonePercentSignOffersToShareItsText() {
        val activity = openFromDeepLink("${server.baseUrl}/articles/4001")
        waitUntil(activity) { webView(activity) != null }
        val view = webView(activity)!!
        // A hand-built request acts as a user tap: it is on the main frame, has a gesture and is
        // not a redirect.
        val tap = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("mailto:?subject=Sale&body=50% off")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

        // Returning true means the client handled the mailto link itself instead of letting the
        // web view load it.
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, tap))

        val chooser = shadowOf(activity).nextStartedActivity
        // The link opens a chooser rather than a mail app directly.
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
        // The subject and body come from the mailto query, with "50% off" intact and the lone %
        // left as it is.
        assertEquals("Sale", send?.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("50% off", send?.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** Opens [page] through the "external" deep link from the launcher, as a user does. */
    private fun openFromDeepLink(page: String): WebViewActivity {
        val app = RuntimeEnvironment.getApplication()
        // Uri.encode escapes the page's slashes and colon, so the whole URL travels as one path
        // segment of the link. setPackage keeps the link inside this app.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("evtetecnews://external/${Uri.encode(page)}")).setPackage(app.packageName)

        val bootstrap = Robolectric.buildActivity(BootstrapActivity::class.java, link).setup().get()
        var next: Intent? = null
        // Bootstrap may start the next screen after some looper work, so the test polls until an
        // intent appears.
        waitUntil(bootstrap) { next = shadowOf(bootstrap).nextStartedActivity; next != null }
        assertEquals(WebViewActivity::class.java.name, next?.component?.className)

        // Starting WebViewActivity with the intent Bootstrap built does what the system would do
        // with it.
        return Robolectric.buildActivity(WebViewActivity::class.java, next).setup().get()
    }

    /**
     * This is the first WebView in the view tree, or null before the screen has added one.
     */
    private fun webView(activity: WebViewActivity) = views(activity.window.decorView).filterIsInstance<WebView>().firstOrNull()
}
