/*
 * Maps raw paragraphs, badges and span styles into core text models. Colors are converted via
 * toColor, and nested actions and links go through their own mappers.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.Badge
import com.evtetec.api.unison.raw.elections.Paragraph
import com.evtetec.api.unison.raw.elections.TextSpanStyle
import com.evtetec.model.core.Badge2
import com.evtetec.model.core.MediaKind
import com.evtetec.model.core.Paragraph2
import com.evtetec.model.core.TextSpanStyle2

/**
 * A null list yields null, not an empty list. A missing start or length becomes 0, so a span with
 * neither is zero-length at index 0.
 */
fun List<TextSpanStyle>?.toTextSpanStyles(): List<TextSpanStyle2>? {
    if (this == null) return null
    return this.map {
        TextSpanStyle2(
            startIndex = it.start ?: 0,
            length = it.length ?: 0,
            styleId = it.style,
            color = it.color?.toColor(),
        )
    }
}

fun Badge.toBadge() =
    Badge2(
        type = badgeType(this.type),
        icon = this.icon,
        title = this.title,
        tintHexColors = this.tintColor?.toColor(),
        actions = this.actions?.toModel(),
    )

/**
 * Only exact string matches count; a null type or any unlisted string maps to MediaKind.Unknown.
 */
fun badgeType(type: String?): MediaKind {
    return when (type) {
        "badge:video" -> MediaKind.Media2.VideoMedia
        "badge:photo" -> MediaKind.Media2.PhotoMedia
        "badge:live" -> MediaKind.Broadcast.Live
        else -> MediaKind.Unknown
    }
}

/**
 * Missing text becomes an empty string, while every other optional field stays null when absent.
 */
fun Paragraph.toParagraph() =
    Paragraph2(
        text = this.text ?: "",
        accessibilityText = this.accessibilityText,
        styleId = this.style,
        hexColor = this.color?.toColor(),
        leadingBadge = this.leadingBadge?.toBadge(),
        trailingBadge = this.trailingBadge?.toBadge(),
        styling = this.styling?.toTextSpanStyles(),
        links = this.links?.toLinkItems(),
    )
