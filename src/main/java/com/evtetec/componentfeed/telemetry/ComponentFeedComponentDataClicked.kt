package com.evtetec.componentfeed.telemetry

import android.net.Uri
import com.evtetec.prism.card.ComponentData
import com.evtetec.telx.TelxEvent

/**
 * Telemetry event for a click on component data. Position and result count default to zero, not
 * null.
 */
data class ComponentFeedComponentDataClicked(
    val data: ComponentData<*>,
    val isHero: Boolean = false,
    val ctaContent: String? = null,
    val itemPosition: Int? = 0,
    val resultCount: Int? = 0,
    val actionUri: Uri? = null
) : TelxEvent
