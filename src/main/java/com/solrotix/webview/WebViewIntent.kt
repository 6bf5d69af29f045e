/*
 * Builds the launch intent for WebViewActivity, storing each option under the same extra key that
 * the activity reads in onCreate.
 */
package com.solrotix.webview

import android.content.Context
import android.content.Intent

fun createIntent(
    context: Context,
    url: String,
    enableShare: Boolean = true,
    enableIdentityToken: Boolean = false,
    identityTokenKey: String? = null,
    tokenFormatter: String? = null,
    showLoader: Boolean = false,
    overrideTitle: String? = null,
): Intent = Intent(context, WebViewActivity::class.java).apply {
    putExtra("argument_activity_url", url)
    putExtra("argument_activity_enable_share", enableShare)
    putExtra("argument_activity_enable_identity_token", enableIdentityToken)
    // A null or empty key becomes x-identity-token, so intents built here always carry a non-empty
    // header key.
    putExtra("argument_activity_identity_token_key", identityTokenKey?.takeIf { it.isNotEmpty() } ?: "x-identity-token")
    // A null or empty formatter becomes "%s", which passes the token through unchanged: token abc
    // stays abc.
    putExtra("argument_activity_identity_token_formatter", tokenFormatter?.takeIf { it.isNotEmpty() } ?: "%s")
    putExtra("argument_activity_show_loader", showLoader)
    putExtra("argument_activity_override_title", overrideTitle)
}
