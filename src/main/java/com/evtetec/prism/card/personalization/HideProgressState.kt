/*
 * Inline value class wrapping one Boolean flag named hideProgress.
 */
package com.evtetec.prism.card.personalization

@JvmInline
value class HideProgressState(val hideProgress: Boolean)
