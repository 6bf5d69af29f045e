/*
 * Declares the four reactive operations CardProgressRepository relies on: loading one component's
 * progress, marking it complete, deleting it, and streaming ProgressState changes.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.Progress2
import com.evtetec.model.core.ProgressState
import com.evtetec.prism.card.ComponentData
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface CardProgressSource {
    /**
     * May complete empty; CardProgressRepository then falls back to Loading.
     */
    fun loadProgress(componentData: ComponentData<*>): Maybe<Progress2>
    fun markProgressComplete(componentData: ComponentData<*>): Completable
    fun deleteProgress(componentData: ComponentData<*>): Completable
    fun observeProgressChanges(): Observable<ProgressState>
}
