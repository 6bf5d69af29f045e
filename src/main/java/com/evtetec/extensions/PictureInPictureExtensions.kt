/*
 * Runs picture-in-picture work only behind runInPipScope, which checks, in this order, that the
 * SDK is O or later, that app ops allows the PiP op for this package and uid, and that the device
 * has the PiP feature. Only after these checks does it run the block. Any throwable from the
 * checks or the block is logged through the debug sink and becomes false, so callers get a Boolean
 * rather than an exception.
 */
package com.evtetec.extensions

import android.app.Activity
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import androidx.annotation.RequiresApi
import com.evtetec.log.LogRegistry

fun Activity.enterPictureInPicture(init: (() -> PictureInPictureParams)? = null): Boolean {
    return runInPipScope { enterPipWithParams(init) }
}

private fun Activity.enterPipWithParams(init: (() -> PictureInPictureParams)?): Boolean {
    // Without a factory, the params come from the default builder.
    val params = init?.invoke() ?: PipParamsBuilders.createBuilder().build()
    return enterPictureInPictureMode(params)
}

fun Activity.isInPictureInPictureModeCompat(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) isInPictureInPictureMode else false
}

@RequiresApi(Build.VERSION_CODES.O)
fun AppOpsManager.isPictureInPictureAllowed(packageName: String): Boolean = runCatching {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Q and later use unsafeCheckOpNoThrow, while older levels use checkOpNoThrow; any mode
        // other than MODE_ALLOWED counts as not allowed.
        unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
            Process.myUid(),
            packageName,
        )
    } else {
        checkOpNoThrow(
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
            Process.myUid(),
            packageName,
        )
    } == AppOpsManager.MODE_ALLOWED
}.onFailure { LogRegistry.debugSink.logThrowableWithMessage(it, "Error on try to check if PiP mode is enabled") }
    .getOrDefault(false)

fun Context.isPictureInPictureSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
    appOpsManager?.isPictureInPictureAllowed(packageName) == true &&
    packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

// Any failure is logged and treated as false
fun Activity.runInPipScope(block: () -> Boolean): Boolean {
    return runCatching {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            isPictureInPictureSupported() &&
            block.invoke()
    }.onFailure {
        LogRegistry.debugSink.logThrowableWithMessage(it, "Error running in PiP Scope")
    }.getOrDefault(false)
}

fun Activity.setPictureInPictureParamsSafely(
    init: () -> PictureInPictureParams,
) {
    runInPipScope {
        // The true only satisfies the gate's Boolean block, and the result is dropped.
        setPictureInPictureParams(init.invoke())
        true
    }
}
