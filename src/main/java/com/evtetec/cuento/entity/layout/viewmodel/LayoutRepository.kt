/*
 * Declares the source of layouts: fetch returns a Single that emits one Layout2 for the
 * identifier, or an error.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.model.entity.layout.Layout2
import io.reactivex.Single

interface LayoutRepository {
    fun fetch(identifier: LayoutIdentifier): Single<Layout2>
}
