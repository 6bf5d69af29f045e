package com.solrotix.webview.darkmode

/**
 * How WebViewFragment turns a page URL into its dark-mode form. [transform] builds the URL loaded
 * while the night mode is on; the default leaves the URL as it is.
 */
class DarkModeConfiguration(
    private val transformUrl: (String?) -> String? = { it }
) {
    fun transform(url: String?): String? = transformUrl(url)
}
