/*
 * Turns raw link and styled-span records into FormattedTextSpan values, leaving out any record
 * that lacks a field a span needs. Each public function maps lazily over a sequence. It uses a
 * private per-item converter that returns null for an incomplete record, and mapNotNull then drops
 * those.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.FormattedTextSpanStyle
import com.evtetec.api.unison.raw.Link
import com.evtetec.extension.collections.asSequenceOrEmpty
import com.evtetec.model.core.FormattedTextSpan
import com.evtetec.model.core.TextStyle3

fun List<Link>?.toLinkSpans(): Sequence<FormattedTextSpan> {
    return asSequenceOrEmpty().mapNotNull { it.toLinkSpan() }
}

private fun Link.toLinkSpan(): FormattedTextSpan? {
    val linkStart = start
    val linkLength = length
    // The URL is compared only after toString, so a null url and a url whose text is blank are
    // both rejected.
    val linkUrl = url?.toString()
    // A link with start 0 and length 5 but url " " yields null here and is skipped.
    return if (linkStart == null || linkLength == null || linkUrl.isNullOrBlank()) {
        null
    } else {
        FormattedTextSpan(linkStart, linkLength, TextStyle3.LINK, linkUrl)
    }
}

fun List<FormattedTextSpanStyle>?.toTextSpans(): Sequence<FormattedTextSpan> {
    return asSequenceOrEmpty().mapNotNull { it.toTextSpan() }
}

private fun FormattedTextSpanStyle.toTextSpan(): FormattedTextSpan? {
    val spanStart = start
    val spanLength = length
    val spanStyle = style?.toTextStyle()
    // A style that is absent, or whose toTextStyle result is null, drops the whole span.
    return if (spanStart == null || spanLength == null || spanStyle == null) {
        null
    } else {
        FormattedTextSpan(spanStart, spanLength, spanStyle)
    }
}
