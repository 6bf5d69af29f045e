package com.evtetec.mparticle.kits.nielsen

import org.json.JSONObject

/**
 * Mutable state for one media session, read and updated in place by the kit; lastSeekEndTimestamp
 * 0 means no seek has ended yet.
 */
data class NielsenSession(
    var content: JSONObject,
    var play: JSONObject,
    var ad: JSONObject? = null,
    var isInAd: Boolean = false,
    var isInView: Boolean = true, // True until a lifecycleStop event arrives from the player.
    var isSeeking: Boolean = false, // True when someone manually starts a seek to another playhead position. we disable playhead reporting
    // in this case.
    var lastSeekEndTimestamp: Long = 0
)
