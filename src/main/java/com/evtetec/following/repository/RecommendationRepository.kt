/*
 * Supplies recommendation component data; the remote repository delegates it, the composite
 * forwards it.
 */
package com.evtetec.following.repository

import com.evtetec.prism.card.ComponentData
import io.reactivex.Single

interface RecommendationRepository {
    val recommendations: Single<Iterable<ComponentData<*>>>
}
