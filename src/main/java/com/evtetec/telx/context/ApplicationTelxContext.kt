/*
 * Snapshot of app, device and user settings, built once per profile emission by
 * createApplicationContext.
 */
package com.evtetec.telx.context

import com.evtetec.identity.oneid.OneIdProfile
import java.util.Locale

data class ApplicationTelxContext(
    val legacyUser: Boolean,
    val notificationsEnabled: Boolean,
    val locale: Locale,
    val appName: String,
    val appBuild: Int,
    val appVersion: String,
    val profile: OneIdProfile
)
