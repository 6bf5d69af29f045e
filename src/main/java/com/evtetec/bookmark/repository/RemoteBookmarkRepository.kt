/*
 * Stores bookmarks remotely as preferences through PreferenceApi, with CardEndpoint supplying the
 * token, product data or product URL that each call needs. The mapper's preference translator
 * turns each reference into a Preference on write and reverts it on read. A local cache keyed by
 * reference id follows every successful add and fetch. Removal can only find the reference it
 * needs to name the preference type in that cache, so a bookmark this instance never added or
 * fetched is not deleted remotely.
 */
package com.evtetec.bookmark.repository

import com.evtetec.api.unison.PreferenceApi
import com.evtetec.bookmark.mapper.BookmarkMapper
import com.evtetec.dtci.cuento.configuration.endpoint.CardEndpoint
import com.evtetec.log.LogRegistry
import com.evtetec.model.core.ModelReference
import io.reactivex.Completable
import io.reactivex.Single

class RemoteBookmarkRepository(
    private val preferenceApi: PreferenceApi,
    private val endpointConfigurationRepository: CardEndpoint,
    private val mapper: BookmarkMapper
) : BookmarkRepository {

    /**
     * getBookmarks merges into this map without dropping entries that are missing from the remote
     * result, so it can keep ids that the last fetch no longer returned.
     */
    private val bookmarkCache = mutableMapOf<String, ModelReference.TypedReference<*>>()

    /** Adds a bookmark to the remote repository. */
    override fun addBookmark(reference: ModelReference.TypedReference<*>): Completable =
        savePreferenceForBookmark(reference)
            .doOnComplete {
                // Runs only after the remote save completes, so the cache never gains a reference
                // whose save failed.
                bookmarkCache += reference.id to reference
            }

    /** Clearing remote bookmarks is unsupported; only logs a warning. */
    override fun clearBookmarks(): Completable =
        Completable.complete()
            .doOnSubscribe { logRemoveAllUnsupported() }

    /** Adds a bookmark by id and type. */
    override fun addBookmarkById(id: String, type: String): Completable =
        addBookmark(mapper.getIdentifierMapper().invoke(id to type))

    /** Adds multiple bookmarks to the remote repository. */
    override fun addBookmarks(references: List<ModelReference.TypedReference<*>>): Completable =
        savePreferencesForBookmarks(references)
            .doOnComplete {
                // The whole list is cached only after the single batched update completes.
                references.forEach { reference ->
                    bookmarkCache += reference.id to reference
                }
            }

    /** Retrieves all bookmarks from the remote repository. */
    override fun getBookmarks(): Single<Set<ModelReference.TypedReference<*>>> =
        endpointConfigurationRepository
            .fetchProducts2()
            .flatMap(preferenceApi::fetchPreferences)
            .map { preferences ->
                preferences.preference
                    ?.map { mapper.getPreferenceMapper().revert(it) }
                    ?.toSet()
                    ?: emptySet()
            }
            .doOnSuccess { references ->
                bookmarkCache.putAll(references.associateBy { it.id })
            }

    /** Removes a bookmark from the remote repository by identifier. */
    override fun removeBookmarkById(bookmarkId: String): Completable =
        endpointConfigurationRepository
            .fetchProductById(bookmarkId)
            .flatMapCompletable { productUrl ->
                deletePreferenceForBookmark(bookmarkId, productUrl)
            }
            .doOnComplete {
                // Runs after the remote delete completes, or after the no-op completion when the
                // id was not cached; a failed product lookup or delete keeps the entry.
                bookmarkCache.remove(bookmarkId)
            }

    /** Saves a bookmark preference entry for the provided reference. */
    private fun savePreferenceForBookmark(
        reference: ModelReference.TypedReference<*>
    ): Completable =
        endpointConfigurationRepository
            .fetchImageToken()
            .flatMapCompletable { token ->
                preferenceApi.updatePreferences(
                    token,
                    listOf(mapper.getPreferenceMapper().convert(reference))
                )
            }

    /** Saves multiple bookmark preference entries for the provided references. */
    private fun savePreferencesForBookmarks(
        references: List<ModelReference.TypedReference<*>>
    ): Completable =
        endpointConfigurationRepository
            .fetchImageToken()
            .flatMapCompletable { token ->
                val preferences = references.map { mapper.getPreferenceMapper().convert(it) }
                // All references go in one update call with one token, so one failure fails the
                // returned Completable and none of them are cached.
                preferenceApi.updatePreferences(token, preferences)
            }

    /** Deletes a bookmark preference entry for the provided id and url. */
    private fun deletePreferenceForBookmark(
        bookmarkId: String,
        productUrl: String
    ): Completable =
        bookmarkCache[bookmarkId]
            ?.let { reference ->
                preferenceApi.deletePreferences(
                    productUrl,
                    mapper
                        .getPreferenceMapper()
                        .convert(reference)
                        .type
                )
            }
            ?: Completable.complete()

    /** Logs unsupported removeAllBookmarks operation. */
    private fun logRemoveAllUnsupported() {
        // Logs on each subscription to clearBookmarks. The Completable still completes, so callers
        // see success even though nothing changes remotely.
        LogRegistry.warningSink.log(
            "removeAllBookmarks not supported for RemoteBookmarkRepository"
        )
    }
}
