package com.evtetec.gallery

import androidx.annotation.StringRes

/**
 * The texts of the gallery's error screen when a gallery or photo fails to load.
 */
object ErrorStateDefaults {
    @StringRes
    val title: Int = R.string.gallery_error_title

    @StringRes
    val message: Int = R.string.gallery_error_message
}
