package com.melrolio.pinwheel.data

/**
 * Opens the subscription offer.
 */
data class Subscribe(val id: String) : ContentType
