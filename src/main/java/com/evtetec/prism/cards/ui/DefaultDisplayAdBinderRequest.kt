package com.evtetec.prism.cards.ui

import com.evtetec.cuento.ad.display.AdDisplay

/**
 * Equality covers all five fields, including id.
 */
data class DefaultDisplayAdBinderRequest(
    private val id: String,
    private val adSystem: String,
    private val pathSuffix: String?,
    private val parameters: Map<String, String>,
    private val adStyle: String
) : AdDisplay.AdRequest {

    /**
     * The ad style serves as the slot key, and the nullable path suffix serves as the slot id.
     */
    override fun getSlotKey(): String = adStyle

    override fun getSlotId(): String? = pathSuffix

    override fun getAdSystem(): String = adSystem

    override fun getParameters(): Map<String, String> = parameters
}
