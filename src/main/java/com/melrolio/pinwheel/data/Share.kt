/*
 * Content type pairing a required id with a required share URL.
 */
package com.melrolio.pinwheel.data

data class Share(val id: String, val shareUrl: String) : ContentType
