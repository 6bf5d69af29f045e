package com.evtetec.abcnews.bootstrap

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * Factory that creates the [AppUpdateManager] used to check for application updates.
 */
interface AppGoogleUpdateManagerFactory {
    /**
     * Creates an [AppUpdateManager] instance.
     *
     * @param context the context related to this [AppUpdateManager]
     * @return an instance of [AppUpdateManager]
     */
    fun create(context: Context): AppUpdateManager
}
