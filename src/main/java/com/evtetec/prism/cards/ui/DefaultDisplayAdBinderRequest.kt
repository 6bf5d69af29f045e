/*
 * Implements AdDisplay.AdRequest from an ad-slot card's fields. The slot key is taken from adStyle
 * and the slot id from pathSuffix, which may be null.
 */
package com.evtetec.prism.cards.ui

import com.evtetec.cuento.ad.display.AdDisplay

data class DefaultDisplayAdBinderRequest(
    private val id: String,
    override val adSystem: String,
    private val pathSuffix: String?,
    override val parameters: Map<String, String>,
    private val adStyle: String
) : AdDisplay.AdRequest {

    override val slotKey: String get() = adStyle

    override val slotId: String? get() = pathSuffix
}
