package com.evtetec.following.repository

import com.evtetec.following.model.Follow
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Super-interface for all implementations of follow repositories
 * See [com.evtetec.following.repository.InMemoryFollowRepository]
 * See [com.evtetec.following.repository.RemoteFollowRepository]
 * See [com.evtetec.following.repository.CompositeFollowRepository]
 */
interface FollowRepository {
    /**
     * Clears the repository of all follows
     * @return a [Completable] that completes when the follows have been cleared
     */
    fun clear(): Completable

    /**
     * Removes the given follow from the repository
     * @param follow the follow to remove
     * @return a [Completable] that completes when the follow has been removed
     */
    fun remove(follow: Follow): Completable

    /**
     * Gets the known follows for the current implementation
     * @return a [Single] with the known follows
     */
    fun getFollows(): Single<Set<Follow>>

    /**
     * Adds a follow to the repository
     * @param follow the follow to add
     * @return a [Completable] that completes when the follow has been added
     */
    fun add(follow: Follow): Completable
}
