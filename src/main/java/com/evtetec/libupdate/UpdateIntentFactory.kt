package com.evtetec.libupdate

import android.content.Context
import android.content.Intent
import com.evtetec.libupdate.model.AppUpdateInfo

/**
 * Generate an intent, that when started, begins the Update activity flow.
 */
fun createIntent(
    context: Context,
    updateInfo: AppUpdateInfo
): Intent {
    return Intent(context, UpdateActivity::class.java).apply {
        // This key must match the one UpdateActivity reads, and updateInfo travels as a
        // Parcelable.
        putExtra("AppUpdateInfo", updateInfo)
    }
}
