package com.evtetec.extensions

import android.app.AppOpsManager
import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes

@ColorInt
fun Context.resolveColorAttr(
    @AttrRes attr: Int,
): Int {
    val outValue = TypedValue()
    // data stays 0 when the attribute is missing from the theme. References are followed to the
    // final value.
    theme.resolveAttribute(attr, outValue, true)
    return outValue.data
}

fun Context.getDimenFloat(
    @DimenRes resId: Int,
): Float {
    val typedValue = TypedValue()
    // .float reinterprets the raw data bits, so this only suits dimen items stored as plain
    // floats. No pixel scaling is applied.
    resources.getValue(resId, typedValue, true)
    return typedValue.float
}

/**
 * Returns the [AppOpsManager] from [Context] or *null* if the manager is unavailable.
 */
val Context.appOpsManager: AppOpsManager?
    get() = getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager

/** This checks whether the System that the app runs on is in dark mode or not. */
fun Context.isDarkModeActive(): Boolean = resources?.configuration?.isDarkModeEnabled() == true
