/*
 * Typed key singleton whose stored values are BookmarkState wrappers.
 */
package com.evtetec.prism.card.personalization

object BookmarkStateKey : StateKey<BookmarkState>
