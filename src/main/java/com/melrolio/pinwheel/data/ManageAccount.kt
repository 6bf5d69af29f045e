/*
 * Content type pairing an id with a URL, neither having a default.
 */
package com.melrolio.pinwheel.data

data class ManageAccount(
    val id: String,
    val url: String
) : ContentType
