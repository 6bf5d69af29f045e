package com.evtetec.cuento.compose.helper

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Convenience function to find the hosting activity for a composable.
 * @receiver the context to find the activity from
 * @return the activity
 */
fun Context.findActivity(): Activity =
    when (this) {
        is ContextWrapper -> if (this is Activity) this else baseContext.findActivity()
        else -> error("findActivity() should be called in the context of an Activity")
    }
