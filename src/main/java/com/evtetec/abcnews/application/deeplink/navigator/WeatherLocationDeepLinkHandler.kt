/*
 * Matches links whose host is weatherLocation in any letter case and returns TourArguments; path
 * segments and query parameters are not read, and other hosts give null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.TourArguments
import com.evtetec.navigation.TourNavigator

class WeatherLocationDeepLinkHandler(externalWebViewNavigator: TourNavigator) :
    NavigatorFactory<Arguments.TourArguments, TourNavigator>(externalWebViewNavigator) {

    override fun matchDeepLink(deepLink: Uri): TourArguments? =
            if ("weatherLocation".equals(deepLink.host, ignoreCase = true)) TourArguments else null
}
