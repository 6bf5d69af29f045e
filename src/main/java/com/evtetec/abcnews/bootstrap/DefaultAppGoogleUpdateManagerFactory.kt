package com.evtetec.abcnews.bootstrap

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/**
 * [AppGoogleUpdateManagerFactory] factory implementation for the default Play Store Update manager
 */
class DefaultAppGoogleUpdateManagerFactory : AppGoogleUpdateManagerFactory {
    /**
     * Retrieves default Play Store Update manager from the current [Context] application
     *
     * @param context [Context]
     * @return the default Play Store Update manager retrieved from the application
     */
    override fun create(context: Context): AppUpdateManager =
        AppUpdateManagerFactory.create(context.applicationContext)
}
