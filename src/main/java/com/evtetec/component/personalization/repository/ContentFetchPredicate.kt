/*
 * Single-method boolean test on component data, so a lambda can implement it.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.prism.card.ComponentData

fun interface ContentFetchPredicate {
    fun matches(data: ComponentData<*>): Boolean
}
