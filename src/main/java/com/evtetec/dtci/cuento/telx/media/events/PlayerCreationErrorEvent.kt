/*
 * Reports a failed player creation as a FatalErrorEvent, with its signpost, error code and
 * optional message and throwable.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.FatalErrorEvent

data class PlayerCreationErrorEvent(
    val signpostId: String,
    val errorCode: String,
    override val message: String?,
    override val throwable: Throwable?,
) : FatalErrorEvent
