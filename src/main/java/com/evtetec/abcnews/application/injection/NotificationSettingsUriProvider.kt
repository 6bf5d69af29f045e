/*
 * On every read of uri, builds a new path-less URI that uses the given scheme and the authority
 * notificationSettings.
 */
package com.evtetec.abcnews.application.injection

import android.net.Uri
import com.evtetec.prism.cards.compose.helper.UriProvider

class NotificationSettingsUriProvider(private val scheme: String) : UriProvider {
    override val uri: Uri
        get() =
            Uri.Builder()
                .scheme(scheme)
                .authority("notificationSettings")
                .build()
}
