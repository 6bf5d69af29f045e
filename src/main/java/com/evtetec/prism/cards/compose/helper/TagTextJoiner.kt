package com.evtetec.prism.cards.compose.helper

import com.evtetec.model.core.MetadataTag2
import com.evtetec.prism.card.Card2

/**
 * Joins all non-blank tags using [delimiter], mapping each [MetadataTag2] to its title.
 *
 * Tags with null or blank titles are skipped.
 */
fun joinTagTexts(
    delimiter: String,
    tags: List<MetadataTag2>,
): String = tags.asSequence()
    .filter(::isNonBlankTag)
    .map(::tagText)
    .joinToString(delimiter)

/**
 * Null titles must be dropped here, or joinToString would print them as the text "null".
 */
private fun isNonBlankTag(it: MetadataTag2) = !it.title.isNullOrBlank()

private fun tagText(it: MetadataTag2) = it.title

/**
 * Joins all non-blank tags using [delimiter].
 *
 * Blank tags are skipped.
 */
fun joinNonBlankTags(
    delimiter: String,
    tags: List<String>,
): String = tags.asSequence()
    .filter(::isNonBlankText)
    .toList()
    .joinToString(delimiter)

private fun isNonBlankText(it: String) = it.isNotBlank()

/**
 * Example: detail tags ["HD", " ", "PG"] give "HD • PG"; an empty or all-blank list gives an empty
 * string.
 */
fun Card2.CardVariant.CondensedCard.delimitedDetailTags(): String =
    joinNonBlankTags(" • ", this.detailTags)

fun Card2.CardVariant.EnhancedCard.delimitedDetailTags(): String =
    joinNonBlankTags(" • ", this.detailTags)

fun Card2.CardVariant.RegularCard.delimitedDetailTags(): String =
    joinNonBlankTags(" • ", this.detailTags)

fun Card2.CardVariant.EnhancedCard.delimitedMetaDataTags(): String =
    joinTagTexts(" • ", this.metadataTags)

fun Card2.CardVariant.RegularCard.delimitedMetaDataTags(): String =
    joinTagTexts(" • ", this.metadataTags)
