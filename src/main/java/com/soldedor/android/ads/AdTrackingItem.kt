/*
 * Immutable record of one ad's id, timing values and a flag marking Google IMA ads.
 */
package com.soldedor.android.ads

data class AdTrackingItem(
        val customId: String = "",
        val timePosition: Double = 0.0,
        val playheadTime: Double = 0.0,
        val totalDuration: Double = 0.0,
        val isGoogleAd: Boolean = false
)
