/*
 * Serves ProfileNavigator requests with a web view intent carrying the argument's url,
 * enableShare, enableIdentityToken, identityTokenKey and tokenFormatter, passed positionally in
 * that order.
 */
package com.evtetec.abcnews.navigation

import android.app.Activity
import com.evtetec.navigation.ActivityNavigator
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.ProfileNavigator
import com.solrotix.webview.createIntent

class WebViewNavigation(activity: Activity) : ActivityNavigator<Arguments.ProfileArguments>(
    activity,
    { createIntent(activity, it.url, it.enableShare, it.enableIdentityToken, it.identityTokenKey, it.tokenFormatter) }),
    ProfileNavigator
