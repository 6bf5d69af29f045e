package com.evtetec.following.repository

import com.evtetec.following.model.Follow
import com.evtetec.model.core.FollowAction
import io.reactivex.Observable

/**
 * Represents a repository capable of observing follow actions
 *
 * @property updates Observable<[FollowAction]> that emit [FollowAction] when they occur
 */
interface FollowChanges {
    /**
     * Changes in following state
     */
    val updates: Observable<FollowAction>
    /**
     * Latest follow set, re-emitted after each add or remove through CompositeFollowRepository.
     */
    val followsStream: Observable<Set<Follow>>
}
