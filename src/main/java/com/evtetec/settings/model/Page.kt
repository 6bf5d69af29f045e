/*
 * Settings page whose sections are RxJava Maybe values, and each may emit nothing.
 */
package com.evtetec.settings.model

import io.reactivex.Maybe

data class Page(
    val type: SettingsContentType,
    val id: String,
    val title: String,
    val sections: List<Maybe<Section>>
)
