/*
 * Inline value class wrapping one Boolean flag named followed.
 */
package com.evtetec.prism.card.personalization

@JvmInline
value class FollowState(val followed: Boolean)
