/*
 * Typed key singleton whose stored values are of type Progress2.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.model.core.Progress2

object SummaryKey : StateKey<Progress2>
