package com.melrolio.pinwheel.data

/**
 * Opens sign-in.
 */
data class Login(val id: String) : ContentType
