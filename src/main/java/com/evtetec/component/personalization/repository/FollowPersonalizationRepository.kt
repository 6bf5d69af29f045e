/*
 * Declares the follow backend that FollowRepository wraps. It offers add and remove by raw
 * reference or by component data, a one-shot followed check and a stream of follow actions.
 * Mutations complete without a value, so callers derive the resulting state themselves.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.FollowAction
import com.evtetec.prism.card.ComponentData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface FollowPersonalizationRepository {
    fun addFollowReference(reference: ModelReference.TypedReference<*>): Completable

    fun addFollow(componentData: ComponentData<*>): Completable

    fun observeFollowActions(): Observable<FollowAction>

    fun removeFollowReference(reference: ModelReference.TypedReference<*>): Completable

    fun isFollowed(componentData: ComponentData<*>): Single<Boolean>

    fun removeFollow(componentData: ComponentData<*>): Completable
}
