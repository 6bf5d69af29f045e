/*
 * Write-only store for the notifications preference; each call saves the boolean under a fixed key
 * and never restarts the app.
 */
package com.evtetec.settings.data

import android.app.Application
import com.evtetec.helper.app.PreferenceStore
import io.reactivex.Completable

class NotificationSettings(
    application: Application
) {

    private val preferences = PreferenceStore(application, "sharedPreferenceNotifications")

    fun setNotifications(value: Boolean): Completable {
        return preferences.putBoolean("settingsNotifications", value)
    }
}
