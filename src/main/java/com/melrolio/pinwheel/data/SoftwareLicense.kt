/*
 * Content type with nullable title and file name; the id defaults to empty.
 */
package com.melrolio.pinwheel.data

data class SoftwareLicense(
    val id: String = "",
    val activityTitle: String? = null,
    val fileName: String?,
) : ContentType
