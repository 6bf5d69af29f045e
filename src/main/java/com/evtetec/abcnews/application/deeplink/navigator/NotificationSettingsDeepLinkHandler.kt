/*
 * Recognises the notificationSettings link and returns the ChannelArguments object for the
 * ChannelNavigator passed to the base factory; other links give null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.ChannelArguments
import com.evtetec.navigation.ChannelNavigator

/**
 * Handles deep links targeted at the notification settings screen:
 *   [scheme]://notificationSettings
 */
internal class NotificationSettingsDeepLinkHandler(
    notificationSettingsNavigator: ChannelNavigator
) : NavigatorFactory<Arguments.ChannelArguments, ChannelNavigator>(notificationSettingsNavigator) {


    /**
     * Only the host is read, ignoring case, so [scheme]://notificationsettings/extra?x=1 still
     * matches and the extra parts are discarded.
     */
    override fun matchDeepLink(deepLink: Uri): ChannelArguments? = when {
        "notificationSettings".equals(deepLink.host, ignoreCase = true) ->
            ChannelArguments
        else -> null
    }
}
