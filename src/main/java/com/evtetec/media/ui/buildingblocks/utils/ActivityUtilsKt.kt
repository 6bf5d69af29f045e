/*
 * Helpers for reaching activity-level objects from a Context. One unwraps ContextWrapper layers to
 * find a FragmentActivity's fragment manager, and the other forwards a back press to the
 * activity's dispatcher.
 */
package com.evtetec.media.ui.buildingblocks.utils

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Tries to find the [FragmentManager] for the given Context.
 */
fun Context.findFragmentManager(): FragmentManager {
    var context = this

    while (context is ContextWrapper) {
        if (context is FragmentActivity) {
            return context.supportFragmentManager
        } else {
            context = context.baseContext
        }
    }

    // Reached when unwrapping ends at a non-wrapper context without finding a FragmentActivity;
    // this throws IllegalStateException.
    error("findActivity<T>() should be called in the context of an ${FragmentActivity::class.java}")
}

fun ComponentActivity.dispatchBackPress() {
    onBackPressedDispatcher.onBackPressed()
}
