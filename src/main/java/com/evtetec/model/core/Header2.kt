/*
 * Compose-immutable header holding optional primary and secondary paragraphs, interactions and an
 * optional tooltip, printed as "Header".
 */
package com.evtetec.model.core

import androidx.compose.runtime.Immutable

@Immutable data class Header2(
    val primaryText: Paragraph2?,
    val secondaryText: Paragraph2?,
    val interactions: List<Interaction2>,
    val tooltip: List<Paragraph2>?
) {
    override fun toString(): String =
        "Header(primaryText=$primaryText, secondaryText=$secondaryText, interactions=$interactions, tooltip=$tooltip)"
}
