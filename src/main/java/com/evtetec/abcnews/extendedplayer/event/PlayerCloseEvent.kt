/*
 * A stateless TelxEvent singleton, equal only to itself.
 */
package com.evtetec.abcnews.extendedplayer.event

import com.evtetec.telx.TelxEvent

object PlayerCloseEvent: TelxEvent
