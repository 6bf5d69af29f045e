package com.melrolio.pinwheel.data

/**
 * Restores the user's purchases from an account link.
 */
data class Restore(val id: String) : ContentType
