package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

/**
 * A media interaction named by its type, such as "play" or "closed_captions_on".
 */
data class SimpleInteractionEvent(val type: String) : TelxEvent
