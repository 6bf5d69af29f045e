/*
 * Content type holding an id and a local flag, both required.
 */
package com.melrolio.pinwheel.data

data class ManageSubscription(val id: String, val local: Boolean) : ContentType
