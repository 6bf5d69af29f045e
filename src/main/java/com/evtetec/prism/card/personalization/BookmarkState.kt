/*
 * Inline value class wrapping one Boolean flag, kept distinct from the other flag types.
 */
package com.evtetec.prism.card.personalization

@JvmInline
value class BookmarkState(val bookmarked: Boolean)
