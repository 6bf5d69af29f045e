package com.evtetec.abcnews.core

/**
 * Integer resource ids: the app configuration's version id and the card grid's column count.
 */
object IntegerResources {
    val brandName = R.integer.app_configuration_version_id
    val gridCount = R.integer.grid_count
}
