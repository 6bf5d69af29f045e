package com.evtetec.helper.activity

import com.evtetec.telx.TelxEvent

/**
 * The content object for sharing via App Share event
 */
data class ShareInteractionEvent(
    val detail: ShareInteractionDetail,
    val contentType: ShareContent?,
    val title: String,
    val contentId: String? = null,
    val method: String? = null
) : TelxEvent
