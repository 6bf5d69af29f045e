/*
 * Content type carrying a deep link string; the id defaults to empty.
 */
package com.melrolio.pinwheel.data

data class Navigation(
    val id: String = "",
    val deepLink: String
) : ContentType
