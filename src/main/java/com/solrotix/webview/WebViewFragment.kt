/*
 * Shows a web page inside a fragment. The URL, auth header, title override, share visibility and
 * loader flag come from the arguments bundle. onViewCreated reads them and sets up the WebView,
 * its clients and the menu before loading the page. When night mode is active, the URL passes
 * through the dark mode configuration, both at first load and whenever onConfigurationChanged sees
 * the night-mode bits change; uiMode keeps the last value seen. File uploads go through a
 * navigator and finish in onActivityResult through the stored callback, and the binding exists
 * only between onCreateView and onDestroyView.
 */
package com.solrotix.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.net.toUri
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle

import com.evtetec.courier.EventChainNode
import com.evtetec.extensions.destroyWebView
import com.evtetec.extensions.isDarkModeActive
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setVisibilityWithCallback
import com.evtetec.extensions.setVisibleOrInvisible
import com.evtetec.extensions.triggerOnBackPressed
import com.evtetec.extensions.withRequiredActivity
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.SettingsNavigator
import com.evtetec.share.ShareIntents
import com.solrotix.webview.darkmode.DarkModeConfiguration
import com.solrotix.webview.databinding.WebViewBinding
import com.solrotix.webview.mobileads.MobileAdsConfiguration
import com.solrotix.webview.privacy.PrivacyConfiguration
import com.solrotix.webview.telemetry.WebViewTelemetryEvent
import com.google.android.gms.ads.MobileAds

import dagger.android.support.DaggerFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Bundle keys that WebViewFragmentFactory writes and onViewCreated reads back.
 */
internal const val ARG_FRAGMENT_URL = "argument_fragment_url"
internal const val ARG_FRAGMENT_SHARE_VISIBILITY = "argument_web_view_enable_share"
internal const val ARG_WEB_VIEW_OVERRIDE_TITLE = "argument_web_view_override_title"
internal const val ARG_WEB_VIEW_AUTH_KEY = "argument_web_view_auth_key"
internal const val ARG_WEB_VIEW_AUTH = "argument_web_view_auth"
internal const val ARG_SHOW_LOADER = "x-argument_show_loader"

private const val TYPE_FILTER_HTTP = "http"
private const val TYPE_FILTER_HTTPS = "https"
/**
 * Request code passed to the file chooser navigator and matched in onActivityResult to return the
 * picked file to the page.
 */
private const val FILE_CHOOSER_REQUEST_CODE = 98129812

class WebViewFragment : DaggerFragment(), MenuProvider {
    private lateinit var courier: EventChainNode
    private lateinit var privacyConfiguration: PrivacyConfiguration
    private lateinit var darkModeConfiguration: DarkModeConfiguration
    private lateinit var mobileAdsConfiguration: MobileAdsConfiguration
    private lateinit var fileChooserNavigator: SettingsNavigator
    private var linkHandler: WebLinkHandler? = null
    /**
     * Upload callback from the page, set in onShowFileChooser; onActivityResult answers it, with
     * null when no file was picked, and then clears it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var fragmentUrl: String? = null
    /**
     * Extra request headers for loadUrl; empty unless an authorization token was given, see
     * buildHeaders.
     */
    private var headers: Map<String, String> = mapOf()
    private var showLoader: Boolean = false
    private var loaderView: View? = null
    private var binding: WebViewBinding? = null
    /**
     * Night-mode bits last seen (uiMode masked with UI_MODE_NIGHT_MASK), so onConfigurationChanged
     * reloads only when the mode really flips.
     */
    private var uiMode: Int = 0
    /**
     * Throws if read before onCreateView or after onDestroyView has set binding to null.
     */
    private val requiredBinding: WebViewBinding
        get() = requireNotNull(binding)
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Guards callbacks that can arrive after the fragment is detached or while it is being
     * removed.
     */
    private val isAvailable: Boolean
        get() = isAdded && !isRemoving

    /**
     * Sends the URL to whatever app handles ACTION_VIEW; does nothing when the fragment has no
     * context.
     */
    private fun openInBrowser(url: String) {
        context?.run {
            startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
        }
    }

    /**
     * Ignores a null URL and calls made while the fragment is unavailable. The loader is shown
     * before loading so that onPageFinished or onReceivedError can hide it again.
     */
    private fun loadUrl(url: String?) {
        if (!isAvailable) return
        if (url != null) {
            if (showLoader)
                loaderView?.setVisibilityWithCallback(true)
            requiredBinding.let {
                if (headers.isNotEmpty()) {
                    it.webview.loadUrl(url, headers)
                } else {
                    it.webview.loadUrl(url)
                }
            }
        }
    }

    /**
     * A null title leaves the activity title to be taken from the page in onPageFinished.
     */
    private fun setActivityTitle(overrideTitle: String?) {
        overrideTitle?.let { title ->
            activity?.title = title
        }
    }

    /**
     * Fetches the script and retries once; if it still fails, the error is swallowed and nothing
     * is injected. The subscription is added to disposables so onDestroyView cancels it.
     */
    private fun injectPrivacyScript(webView: WebView) {
        privacyConfiguration.script()
            .retry(1L)
            .onErrorComplete()
            .subscribe { script ->
                webView.evaluateJavascript(script, null)
            }
            .addTo(disposables)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(overrideTitle: String?) {
        // This is a static setting, so it applies to every WebView in the process, not just this
        // one.
        WebView.setWebContentsDebuggingEnabled(false)
        requiredBinding.webview.run {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            setActivityTitle(overrideTitle)
            setupWebViewClient(overrideTitle)
            setupChromeClient()

            // Downloads are not handled inside the WebView; the download URL is opened externally.
            setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                openInBrowser(url)
            }

            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(this, true)

            // The WebView is registered with the Mobile Ads SDK only when ads are enabled.
            if (mobileAdsConfiguration.enabled) {
                MobileAds.registerWebView(requiredBinding.webview)
            }
        }
    }

    private fun setupWebViewClient(overrideTitle: String?) {
        requiredBinding.webview.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Without an override title, the page's own title becomes the activity title.
                if (overrideTitle == null && activity != null) { activity?.title = view?.title }
                // Shows the WebView, which onViewCreated left invisible while the loader is shown.
                view?.makeVisible()
                if (isAvailable) loaderView?.setVisibilityWithCallback(false)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (view == null) {
                    return
                }
                // Runs on every page start, so each navigation gets the privacy script.
                injectPrivacyScript(view)
            }

            // An error ends the loading state the same way a finished page does, so the loader
            // does not stay on screen.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                view?.makeVisible()
                if (isAvailable) loaderView?.setVisibilityWithCallback(false)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Every navigation is first offered to the link handler, whatever its scheme. For
                // example, a mailto: link goes to the handler and then returns true, so the
                // WebView does not load it.
                activity?.let { linkHandler?.openUrl(request?.url.toString(), it) }
                // Only http(s) links are loaded inside the web view
                request?.url?.scheme?.let { scheme ->
                    return scheme != TYPE_FILTER_HTTP && scheme != TYPE_FILTER_HTTPS
                }
                // Reached only when the request or its URL scheme is null; the default
                // WebViewClient decision then applies.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    private fun setupChromeClient() {
        requiredBinding.webview.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Kept until onActivityResult delivers the result; returning true tells the
                // WebView that the chooser is handled and the callback will be called.
                this@WebViewFragment.filePathCallback = filePathCallback
                fileChooserNavigator.navigate(
                    Arguments.SettingsArguments(FILE_CHOOSER_REQUEST_CODE)
                )
                return true
            }
        }
    }

    /**
     * For example, with dark mode active the argument URL goes through
     * darkModeConfiguration.transform; otherwise it is returned unchanged and may be null.
     */
    private fun resolveUrl(darkModeEnabled: Boolean): String? {
        return if (darkModeEnabled) {
            darkModeConfiguration.transform(fragmentUrl)
        } else {
            fragmentUrl
        }
    }

    /**
     * For example, key x-identity-token with token abc gives one header, while a blank token gives
     * an empty map, so loadUrl uses the overload without headers.
     */
    private fun buildHeaders(authorizationTokenKey: String, authorization: String): Map<String, String> {
        return if (!authorization.isBlank()) mapOf(authorizationTokenKey to authorization) else mapOf()
    }

    /**
     * DaggerFragment injects this during onAttach, so the lateinit fields are set before
     * onViewCreated and the WebView callbacks read them.
     */
    @Inject
    fun injectDependencies(
        dependencies: WebViewDependencies
    ) {
        this.courier = dependencies.courier
        this.privacyConfiguration = dependencies.privacyConfiguration
        this.darkModeConfiguration = dependencies.darkModeConfiguration
        this.mobileAdsConfiguration = dependencies.mobileAdsConfiguration
        this.fileChooserNavigator = dependencies.fileChooserNavigatorFactory(this)
        this.linkHandler = dependencies.interceptMailTo
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A file is delivered only for an OK chooser result with a non-blank data string. Every
        // other case answers null so the page's chooser is released, and the callback is cleared
        // either way.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val intentDataString = data?.dataString
            if (intentDataString.isNullOrBlank()) {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            } else {
                filePathCallback?.onReceiveValue(arrayOf(Uri.parse(intentDataString)))
                filePathCallback = null
            }
        } else {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val currentNightMode = newConfig.uiMode and UI_MODE_NIGHT_MASK
        if (currentNightMode != uiMode) {
            when (currentNightMode) {
                // Night to day reloads the plain argument URL, and day to night reloads the
                // transformed one. An undefined night mode causes no reload but is still stored.
                UI_MODE_NIGHT_NO -> loadUrl(fragmentUrl)

                UI_MODE_NIGHT_YES -> loadUrl(darkModeConfiguration.transform(fragmentUrl))

                else -> { /* no-op */ }
            }
            uiMode = currentNightMode
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebViewBinding.inflate(layoutInflater, container, false)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any pending privacy-script subscription before the WebView it targets is
        // destroyed.
        disposables.clear()
        requiredBinding.webview.destroyWebView()
        // After this, requiredBinding throws until a new view is created.
        binding = null
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // The share sheet carries the current page's title and URL, which can differ from the
            // argument URL after navigation.
            R.id.menu_share -> {
                activity?.run {
                    if (!isFinishing) {
                        val shareIntent = ShareIntents.createChooser(
                            subject = requiredBinding.webview.title,
                            text = requiredBinding.webview.url
                        )
                        this@WebViewFragment.startActivity(shareIntent)
                    }
                }
                true
            }
            // The up button steps back through web history before leaving the screen.
            android.R.id.home -> {
                handleBack()
                true
            }
            else -> false
        }
    }

    private fun handleBack() {
        // binding is checked first because requiredBinding would throw once the view is destroyed.
        if (binding != null && requiredBinding.webview.canGoBack()) {
            requiredBinding.webview.goBack()
        } else {
            activity?.triggerOnBackPressed()
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.actions, menu)
        // Share is visible by default; the argument hides it only when explicitly false.
        menu.findItem(R.id.menu_share)?.isVisible = arguments?.getBoolean(ARG_FRAGMENT_SHARE_VISIBILITY, true) ?: true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recorded here so the first configuration change compares against the mode the page was
        // first loaded in.
        uiMode = resources.configuration.uiMode and UI_MODE_NIGHT_MASK
        withRequiredActivity {
            val activity = this
            if (activity is MenuHost)
                // The menu is added once the view lifecycle reaches RESUMED and removed when it
                // drops below that state.
                activity.addMenuProvider(this@WebViewFragment, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
        val darkModeEnabled = view.context.isDarkModeActive()
        val authorization = arguments?.getString(ARG_WEB_VIEW_AUTH) ?: ""
        val authorizationKey = arguments?.getString(ARG_WEB_VIEW_AUTH_KEY, "x-identity-token") ?: "x-identity-token"
        val overrideTitle = arguments?.getString(ARG_WEB_VIEW_OVERRIDE_TITLE)
        fragmentUrl = arguments?.getString(ARG_FRAGMENT_URL)
        showLoader = arguments?.getBoolean(ARG_SHOW_LOADER) ?: false
        loaderView = requiredBinding.root.findViewById(R.id.loaderView)
        // With the loader on, the WebView starts invisible until onPageFinished or onReceivedError
        // reveals it.
        requiredBinding.webview.setVisibleOrInvisible(!showLoader)
        loaderView?.setVisibilityWithCallback(showLoader)
        // The clients must be in place before loadUrl so the first page load reaches them.
        setupWebView(overrideTitle)
        // Built before loadUrl, which reads headers.
        headers = buildHeaders(authorizationKey, authorization)
        loadUrl(resolveUrl(darkModeEnabled))
        // Telemetry reports the argument URL, or an empty string when none was given.
        courier.dispatch(WebViewTelemetryEvent(url = fragmentUrl ?: ""))
    }
}
