package com.melrolio.pinwheel.data

/**
 * Content known only by its id.
 */
data class IdContentType(val id: String) : ContentType
