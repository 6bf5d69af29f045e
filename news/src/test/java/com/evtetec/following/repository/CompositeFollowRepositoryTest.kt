/*
 * Tests CompositeFollowRepository over a real InMemoryFollowRepository and a
 * RemoteFollowRepository whose FollowApi is faked. The fake serves one remote location follow, us,
 * counts fetches and logs each write as a string, and either path can be set to fail. Each test
 * checks the order of remote calls, the follows set the repository reports and what its updates
 * stream announces. It also covers what happens when writes or the sync fail and when follow types
 * cannot be mapped.
 */
package com.evtetec.following.repository

import com.evtetec.abcnews.application.componentfeed.datamapping.FollowToReferenceMapper
import com.evtetec.api.unison.FollowApi
import com.evtetec.api.unison.raw.following.Followings
import com.evtetec.api.unison.raw.preference.Preference
import com.evtetec.api.unison.raw.preference.PreferenceType
import com.evtetec.dtci.cuento.configuration.endpoint.ContentEndpoint
import com.evtetec.following.model.Follow
import com.evtetec.following.model.Follow.FollowType
import com.evtetec.model.core.ContentTag
import com.evtetec.model.core.FollowAction
import com.evtetec.model.core.ModelReference.TypedReference
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Following: the composite repository syncs the remote follows into memory, then adds and removes
 * remotely first and locally second, announcing each change.
 */
class CompositeFollowRepositoryTest {

    /** The follow service's network edge. */
    private class FakeFollowApi(var remote: Followings = Followings(emptyList())) : FollowApi {
        /**
         * Holds write calls in the order made, each as its verb, the URL and the body or content
         * type; a failed write adds nothing.
         */
        val calls = mutableListOf<String>()
        var fetches = 0
        var failWrites = false
        var failFetch = false

        /**
         * fromCallable runs on each subscription, so every read the repository makes is counted,
         * failed ones included, and a failure reaches the subscriber as an error.
         */
        override fun fetchFollowings(url: String): Single<Followings> = Single.fromCallable {
            fetches++
            if (failFetch) throw IllegalStateException("offline")
            remote
        }

        override fun followAll(url: String, body: List<Preference>): Completable =
            write("follow $url $body")

        override fun unfollow(url: String, contentType: String): Completable = write("unfollow $url $contentType")

        private fun write(call: String) = Completable.fromAction {
            if (failWrites) throw IllegalStateException("offline")
            calls += call
        }
    }

    /**
     * Fixed paths show in the logged calls which endpoint each write used: following goes to the
     * fetchProducts path and unfollowing to the fetchWizardById path.
     */
    private class Endpoints : ContentEndpoint {
        override fun fetchProducts() = Single.just("/products")
        override fun fetchWizard() = Single.just("/wizard")
        override fun fetchWizardById(id: String) = Single.just("/follow/$id")
        override fun createImageToken() = Single.just("/followings")
    }

    private val api = FakeFollowApi(Followings(listOf(Preference("us", PreferenceType.LOCATION))))
    private val memory = InMemoryFollowRepository()
    /**
     * Built on first use, so a test can seed memory or change the fake before the repository
     * exists.
     */
    private val repository by lazy {
        CompositeFollowRepository(
            memory,
            RemoteFollowRepository(api, Endpoints(), object : RecommendationRepository {
                override val recommendations = Single.just<Iterable<com.evtetec.prism.card.ComponentData<*>>>(emptyList())
            }),
            FollowToReferenceMapper()
        )
    }

    private val us = Follow("us", FollowType.LOCATION)
    private val politics = Follow("politics", FollowType.TOPIC)

    @Test
    fun followAndUnfollowGoRemoteThenLocalAndAreAnnounced() {
        val stream = repository.followsStream.test()
        val updates = repository.updates.test()

        repository.add(politics).test().assertComplete()
        repository.remove(us).test().assertComplete()

        assertEquals(
            listOf("follow /products [${Preference("politics", PreferenceType.TOPIC)}]", "unfollow /follow/us location"),
            api.calls
        )
        // The stream starts with the synced remote follow, then shows the set after the add and
        // again after the remove.
        assertEquals(listOf(setOf(us), setOf(us, politics), setOf(politics)), stream.values())
        updates.assertValues(
            FollowAction.UpdateFollow(mapOf(TypedReference(ContentTag.Topic::class.java, "politics") to true)),
            FollowAction.RemoveFollow(setOf(TypedReference(ContentTag.Location::class.java, "us")))
        )
    }

    @Test
    fun aFailedRemoteWriteLeavesMemoryAndUpdatesUntouched() {
        val updates = repository.updates.test()
        api.failWrites = true

        // With the remote write failing, the add errors and neither memory nor updates change, so
        // the local step never ran.
        repository.add(politics).test().assertError(IllegalStateException::class.java)

        repository.getFollows().test().assertValue(setOf(us))
        updates.assertNoValues()
    }

    @Test
    fun aFailedSyncIsSwallowedAndRetriedOnTheNextRead() {
        api.failFetch = true
        // A failed sync is not passed on: the read answers an empty set.
        repository.getFollows().test().assertValue(emptySet())

        api.failFetch = false
        repository.getFollows().test().assertValue(setOf(us))
        repository.getFollows().test().assertValue(setOf(us))
        // Two fetches, the failed one and the successful one; the third read is served without
        // fetching.
        assertEquals(2, api.fetches)
    }

    @Test
    fun clearAnnouncesOnlyMappableFollowsAndResyncsOnTheNextRead() {
        val series = Follow("s1", FollowType.SERIES)
        // A series follow is put in memory alongside us, but only us is announced on clear, as a
        // location reference.
        memory.putAllFollows(listOf(series))
        val updates = repository.updates.test()

        repository.clear().test().assertComplete()

        updates.assertValue(FollowAction.RemoveFollow(setOf(TypedReference(ContentTag.Location::class.java, "us"))))
        // After the clear, a remote answer with a null list still reads as an empty set.
        api.remote = Followings(null)
        repository.getFollows().test().assertValue(emptySet())
    }

    @Test
    fun remoteMappingRejectsTypesThatCannotBeFollowed() {
        val remote = RemoteFollowRepository(api, Endpoints(), object : RecommendationRepository {
            override val recommendations = Single.just<Iterable<com.evtetec.prism.card.ComponentData<*>>>(emptyList())
        })
        try {
            // add throws while building its call, before anything subscribes, so the check is made
            // on the call itself.
            remote.add(Follow("x", FollowType.UNKNOWN))
            // An AssertionError is not caught by the IllegalArgumentException handler, so the test
            // fails if add returns normally.
            throw AssertionError("UNKNOWN was sent")
        } catch (expected: IllegalArgumentException) {
        }
        assertTrue(api.calls.isEmpty())

        // An article preference coming back from the server makes the read error with
        // IllegalArgumentException.
        api.remote = Followings(listOf(Preference("a1", PreferenceType.ARTICLE)))
        remote.getFollows().test().assertError(IllegalArgumentException::class.java)
    }
}
