package com.evtetec.cuento.compose

import androidx.annotation.StringRes

/**
 * Strings of the shared Cuento compose components (error view and expandable text).
 */
object CuentoStrings {
    @StringRes val errorTitle: Int = R.string.cuento_error_title
    @StringRes val errorBody: Int = R.string.cuento_error_body
    @StringRes val errorRetry: Int = R.string.cuento_error_retry
    @StringRes val showMore: Int = R.string.cuento_show_more
    @StringRes val showLess: Int = R.string.cuento_show_less
}
