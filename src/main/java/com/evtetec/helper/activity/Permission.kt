/*
 * Wraps manifest permission strings in a closed set of typed objects. PostNotifications is marked
 * as needing API 33.
 */
package com.evtetec.helper.activity

import android.Manifest
import android.os.Build
import androidx.annotation.RequiresApi

sealed class Permission(val permission: String) {
    data object AccessCoarseLocation : Permission(Manifest.permission.ACCESS_COARSE_LOCATION)
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    data object PostNotifications : Permission(Manifest.permission.POST_NOTIFICATIONS)
}
