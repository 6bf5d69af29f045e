package com.melrolio.pinwheel.data

/**
 * Links the user's account.
 */
data class AccountLink(val id: String) : ContentType
