/*
 * Content type pairing a required id with a required URL.
 */
package com.melrolio.pinwheel.data

data class Paywall(val id: String, val url: String) : ContentType
