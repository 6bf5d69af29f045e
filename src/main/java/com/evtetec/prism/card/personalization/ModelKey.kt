/*
 * Typed key singleton whose stored values are of type ContentState.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.model.core.ContentState

object ModelKey : StateKey<ContentState>
