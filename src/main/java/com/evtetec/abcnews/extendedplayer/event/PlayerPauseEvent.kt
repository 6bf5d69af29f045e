/*
 * A stateless TelxEvent singleton holding no fields.
 */
package com.evtetec.abcnews.extendedplayer.event

import com.evtetec.telx.TelxEvent

object PlayerPauseEvent: TelxEvent
