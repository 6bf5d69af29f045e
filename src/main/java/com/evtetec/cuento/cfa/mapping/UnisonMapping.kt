/*
 * Translates raw string and enum values from the unison API into the app's core model types. Most
 * mappers match exact known strings and return null for anything else. The aspect-ratio mapper
 * instead falls back to parsing a custom "WxH" string. The access-level mapper reduces a list of
 * strings to one level and defaults to ungated. The text-format mapper covers every format. Only
 * access strings are compared ignoring case.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.ContentAccess
import com.evtetec.api.unison.raw.ContributorRole
import com.evtetec.api.unison.raw.DateType as DateKind
import com.evtetec.api.unison.raw.HeadingLevel
import com.evtetec.api.unison.raw.ImageCrop
import com.evtetec.api.unison.raw.LinkType
import com.evtetec.api.unison.raw.TextStyle2 as TextFormat
import com.evtetec.model.core.AccessLevel
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.ContributionType
import com.evtetec.model.core.PathType
import com.evtetec.model.core.TextStyle2
import com.evtetec.model.core.TextStyle3

/**
 * Both CROP_1x1 and CROP_SQUARE map to Square; any unmatched string, such as "7x5", goes to
 * parseDimensions and becomes Custom(7, 5), or null if it is not a valid ratio.
 */
fun String.toImageAspectRatio() = when (this) {
    ImageCrop.CROP_16x9.value -> AspectRatio.Ratio._16x9
    ImageCrop.CROP_9x16.value -> AspectRatio.Ratio._9x16
    ImageCrop.CROP_5x2.value -> AspectRatio.Ratio._5x2
    ImageCrop.CROP_4x1.value -> AspectRatio.Ratio._4x1
    ImageCrop.CROP_4x3.value -> AspectRatio.Ratio._4x3
    ImageCrop.CROP_3x4.value -> AspectRatio.Ratio._3x4
    ImageCrop.CROP_3x2.value -> AspectRatio.Ratio._3x2
    ImageCrop.CROP_3x1.value -> AspectRatio.Ratio._3x1
    ImageCrop.CROP_2x3.value -> AspectRatio.Ratio._2x3
    ImageCrop.CROP_2x1.value -> AspectRatio.Ratio._2x1
    ImageCrop.CROP_1x1.value -> AspectRatio.Ratio.Square
    ImageCrop.CROP_SQUARE.value -> AspectRatio.Ratio.Square
    ImageCrop.CROP_FIT.value -> AspectRatio.Fit
    else -> parseDimensions(this)
}

/**
 * AUTHOR and WRITER both map to WRITER; matching is case-sensitive, so a role string that differs
 * only in case returns null.
 */
fun String.toContributionType() = when (this) {
    ContributorRole.AUTHOR.value -> ContributionType.WRITER
    ContributorRole.WRITER.value -> ContributionType.WRITER
    ContributorRole.PHOTOGRAPHER.value -> ContributionType.PHOTOGRAPHER
    ContributorRole.VIDEOGRAPHER.value -> ContributionType.VIDEOGRAPHER
    ContributorRole.INTERVIEWER.value -> ContributionType.INTERVIEWER
    ContributorRole.EDITOR.value -> ContributionType.EDITOR
    ContributorRole.PRODUCER.value -> ContributionType.PRODUCER
    ContributorRole.ILLUSTRATOR.value -> ContributionType.ILLUSTRATOR
    ContributorRole.ARTIST.value -> ContributionType.ARTIST
    ContributorRole.RESEARCHER.value -> ContributionType.RESEARCHER
    ContributorRole.CREATOR.value -> ContributionType.CREATOR
    else -> null
}

fun String.toLinkSemantic() = when (this) {
    LinkType.RELATIVE.value -> PathType.Relative
    LinkType.ABSOLUTE.value -> PathType.Absolute
    else -> null
}

fun String.toDateType() = when (this) {
    DateKind.MODIFIED.value -> com.evtetec.model.core.DateType.Modified
    DateKind.PUBLICATION.value -> com.evtetec.model.core.DateType.Publication
    DateKind.ISO.value -> com.evtetec.model.core.DateType.Iso
    else -> null
}

/**
 * The receiver is nullable, so a missing level falls through to the else branch and yields null.
 */
fun String?.toHeadlineType() = when(this) {
    HeadingLevel.TITLE1.value -> TextStyle2.Title1
    HeadingLevel.TITLE2.value -> TextStyle2.Title2
    HeadingLevel.TITLE3.value -> TextStyle2.Title3
    HeadingLevel.SUBHEADLINE.value -> TextStyle2.SubHeadline
    HeadingLevel.HEADLINE.value -> TextStyle2.Headline
    else -> null
}

// The most restrictive known access level wins (lowest priority value); defaults to ungated.
fun List<String>.toAccessLevel() = asSequence()
    .map { it.parseAccessLevel() }
    .filterNotNull()
    .sortedBy { it.priority }
    .firstOrNull() ?: AccessLevel.UNGATED

/**
 * Unlike the mappers above, this comparison ignores case; unrecognised values return null and
 * toAccessLevel drops them, so they never change the chosen level.
 */
private fun String.parseAccessLevel(): AccessLevel? = when {
    equals(ContentAccess.GATED_REQUIRES_ENTITLEMENTS.value, true) -> AccessLevel.REQUIRES_ENTITLEMENTS
    equals(ContentAccess.GATED_REQUIRES_LOGIN.value, true)        -> AccessLevel.REQUIRES_LOGIN
    equals(ContentAccess.METERED.value, true)                     -> AccessLevel.METERED
    equals(ContentAccess.UNGATED.value, true)                     -> AccessLevel.UNGATED
    else -> null
}


// Parses a custom "<width>x<height>" ratio; both parts must be positive integers.
private fun parseDimensions(aspectRatio: String): AspectRatio? {
    // Checking for "x" guarantees that split returns two parts, so the destructuring below cannot
    // throw; only a lowercase "x" counts, so "16X9" returns null.
    if (aspectRatio.isBlank() || !aspectRatio.contains("x")) {
        return null
    }

    // The limit of 2 keeps everything after the first "x" in the height, so "3x2x1" gives a height
    // of "2x1", which fails to parse and leads to null.
    val (w, h) = aspectRatio.split("x", limit = 2)
    // A value of -1 stands in for a non-numeric part so that the positivity check rejects it;
    // "0x5" is rejected by the same check.
    val widthInt = w.toIntOrNull() ?: -1
    val heightInt = h.toIntOrNull() ?: -1

    return if (widthInt > 0 && heightInt > 0) {
        AspectRatio.Ratio.Custom(widthInt, heightInt)
    } else {
        null
    }
}

/**
 * The when has no else branch, so adding a constant to TextFormat stops this from compiling until
 * that constant is mapped.
 */
fun TextFormat.toTextStyle(): TextStyle3 = when (this) {
    TextFormat.Uppercase -> TextStyle3.UPPERCASE
    TextFormat.SmallCaps -> TextStyle3.LOWERCASE
    TextFormat.Underline -> TextStyle3.UNDERLINE
    TextFormat.Bold -> TextStyle3.BOLD
    TextFormat.Italic -> TextStyle3.ITALIC
    TextFormat.Strikethrough -> TextStyle3.STRIKETHROUGH
}
