/*
 * A volume key MviMarker event carrying one Boolean flag, volumeUp, which its generated equals
 * compares by value.
 */
package com.evtetec.mvi.relay

import com.evtetec.mvi.MviMarker

data class VolumeKeyPressed(val volumeUp: Boolean) : MviMarker
