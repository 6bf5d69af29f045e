package com.evtetec.cuento.compose.abcnews.components

import com.evtetec.prism.card.Card2

/**
 * Determines if the provided DateBlock specifies a pinned style.
 *
 * @param dateBlock A Card.AdCard.DateBlock instance to be used for determining if the block should be
 *      styled as a pinned item.
 *
 * @return True if the provided DateBlock is specified as a pinned item, false otherwise.
 */
fun isPinned(dateBlock: Card2.AdCard.DateBlock): Boolean = hasPinnedStyle(dateBlock)

/**
 * Checks if the provided DateBlock specifies a pinned style.
 */
private fun hasPinnedStyle(dateBlock: Card2.AdCard.DateBlock): Boolean {
    // This is an exact, case-sensitive match on "style:pinned". An empty tag list or any other tag
    // gives false.
    return dateBlock.tags.contains("style:pinned")
}
