/*
 * Pairs an action, a URI with an optional title, with component data and an optional event detail.
 */
package com.evtetec.prism.card

import android.net.Uri

data class ComponentAction(
    val action: Action,
    val componentData: ComponentData<*>,
    val eventDetail: String? = null
) {
    data class Action(
        val title: String? = null,
        val uri: Uri
    )

    /**
     * Builds an untitled Action from the given URI.
     */
    constructor(uri: Uri, componentData: ComponentData<*>, eventDetail: String? = null) : this(
        Action(uri = uri),
        componentData,
        eventDetail
    )

    val uri: Uri
        get() = action.uri
}
