/*
 * Serves DetailNavigator requests with an ACTION_VIEW intent on the parsed argument url, leaving
 * the system to choose which app handles the link.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.DetailNavigator

class ExternalUrlNavigation(activity: Activity) : ActivityNavigator<Arguments.DetailArguments>(
    activity,
    { Intent(Intent.ACTION_VIEW, Uri.parse(it.url)) }), DetailNavigator
