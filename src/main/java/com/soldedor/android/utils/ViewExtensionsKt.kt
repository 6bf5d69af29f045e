/*
 * Shows a view, or with false sets it GONE so it frees its layout space.
 */
@file:JvmName("ViewExtensionsKt")

package com.soldedor.android.utils

import android.view.View

fun View.show(show: Boolean = true) {
    visibility = if (show) View.VISIBLE else View.GONE
}
