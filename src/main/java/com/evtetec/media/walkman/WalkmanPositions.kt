package com.evtetec.media.walkman

import java.util.concurrent.TimeUnit

/**
 * The walkman's playback position in milliseconds, as the ad managers read it.
 */
object WalkmanPositions {
    fun position(walkman: WalkmanPlayer): Long = walkman.getCurrentPosition(TimeUnit.MILLISECONDS)
}

fun WalkmanPlayer.currentPositionMs(): Int = WalkmanPositions.position(this).toInt()
