/*
 * Shows a single web view fragment below a toolbar, configured from the intent extras that
 * createIntent writes. dagger.android injects WebViewDependencies during onCreate, which fills the
 * token provider and courier that onCreate uses. If the identity token option is on, the fragment
 * waits for the first token, formats it and then shows; otherwise it shows at once. A screen-visit
 * event is dispatched on first creation but not again after a configuration change, as tracked by
 * a saved-state flag. A CompositeDisposable holds the token subscription until onDestroy.
 */
package com.solrotix.webview

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.evtetec.courier.EventChainNode
import com.evtetec.identity.token.TokenProvider
import com.evtetec.log.LogRegistry
import com.evtetec.telx.event.EmptyTelxEvent
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class WebViewActivity : DaggerAppCompatActivity() {
  private val disposables = CompositeDisposable()

  /**
   * lateinit fields: reading them before injectDependencies runs throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var tokenRepository: TokenProvider
  private lateinit var courier: EventChainNode

  private fun showWebViewFragment(
    url: String, token: String?, enableShare: Boolean, identityTokenKey: String, showLoader: Boolean, overrideTitle: String?
  ) {
    // A fragment restored under the same tag, for example after rotation, is reused so its state
    // survives. A new fragment is built from the arguments only when none exists.
    val webViewFragment = supportFragmentManager.findFragmentByTag("webViewFragment")
      ?: WebViewFragmentFactory.newInstance(
        url = url,
        token = token,
        enableShare = enableShare,
        tokenKey = identityTokenKey,
        showLoader = showLoader,
        overrideTitle = overrideTitle
      )
    supportFragmentManager.beginTransaction().replace(R.id.fragment_container, webViewFragment, "webViewFragment").commit()
  }

  /**
   * Decodes the URL with the Uri class.
   */
  @Suppress("SameParameterValue")
  private fun sanitizeUrl(url: String?): String = Uri.decode(Uri.parse(Uri.encode(url)).toString())

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_web_view)
    this.setSupportActionBar(findViewById<Toolbar>(R.id.toolbar)?.also { toolbar ->
      toolbar.setNavigationContentDescription(getString(R.string.toolbar_navigation_content_description))
    })
    supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP or ActionBar.DISPLAY_SHOW_TITLE)

    val url = sanitizeUrl(intent.getStringExtra("argument_activity_url"))
    val enableShare = intent.getBooleanExtra("argument_activity_enable_share", true)
    val enableIdentityToken = intent.getBooleanExtra("argument_activity_enable_identity_token", false)
    // Falls back to an empty key when the extra is absent.
    val identityTokenHeaderKey = intent.getStringExtra("argument_activity_identity_token_key") ?: ""
    val identityTokenFormatter: String? = intent.getStringExtra("argument_activity_identity_token_formatter")
    val showLoader = intent.getBooleanExtra("argument_activity_show_loader", false)
    val overrideTitle = intent.getStringExtra("argument_activity_override_title")
    if (enableIdentityToken) {
      // Only the first emitted token is used. firstOrError turns a stream that completes empty
      // into an error. With formatter "id=%s" and token abc, the fragment receives "id=abc".
      tokenRepository.observeTokenChanges()
        .firstOrError()
        .map { token ->
          if (identityTokenFormatter.isNullOrEmpty()) token else identityTokenFormatter.format(token)
        }
        .subscribe(
          { token -> showWebViewFragment(url, token, enableShare, identityTokenHeaderKey, showLoader, overrideTitle) },
          {
            // Any failure, including an exception thrown by format inside map, still shows the
            // page, just without a token.
            LogRegistry.wtfSink.log("Missing auth token")
            showWebViewFragment(url, null, enableShare, identityTokenHeaderKey, showLoader, overrideTitle)
          }
        ).addTo(disposables)
    } else {
      showWebViewFragment(url, null, enableShare, identityTokenHeaderKey, showLoader, overrideTitle)
    }

    // Whether or not this is the first logging
    val wasScreenVisitEventLogged =
      savedInstanceState != null && savedInstanceState.getBoolean("com.solrotix.webview.WebViewActivity.SCREEN_VISITED_LOGGED")
    // A fresh launch has no saved state, so the event is dispatched. After a configuration change,
    // the flag written in onSaveInstanceState suppresses a second dispatch.
    if (!wasScreenVisitEventLogged) {
      courier.dispatch(EmptyTelxEvent)
    }
  }

  override fun onDestroy() {
    // Disposing cancels a pending token subscription, so its callback cannot commit a fragment
    // transaction after the activity is destroyed.
    disposables.dispose()
    super.onDestroy()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The flag is set only for configuration changes. A restore from saved state for any other
    // reason dispatches the visit event again.
    if (isChangingConfigurations) {
      outState.putBoolean("com.solrotix.webview.WebViewActivity.SCREEN_VISITED_LOGGED", true)
    }
  }

  /**
   * Dagger member injection calls this method; it copies the two dependencies the activity uses
   * out of WebViewDependencies.
   */
  @Inject
  fun injectDependencies(dependencies: WebViewDependencies) {
    tokenRepository = dependencies.tokenRepository
    courier = dependencies.courier
  }
}
