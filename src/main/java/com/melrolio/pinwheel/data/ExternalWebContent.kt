/*
 * Holds a URL plus id, authorization flag and title, defaulting empty or false.
 */
package com.melrolio.pinwheel.data

data class ExternalWebContent(
    val id: String = "",
    val url: String,
    val urlNeedsAuthorization: Boolean = false,
    val overrideTitle: String = ""
) : ContentType
