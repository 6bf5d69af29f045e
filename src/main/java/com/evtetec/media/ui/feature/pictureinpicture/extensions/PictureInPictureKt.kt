/*
 * Wraps the platform picture-in-picture calls so callers need no API-level checks, returning false
 * or doing nothing on releases without the feature. canEnterPictureInPicture combines the app-op
 * permission with the device feature flag, and updatePictureInPictureParams consults it before
 * building and applying parameters. Errors are logged under the "PictureInPicture" tag rather than
 * thrown.
 */
package com.evtetec.media.ui.feature.pictureinpicture.extensions

import android.app.Activity
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.util.Log

fun Activity.isInPictureInPicture(): Boolean {
    // isInPictureInPictureMode exists only from API 24, so older releases report false.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        isInPictureInPictureMode
    } else {
        false
    }
}

fun Context.canEnterPictureInPicture(): Boolean {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appOpsManager = getSystemService(Context.APP_OPS_SERVICE)
            
            appOpsManager is AppOpsManager &&
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // API 29 replaced checkOpNoThrow with unsafeCheckOpNoThrow; both compare against
                // MODE_ALLOWED, so any other mode, including the default mode, counts as not
                // allowed.
                appOpsManager.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    Process.myUid(),
                    packageName,
                ) == AppOpsManager.MODE_ALLOWED
            } else {
                @Suppress("DEPRECATION")
                appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    Process.myUid(),
                    packageName,
                ) == AppOpsManager.MODE_ALLOWED
            }) &&
            packageManager.hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE,
            )
        } else {
            false
        }
    } catch (error: Throwable) {
        Log.e(
            "PictureInPicture",
            "Error checking if PiP is allowed",
            error,
        )
        false
    }
}

fun Activity.updatePictureInPictureParams(init: () -> PictureInPictureParams) {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            canEnterPictureInPicture()) {
            // init runs only when the checks pass, so params are never built when they cannot be
            // used; exceptions from init or the setter are logged and swallowed.
            setPictureInPictureParams(
                init(),
            )
        }
    } catch (error: Throwable) {
        Log.e(
            "PictureInPicture",
            "Error setting PiP params",
            error,
        )
    }
}
