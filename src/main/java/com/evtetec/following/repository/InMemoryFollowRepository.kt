/*
 * Keeps follows in a map keyed by id only; each public method wraps its map operation in a
 * Completable or Single that runs on subscription, and reads return a copied set.
 */
package com.evtetec.following.repository

import com.evtetec.following.model.Follow
import io.reactivex.Completable
import io.reactivex.Single

class InMemoryFollowRepository : FollowRepository {

    /**
     * Example: adding Follow("7", SERIES) then Follow("7", CREATOR) leaves one entry with CREATOR,
     * and remove drops by id whatever the type.
     */
    private val follows = mutableMapOf<String,Follow>()

    private fun addFollow(follow: Follow) {
        follows[follow.id] = follow
    }

    private fun getFollowSet(): Set<Follow> {
        return follows.values.toSet()
    }

    private fun clearFollows() {
        follows.clear()
    }

    private fun removeFollowEntry(follow: Follow) {
        follows.remove(follow.id)
    }

    fun putAllFollows(followings: Iterable<Follow>) {
        follows.putAll(followings.associateBy { it.id })
    }

    override fun clear(): Completable {
        return Completable.fromAction(::clearFollows)
    }

    override fun remove(follow: Follow): Completable {
        return Completable.fromAction { removeFollowEntry(follow) }
    }

    override fun getFollows(): Single<Set<Follow>> {
        return Single.fromCallable(::getFollowSet)
    }

    override fun add(follow: Follow): Completable {
        return Completable.fromAction { addFollow(follow) }
    }

}
