/*
 * Holds an optional app origin and app URL for sharing, both null by default.
 */
package com.solrotix.model.toolbar

data class ShareApplicationData(val appOrigin: String? = null, val appUrl: String? = null)
