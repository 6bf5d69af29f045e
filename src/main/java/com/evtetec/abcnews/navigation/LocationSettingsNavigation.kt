/*
 * Builds an intent for the system location source settings screen, tagged with this app's package
 * name, and serves it through ActivityNavigator for SeasonNavigator requests. The arguments are
 * never read.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.SeasonNavigator

class LocationSettingsNavigation(activity: Activity) : ActivityNavigator<Arguments.SeasonArguments>(activity, {
    val context = activity.applicationContext
    val intent = Intent()
    intent.action = "android.settings.LOCATION_SOURCE_SETTINGS"
    // From API 26 the package goes in the platform extra; older versions take package and uid extras
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
    } else {
        intent.putExtra("app_package", context.packageName)
        intent.putExtra("app_uid", context.applicationInfo.uid)
    }
    /**
     * The lambda's last expression is its result, so the configured intent is what gets returned.
     */
    intent
}), SeasonNavigator
