/*
 * Carries a permission request code and the grant result codes returned for it as a single
 * MviMarker event.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.MviMarker

data class PermissionRequestResult(
    val requestCode: Int,
    val grantResults: IntArray,
) : MviMarker
