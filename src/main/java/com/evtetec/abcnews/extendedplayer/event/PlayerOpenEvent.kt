/*
 * A stateless TelxEvent singleton, one shared instance for all uses.
 */
package com.evtetec.abcnews.extendedplayer.event

import com.evtetec.telx.TelxEvent

object PlayerOpenEvent: TelxEvent
