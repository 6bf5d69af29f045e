/*
 * Supplies the deep-link handlers for an activity: a weather handler that drives a HomeNavigator
 * and a weather-location handler that drives a WeatherLocationNavigation, both bound to that
 * activity.
 */
package com.evtetec.abcnews.application.injection

import android.app.Activity
import com.evtetec.abcnews.application.deeplink.navigator.WeatherDeepLinkHandler
import com.evtetec.abcnews.application.deeplink.navigator.WeatherLocationDeepLinkHandler
import com.evtetec.abcnews.navigation.HomeNavigator
import com.evtetec.abcnews.navigation.WeatherLocationNavigation
import com.evtetec.libdeeplink.execution.NavigatorFactory

class DefaultDeepLinkExecutorProvider : DeepLinkExecutorProvider {

    /**
     * Each call builds a new list with new navigators, so handlers are never shared between
     * activities.
     */
    override fun deepLinkExecutors(activity: Activity): List<NavigatorFactory<*, *>> = listOf(
        WeatherDeepLinkHandler(HomeNavigator(activity)),
        WeatherLocationDeepLinkHandler(WeatherLocationNavigation(activity)),
    )
}
