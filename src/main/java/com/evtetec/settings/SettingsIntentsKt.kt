/*
 * Builds an explicit intent that opens the settings host activity.
 */
package com.evtetec.settings

import android.content.Context
import android.content.Intent

fun settingsIntent(context: Context): Intent {
    return Intent(context, SettingsHostActivity::class.java)
}
