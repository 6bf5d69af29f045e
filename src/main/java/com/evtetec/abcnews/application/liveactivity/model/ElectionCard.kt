/*
 * Defines the three card shapes a live activity can show, sharing title, optional subtitle and
 * bottom text through the sealed base. Only the presidential card has a subtitle, which is
 * non-null, plus an optional bar title and detail rows; congressional and key-race cards pass null
 * as the subtitle and hold a list of results instead.
 */
package com.evtetec.abcnews.application.liveactivity.model

sealed class ElectionCard(
    open val title: String,
    open val subtitle: String?,
    open val bottomText: String?
) {
    data class BalanceOfPowerPresidential2(
        override val title: String,
        override val subtitle: String,
        override val bottomText: String?,
        val barTitle: CandidateBarTitle?,
        val details: List<LiveActivityResultDetail>
    ) : ElectionCard(title, subtitle, bottomText)

    data class BalanceOfPowerCongressional2(
        override val title: String,
        override val bottomText: String?,
        val results: List<LiveActivityResult>
    ) : ElectionCard(title, null, bottomText)

    data class KeyRaces2(
        override val title: String,
        override val bottomText: String?,
        val results: List<LiveActivityResult>
    ) : ElectionCard(title, null, bottomText)

}
