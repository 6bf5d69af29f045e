/*
 * One block of text plus optional accessibility text, style id, colors, badges, span styling and
 * links; only text is required.
 */
package com.evtetec.model.core

data class Paragraph(
    val text: String,
    val accessibilityText: String? = null,
    val styleId: String? = null,
    val hexColor: HexColors? = null,
    val leadingBadge: Badge2? = null,
    val trailingBadge: Badge2? = null,
    val styling: List<TextSpanStyle2>? = null,
    val links: List<Link2>? = null,
)

/** The name most callers use for [Paragraph]. */
typealias Paragraph2 = Paragraph
