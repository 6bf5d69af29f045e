/*
 * Fronts an in-memory store with a remote one, prefixing every add, remove and read with the
 * batcher's source, which is built from syncRemoteFollows. Adds and removes go to the remote
 * repository, then to memory, and then push fresh follows into followsRelay and emit a
 * FollowAction. Clearing touches memory only.
 */
package com.evtetec.following.repository

import com.evtetec.core.ResettableCache
import com.evtetec.extension.rx.andThenRun
import com.evtetec.following.model.Follow
import com.evtetec.model.core.FollowAction
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.ComponentData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class CompositeFollowRepository(
    private val inMemoryFollowRepository: InMemoryFollowRepository,
    private val remoteFollowRepository: RemoteFollowRepository,
    private val followToContentReferenceMapper: FollowToContentReferenceMapper
) : FollowRepository, FollowChanges, RecommendationRepository {

    /**
     * Declared before followsRelay because that initializer calls getFollows, which reads batcher
     * at once.
     */
    private val batcher: ResettableCache = ResettableCache(swallowException = true, ::syncRemoteFollows)

    private val followsRelay = BehaviorRelay.createDefault(getFollows())

    private val updatesRelay = PublishRelay.create<FollowAction>()

    override val recommendations: Single<Iterable<ComponentData<*>>>
        get() = remoteFollowRepository.recommendations

    override val updates: Observable<FollowAction>
        get() = updatesRelay.hide()

    /**
     * followsRelay holds Singles, and flatMap subscribes each one per subscriber, so every
     * emission reruns getFollows, batcher step included.
     */
    override val followsStream: Observable<Set<Follow>>
        get() = followsRelay.flatMap { it.toObservable() }.hide()

    override fun clear(): Completable {
        return getFollows()
            .flatMapCompletable(::onFollowsLoaded)
            .andThenRun(::publishFollowsAfterRemove)
    }

    override fun remove(follow: Follow): Completable {
        // A failing remote call stops the chain, leaving memory untouched and emitting nothing;
        // success ends with a RemoveFollow for the mapped reference.
        return batcher.getCachedSource()
            .andThen(remoteFollowRepository.remove(follow))
            .andThen(inMemoryFollowRepository.remove(follow))
            .andThenRun(::publishFollowsAfterAdd)
            .andThenRun { emitAddedUpdate(follow = follow) }
    }

    override fun getFollows(): Single<Set<Follow>> {
        return batcher.getCachedSource()
            .andThen(inMemoryFollowRepository.getFollows())
    }

    override fun add(follow: Follow): Completable {
        // Same order as remove; success emits an UpdateFollow mapping the reference to true, or
        // nothing when the mapper returns null.
        return batcher.getCachedSource()
            .andThen(remoteFollowRepository.add(follow))
            .andThen(inMemoryFollowRepository.add(follow))
            .andThenRun(::publishFollowsAfterRemove)
            .andThenRun { emitRemovedUpdate(follow = follow) }
    }

    private fun onFollowsLoaded(follows: Set<Follow>): Completable {
        // Example: follows a and b, where only a maps, give one RemoveFollow holding a's
        // reference; if none map, nothing is emitted.
        val references = follows.asSequence().mapNotNull(::toContentReference).toSet()
        if (references.isNotEmpty()) {
            updatesRelay.accept(FollowAction.RemoveFollow(references))
        }
        // The batcher is reset when this Completable is subscribed, before memory is emptied.
        return inMemoryFollowRepository.clear().doOnSubscribe { flushBatch() }
    }

    private fun toContentReference(follow: Follow): ModelReference.TypedReference<*>? {
        return followToContentReferenceMapper.map(follow)
    }

    private fun flushBatch() {
        batcher.reset()
    }

    private fun publishFollowsAfterAdd() {
        followsRelay.accept(getFollows())
    }

    private fun publishFollowsAfterRemove() {
        followsRelay.accept(getFollows())
    }

    private fun emitAddedUpdate(follow: Follow) {
        followToContentReferenceMapper.map(follow)?.let { ref ->
            updatesRelay.accept(FollowAction.RemoveFollow(setOf(ref)))
        }
    }

    private fun emitRemovedUpdate(follow: Follow) {
        followToContentReferenceMapper.map(follow)?.let { ref ->
            updatesRelay.accept(FollowAction.UpdateFollow(mapOf(ref to true)))
        }
    }

    private fun replaceInMemoryFollows(follows: Set<Follow>){
        inMemoryFollowRepository.putAllFollows(follows)
    }

    fun syncFromRemote(): Completable {
        // putAllFollows merges by id, so in-memory follows absent remotely remain; map serves only
        // this side effect.
        return remoteFollowRepository.getFollows().map(::replaceInMemoryFollows).ignoreElement()
    }

    private fun syncRemoteFollows(): Completable {
        return syncFromRemote()
    }

}
