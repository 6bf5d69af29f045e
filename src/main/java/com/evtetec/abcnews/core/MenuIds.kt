package com.evtetec.abcnews.core

/**
 * Menu resource ids of the app's own screens.
 */
object MenuIds {
    /** The weather radar screen's options menu (share). */
    val radar = R.menu.radar
}
