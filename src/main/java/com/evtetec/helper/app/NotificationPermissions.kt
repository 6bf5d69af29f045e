/*
 * Answers two separate questions about notifications for the given context: whether the runtime
 * POST_NOTIFICATIONS permission is held, and whether notifications are enabled for the app.
 */
package com.evtetec.helper.app

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

class NotificationPermissions(
    private val context: Context
) {
    fun canPostNotifications(): Boolean {
        // Before API 33 (TIRAMISU) there is no runtime notification permission, so this returns
        // true on those versions without checking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun areNotificationsAllowed(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
