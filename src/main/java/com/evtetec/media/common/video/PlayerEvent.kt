/*
 * Focus events addressed to one player by its id; the sealed hierarchy keeps when checks
 * exhaustive.
 */
package com.evtetec.media.common.video

sealed class PlayerEvent(open val playerId: String) {

    data class Play(override val playerId: String) : PlayerEvent(playerId)

    data class Pause(override val playerId: String) : PlayerEvent(playerId)

    data class Complete(override val playerId: String) : PlayerEvent(playerId)
}
