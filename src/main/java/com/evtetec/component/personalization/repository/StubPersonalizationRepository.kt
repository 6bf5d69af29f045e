/*
 * Implements FollowPersonalizationRepository without storing or observing follows. isFollowed
 * returns the illegalStateSingle result, and the action stream returns the illegalStateObservable
 * result. All four add and remove methods, whether given component data or a typed reference,
 * return the illegalStateCompletable result.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.FollowAction
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.ComponentData
import com.evtetec.throwable.illegalStateCompletable
import com.evtetec.throwable.illegalStateObservable
import com.evtetec.throwable.illegalStateSingle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class StubPersonalizationRepository : FollowPersonalizationRepository {
    /**
     * isFollowed never answers true or false; subscribers receive only the illegalStateSingle
     * result.
     */
    override fun isFollowed(componentData: ComponentData<*>): Single<Boolean> {
        return illegalStateSingle()
    }

    override fun addFollow(componentData: ComponentData<*>): Completable {
        return illegalStateCompletable()
    }

    override fun removeFollow(componentData: ComponentData<*>): Completable {
        return illegalStateCompletable()
    }

    override fun addFollowReference(reference: ModelReference.TypedReference<*>): Completable {
        return illegalStateCompletable()
    }

    override fun removeFollowReference(reference: ModelReference.TypedReference<*>): Completable {
        return illegalStateCompletable()
    }

    override fun observeFollowActions(): Observable<FollowAction> {
        return illegalStateObservable()
    }
}
