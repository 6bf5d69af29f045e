/*
 * Lets a layout repository work from a plain id: fetch unwraps an IdLayoutIdentifier and hands its
 * id to fetchById.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.model.entity.layout.Layout2
import com.evtetec.throwable.illegalArgument
import io.reactivex.Single

abstract class IdLayoutSource : LayoutRepository {
    /**
     * Any other identifier type goes to illegalArgument with a message naming it, so fetchById
     * never sees it.
     */
    override fun fetch(identifier: LayoutIdentifier): Single<Layout2> {
        return when (identifier) {
            is LayoutIdentifier.IdLayoutIdentifier -> {
                fetchById(id = identifier.id)
            }
            else -> illegalArgument("Cannot fetch layout using $identifier")
        }
    }

    abstract fun fetchById(id: String): Single<Layout2>
}
