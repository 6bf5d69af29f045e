/*
 * Wraps one PlayerAction as a TelxEvent recording a single user interaction.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

data class PlayerInteractionEvent(val type: PlayerAction) : TelxEvent
