package com.evtetec.dtci.cuento.telx.media

/**
 * The app's brand as the media analytics kits name it.
 */
data class AppBrandContext(
    val convivaAppBrand: String,
    val comscoreAppBrand: String,
    val applicationName: String
)
