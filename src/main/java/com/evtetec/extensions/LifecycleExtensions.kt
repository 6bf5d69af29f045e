/*
 * Smooths over API-level and boilerplate differences for listing packages, handling back presses
 * and reaching a fragment's host activity.
 */
package com.evtetec.extensions

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

fun PackageManager.getInstalledPackagesCompat(flags: Int): List<PackageInfo> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Tiramisu and later take the flags widened to Long inside PackageInfoFlags.
        getInstalledPackages(PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        getInstalledPackages(flags)
    }
}

fun ComponentActivity.triggerOnBackPressed() {
    onBackPressedDispatcher.onBackPressed()
}
fun ComponentActivity.addBackPressedHandler(backPressedFunction: () -> Unit) {
    // The callback is tied to this activity's lifecycle and is always enabled, so it is active
    // while the activity is started and is removed when the activity is destroyed.
    this.onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressedFunction.invoke()
            }
        },
    )
}
inline fun Fragment.withRequiredActivity(block: Activity.() -> Unit): Unit = requireActivity().block()
