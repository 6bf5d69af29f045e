package com.solrotix.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.evtetec.abcnews.application.AbcNewsBaseApplication
import com.evtetec.abcnews.application.ContentServerRule
import com.evtetec.abcnews.application.views
import com.evtetec.abcnews.application.waitUntil
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity
import org.junit.Assert.assertEquals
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
        val app = RuntimeEnvironment.getApplication()
        val page = "${server.baseUrl}/articles/4001"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("evtetecnews://external/${Uri.encode(page)}")).setPackage(app.packageName)

        val bootstrap = Robolectric.buildActivity(BootstrapActivity::class.java, link).setup().get()
        var next: Intent? = null
        waitUntil(bootstrap) { next = shadowOf(bootstrap).nextStartedActivity; next != null }
        assertEquals(WebViewActivity::class.java.name, next?.component?.className)

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, next).setup().get()
        val loaded = { views(activity.window.decorView).filterIsInstance<WebView>().firstOrNull()?.let { shadowOf(it).lastLoadedUrl } }
        waitUntil(activity) { loaded() != null }
        assertEquals(page, loaded())
    }
}
