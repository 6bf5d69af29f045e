package com.evtetec.abcnews.application.repository

import com.evtetec.model.core.repository.ContentRemover
import io.reactivex.Completable

/**
 * [ContentRemover] that removes nothing and completes immediately.
 */
class EmptyRepository : ContentRemover {
    /**
     * The id is ignored; any id completes without error.
     */
    override fun removeContent(id: String): Completable = Completable.complete()
}
