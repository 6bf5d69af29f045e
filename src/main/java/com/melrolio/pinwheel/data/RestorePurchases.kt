package com.melrolio.pinwheel.data

/**
 * Restores the user's purchases.
 */
data class RestorePurchases(val id: String) : ContentType
