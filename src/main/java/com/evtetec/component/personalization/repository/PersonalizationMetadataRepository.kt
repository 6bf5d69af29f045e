/*
 * Single-method check on a Card2 detail returning a boolean, implementable as a lambda.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.Card2

fun interface PersonalizationMetadataRepository {
    fun hasMetadata(detail: Card2): Boolean
}
