/*
 * Inline value class wrapping one Boolean flag named seriesProgress.
 */
package com.evtetec.prism.card.personalization

@JvmInline
value class SeriesProgressState(val seriesProgress: Boolean)
