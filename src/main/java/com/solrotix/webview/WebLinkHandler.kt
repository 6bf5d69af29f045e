package com.solrotix.webview

import androidx.fragment.app.FragmentActivity

/**
 * Used through interceptMailTo to take over mailto links. A null handler there means none is set.
 */
interface WebLinkHandler {
  /**
   * Opens the given [url] using the provided [activity].
   */
  fun openUrl(url: String, activity: FragmentActivity)
}
