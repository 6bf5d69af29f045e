package com.solrotix.webview

import androidx.fragment.app.Fragment
import com.evtetec.courier.EventChainNode
import com.evtetec.identity.token.TokenProvider
import com.evtetec.navigation.SettingsNavigator
import com.solrotix.webview.darkmode.DarkModeConfiguration
import com.solrotix.webview.mobileads.MobileAdsConfiguration
import com.solrotix.webview.privacy.DefaultPrivacyConfiguration
import com.solrotix.webview.privacy.PrivacyConfiguration

/**
 * Dependencies for the [WebViewActivity]
 *
 * [privacyConfiguration]
 * Provides privacy configurations for the web view
 *
 * [darkModeConfiguration]
 * Provides dark mode configurations for the web view
 *
 * [mobileAdsConfiguration]
 * Provides mobile ads configurations for the web view
 *
 * [fileChooserNavigatorFactory]
 * Provides a file chooser navigator for a given fragment
 *
 * [tokenRepository]
 * Provides the identity token optionally passed to the web view
 *
 */
data class WebViewDependencies(
  val courier: EventChainNode,
  val tokenRepository: TokenProvider,
  val fileChooserNavigatorFactory: (Fragment) -> SettingsNavigator = { NoOpFileChooserNavigator },
  val privacyConfiguration: PrivacyConfiguration = DefaultPrivacyConfiguration,
  val darkModeConfiguration: DarkModeConfiguration = DarkModeConfiguration(),
  val mobileAdsConfiguration: MobileAdsConfiguration = MobileAdsConfiguration(false),
  val interceptMailTo: WebLinkHandler? = null
)
