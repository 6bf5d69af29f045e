package com.evtetec.libupdate

/**
 * String resource ids of the update screen.
 */
object AppStrings {
    val updateButtonLabel = R.string.update_download_button
}
