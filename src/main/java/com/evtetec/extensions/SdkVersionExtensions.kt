/*
 * Returns the SDK level, a constant false, or a typed null.
 */
package com.evtetec.extensions

import android.os.Build

fun getSdkInt(): Int = Build.VERSION.SDK_INT

fun alwaysFalse(): Boolean = false
fun <T> T.returnNull(): T? = null
