/*
 * Shows a radar web page in a WebView with an up button and a share action. onCreate reads the
 * page URL and an optional share URL from the launch intent, then enables JavaScript and loads the
 * page while recording a share URL and page title. The share menu item later sends these,
 * preferring the WebView's current title and the intent's share URL. The WebView is torn down in
 * onDestroy.
 */
package com.evtetec.abcnews.radar

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.abcnews.core.LayoutIds
import com.evtetec.abcnews.core.MenuIds
import com.evtetec.abcnews.core.ViewIds
import com.evtetec.extensions.destroyWebView
import com.evtetec.share.ShareIntents
import dagger.android.support.DaggerAppCompatActivity

class RadarWebViewActivity : DaggerAppCompatActivity() {

    private var shareUrl: String? = null

    private var pageTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityRadarWebView)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)?.apply {
            setNavigationContentDescription(getString(CoreResources.navigationContentDescription))
        }
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        val radarUrl = intent.getStringExtra(RadarWebViewIntents.ARGUMENT_RADAR_ACTIVITY_URL)

        shareUrl = intent.getStringExtra(RadarWebViewIntents.ARGUMENT_RADAR_ACTIVITY_SHARE_URL)

        // This throws if the layout has no view with the radar WebView id, and a null radarUrl
        // leaves the view blank.
        loadWebContent(findViewById<WebView>(ViewIds.radarWebView)!!, radarUrl)
    }

    private fun loadWebContent(webView: WebView, radarUrl: String?) {
        webView.apply {
            setBackgroundColor(Color.TRANSPARENT)

            radarUrl?.let {
                settings.javaScriptEnabled = true
                loadUrl(radarUrl)

                // A share URL from the intent wins; otherwise the URL the WebView reports at this
                // point is kept.
                if (shareUrl == null) {
                    shareUrl = webView.url
                }

                pageTitle = webView.title
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.radar, menu)
        return true
    }

    override fun onDestroy() {
        findViewById<WebView>(ViewIds.radarWebView).destroyWebView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Unknown items return false so the framework can handle them, and handled items fall
        // through to true.
        when (item.itemId) {
            ViewIds.share -> shareRadar()
            android.R.id.home -> finish()
            else -> return false
        }
        return true
    }

    private fun shareRadar() = findViewById<WebView>(ViewIds.radarWebView).let { webView ->
        startActivity(ShareIntents.createChooser(subject = webView.title ?: pageTitle, text = shareUrl ?: webView.url))
    }
}
