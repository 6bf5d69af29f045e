/*
 * The contract for loading the selection state once as a Single and saving the chosen typed
 * references as a Completable that only signals completion or an error.
 */
package com.evtetec.entityselection.data

import com.evtetec.model.core.ModelReference

import io.reactivex.Completable
import io.reactivex.Single

interface EntitySelectionService {
    fun getSelectionState(): Single<EntitySelectionResult>
    fun saveSelectedItems(contentItems: List<ModelReference.TypedReference<*>>): Completable
}
