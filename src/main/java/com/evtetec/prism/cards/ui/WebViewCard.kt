/*
 * Shows an AdCard.WebView2 in a WebView and returns the links the user taps as ComponentAction
 * events. loadDetails sets contentId, restores saved query parameters, configures the WebView,
 * loads a URL or HTML and then hands back the click stream. Shared state is savedLinks, a map
 * merged into each loaded URL. It is persisted through the view tree's SavedStateRegistry under
 * contentId and replaced when the page sends an AppendUrl message through the JavaScript bridge.
 * currentUrl prevents reloading an unchanged URL. release and the disposal of the returned stream
 * both clear subscriptions and unregister the state provider.
 */
package com.evtetec.prism.cards.ui

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.evtetec.extension.rx.mergeWithNever
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.replaceQueryParameters
import com.evtetec.log.LogRegistry
import com.evtetec.model.core.AspectRatio
import com.evtetec.prism.card.Card2.AdCard
import com.evtetec.prism.card.Card2.AdCard.WebView2.WebContent
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.ScrollableWebBinding
import com.evtetec.prism.cards.ui.helper.applyAspectRatio
import com.evtetec.prism.cards.ui.privacy.PrivacyConfiguration
import com.evtetec.prism.cards.ui.webview.WebViewAction
import com.evtetec.prism.cards.ui.webview.WebViewMessageHandler
import com.evtetec.prism.cards.ui.webview.WebViewUpdate
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class WebViewCard(
    private val view: View,
    private val privacyConfiguration: PrivacyConfiguration,
    private val webViewFullScreenChromeClient: WebChromeClient? = null,
    private val linkLanguageCallbackHandler: WebViewMessageHandler? = null,
    private val applyStyle: ((AdCard.WebView2, ScrollableWebBinding) -> Unit)? = null,
    private val webViewInteractionSubject: PublishSubject<WebViewAction>? = null,
) : CardPresenter<AdCard.WebView2>,
    SavedStateRegistry.SavedStateProvider {
    private val binding: ScrollableWebBinding =
        ScrollableWebBinding.bind(view)
    /**
     * Holds the privacy-script subscriptions started in onPageStarted. disposeAll clears them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Fed by shouldOverrideUrlLoading. loadDetails exposes it through hide() so callers cannot
     * push events into it.
     */
    private val clickSubject = PublishSubject.create<ComponentAction>()
    /**
     * Maps query parameter names to values. updateSavedLinks replaces the whole map rather than
     * merging into it.
     */
    private var savedLinks = HashMap<String, String>()
    private var savedStateRegistry: SavedStateRegistry? = null
    /**
     * Keys both the saved-state provider and its bundle entry. disposeAll only reads it when
     * savedStateRegistry is non-null, which happens after loadDetails has assigned it.
     */
    private lateinit var contentId: String

    /**
     * Holds the last URL given to loadUrl, including parameters. An empty value guarantees the
     * next UrlContent load goes through.
     */
    private var currentUrl = ""

    /**
     * clear() is used rather than dispose() so the CompositeDisposable can accept new
     * subscriptions on the next bind. Nulling the registry makes restoreSavedLinks register again.
     */
    private fun disposeAll() {
        disposables.clear()
        savedStateRegistry?.unregisterSavedStateProvider(contentId)
        savedStateRegistry = null
    }

    /**
     * With no saved parameters the URL is returned unchanged. Otherwise the parsed Uri and the
     * whole map go to replaceQueryParameters.
     */
    private fun appendLinkParams(url: String): String =
        when {
            savedLinks.isNotEmpty() -> {
                val parsedUri = Uri.parse(url).buildUpon().build()
                parsedUri.replaceQueryParameters(savedLinks).toString()
            }
            else -> url
        }

    /**
     * On API 29+ the algorithmic darkening flag is used when the WebView supports it. Otherwise
     * the code falls back to FORCE_DARK. If neither feature is supported, the settings stay
     * untouched.
     */
    private fun applyDarkMode(settings: WebSettings, useDarkMode: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")
        ) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, useDarkMode)
        } else if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
            @Suppress("deprecation")
            WebSettingsCompat.setForceDark(
                settings,
                when {
                    useDarkMode -> WebSettingsCompat.FORCE_DARK_ON
                    else -> WebSettingsCompat.FORCE_DARK_OFF
                },
            )
        }
    }

    private fun loadContent(cardData: ComponentData<AdCard.WebView2>) {
        // A URL reloads only when its parameterized form differs from currentUrl. HTML is reloaded
        // on every call and leaves currentUrl alone.
        when (val content = cardData.detail.content) {
            is WebContent.UrlContent -> {
                val urlToLoad = appendLinkParams(content.url)
                // For example, rebinding the same card with unchanged savedLinks yields the same
                // string, so loadUrl is skipped.
                if (currentUrl != urlToLoad) {
                    currentUrl = urlToLoad
                    binding.webView.loadUrl(urlToLoad)
                }
            }

            is WebContent.HtmlContent -> {
                binding.webView.loadDataWithBaseURL(
                    appendLinkParams(content.baseUrl),
                    content.html,
                    "text/html",
                    "UTF-8",
                    null,
                )
            }
        }
    }

    private fun restoreSavedLinks() {
        // The null check keeps a repeated loadDetails from registering the same key twice, which
        // SavedStateRegistry rejects. consumeRestoredStateForKey hands out the bundle only once.
        if (savedStateRegistry == null) {
            savedStateRegistry = view.findViewTreeSavedStateRegistryOwner()?.savedStateRegistry
            savedStateRegistry?.registerSavedStateProvider(contentId, this)
            // With no registry owner, no restored bundle or a value that is not a map, savedLinks
            // falls back to a new empty HashMap.
            savedLinks =
                savedStateRegistry?.consumeRestoredStateForKey(contentId)?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getSerializable(contentId, HashMap::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getSerializable(contentId)
                    }
                }?.let { it as? HashMap<String, String> } ?: HashMap()
        }
    }

    private fun applySystemDarkMode(webViewSettings: WebSettings) {
        val uiMode = binding.root.resources.configuration.uiMode
        // The night bits of uiMode decide dark mode, so the page follows the configuration at bind
        // time.
        val isDarkMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        applyDarkMode(webViewSettings, isDarkMode)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(cardData: ComponentData<AdCard.WebView2>) {
        binding.webView.apply {
            val webViewSettings = settings
            binding.webView.applyAspectRatio(AspectRatio.Fit)

            // The chrome client is set only when the constructor supplied one.
            webViewFullScreenChromeClient?.let { attachChromeClient(binding.webView) }

            attachWebViewClient(binding.webView, cardData)

            // Page scripts can reach this object as "linklanguage", but only its
            // @JavascriptInterface method, sendJSONMessage.
            webViewSettings.javaScriptEnabled = true
            addJavascriptInterface(this@WebViewCard, "linklanguage")

            applySystemDarkMode(webViewSettings)
        }
    }

    private fun attachChromeClient(webView: WebView) {
        webView.webChromeClient = webViewFullScreenChromeClient
    }

    private fun attachWebViewClient(webView: WebView, cardData: ComponentData<AdCard.WebView2>) {
        webView.webViewClient = object : WebViewClient() {
            // A new client is built on each setup, so the flag starts false for every bind.
            // Navigations before the first onPageFinished, such as the initial load, stay inside
            // the WebView.
            private var pageFinished = false

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (view == null) return

                // The fetch is retried once. A second error completes silently and injects no
                // script. Each emitted script is evaluated in the page, and release cancels
                // pending fetches through disposables.
                privacyConfiguration.fetchPrivacyConfiguration()
                    .retry(1)
                    .onErrorComplete()
                    .subscribe { script ->
                        view.evaluateJavascript(script, null)
                    }
                    .addTo(disposables)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                binding.progress.makeGone()
                view.setBackgroundColor(Color.TRANSPARENT)
                view.makeVisible()
                pageFinished = true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                return when {
                    pageFinished -> {
                        when {
                            // Returning false lets the WebView handle a blank URL itself.
                            url.isBlank() -> false

                            else -> {
                                val uri = Uri.parse(url)
                                // Returning true cancels the in-WebView navigation and hands the
                                // URI to subscribers.
                                clickSubject.onNext(ComponentAction(uri, cardData))
                                true
                            }
                        }
                    }

                    else -> false
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun attachTouchListener() {
        // Only ACTION_UP is reported, as Click. Returning false keeps normal WebView touch
        // handling.
        binding.webView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> webViewInteractionSubject?.onNext(WebViewAction.Click)
                else -> Unit
            }

            false
        }
    }

    private fun updateSavedLinks(map: HashMap<String, String>?) {
        // A null map is ignored, so savedLinks and currentUrl stay as they were.
        if (map != null) {
            savedLinks = map
            // Rewriting currentUrl with the new parameters means a later loadContent that computes
            // the same URL does not reload the page. sendJSONMessage, which WebView calls on a
            // background thread, posts this call to the main thread.
            currentUrl = appendLinkParams(currentUrl)
        }
    }

    /**
     * Clearing currentUrl makes the next bind reload even an identical URL.
     */
    override fun release() {
        currentUrl = ""
        disposeAll()
        super.release()
    }

    override fun loadDetails(cardData: ComponentData<AdCard.WebView2>): Observable<ComponentAction> {
        // This must be set first, because restoreSavedLinks, disposeAll and saveState all key on
        // it.
        contentId = cardData.detail.id
        restoreSavedLinks()
        applyStyle?.invoke(cardData.detail, binding)
        setupWebView(cardData)
        loadContent(cardData)
        attachTouchListener()
        // Disposing the returned stream performs the same cleanup as release, except that
        // currentUrl is kept.
        return clickSubject.hide()
            .mergeWithNever()
            .doOnDispose { disposeAll() }
    }

    /**
     * SavedStateRegistry calls this. Before the first loadDetails it returns an empty Bundle.
     */
    override fun saveState(): Bundle =
        Bundle().apply {
            if (::contentId.isInitialized) {
                putSerializable(contentId, savedLinks)
            }
        }

    @JavascriptInterface
    fun sendJSONMessage(message: String) {
        // Every bridge message is logged before handling, including ones the handler ignores.
        LogRegistry.warningSink.log("LinkLanguageCallbacks: $message")
        // A missing handler or a null result does nothing. Only AppendUrl updates change state.
        linkLanguageCallbackHandler?.handleMessage(message)?.let { action ->
            when (action) {
                is WebViewUpdate.AppendUrl ->
                    view.post {
                        updateSavedLinks(
                            action.map,
                        )
                    }
            }
        }
    }
}
