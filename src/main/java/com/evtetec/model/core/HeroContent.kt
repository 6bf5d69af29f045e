/*
 * Pairs an id with display content, meeting Identifiable through id.
 */
package com.evtetec.model.core

data class HeroContent(
    override val id: String,
    val content: DisplayContent
) : Identifiable
