package com.evtetec.mvi.relay

import android.content.Intent
import com.evtetec.mvi.MviMarker

/**
 * An Intent delivered to a running activity (onNewIntent), posted on the system event relay.
 */
data class ActivityResultEvent(val intent: Intent) : MviMarker
