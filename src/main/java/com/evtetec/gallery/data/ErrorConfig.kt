package com.evtetec.gallery.data

import androidx.annotation.StringRes

/**
 * Static data to show error messages.
 */
data class ErrorConfig(
    @StringRes val primaryText: Int,
    @StringRes val secondaryText: Int,
    val retryEnabled: Boolean
)
