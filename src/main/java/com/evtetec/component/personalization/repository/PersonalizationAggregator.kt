/*
 * Fills in the still-empty personalization states of a component by asking one repository per
 * state key, then merges the answers into a single map. getPersonalizations combines the default
 * bindings with the component's own personalization and keeps only the Empty entries. Each kept
 * key is routed to its fetch, and the resulting Singles are merged into a map keyed by state key.
 * Every fetch goes through wrapWithPersonalization, so a found value becomes Value, no value
 * becomes Loading, and an error becomes Empty. As a result, one failing repository does not fail
 * the whole map.
 */
package com.evtetec.component.personalization.repository

import android.net.Uri
import com.evtetec.model.core.ContentState
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.Progress2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findModelDescriptor
import com.evtetec.prism.card.personalization.AnyValueKey
import com.evtetec.prism.card.personalization.BookmarkState
import com.evtetec.prism.card.personalization.BookmarkStateKey
import com.evtetec.prism.card.personalization.ContentKey
import com.evtetec.prism.card.personalization.FollowState
import com.evtetec.prism.card.personalization.FollowStateKey
import com.evtetec.prism.card.personalization.ImageUriKey
import com.evtetec.prism.card.personalization.ModelKey
import com.evtetec.prism.card.personalization.SeriesProgressState
import com.evtetec.prism.card.personalization.SeriesProgressStateKey
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.prism.card.personalization.StateKey.StateValue
import com.evtetec.prism.card.personalization.SummaryKey
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Repository parameter names do not pair one to one with key names: SummaryKey is served by
 * progressPersonalizationRepository, and AnyValueKey by the permission check.
 */
class PersonalizationAggregator(
    private val defaultPersonalizationFactory: StateKey.StateBinder,
    private val bookmarkPersonalizationRepository: BookmarkRepositoryApi,
    private val followPersonalizationRepository: FollowPersonalizationRepository,
    private val progressPersonalizationRepository: CardProgressSource,
    private val downloadPersonalizationRepository: DownloadPersonalizationRepository,
    private val navigationPersonalizationRepository: NavigationPersonalizationRepository,
    private val seriesProgressPersonalizationRepository: CompletionChecker,
    private val permissionPersonalizationRepository: PermissionPersonalizationRepository,
    private val playbackPersonalizationRepository: PlaybackPersonalizationRepository
) {
    // Fetches every personalization that is still empty and merges all of them into one map.
    fun getPersonalizations(componentData: ComponentData<*>): Single<Map<StateKey<*>, StateValue<*>>> =
        (defaultPersonalizationFactory.bind(componentData) + componentData.personalization).entries
            .asSequence()
            .filter { it.value is StateValue.Empty }
            .map {
                // Because the component's own map is added after the defaults, its entry wins for
                // a shared key, so a key the component already holds in a non-Empty state was
                // dropped by the filter above.
                val key = it.key
                // The cast lets the fallback branch return the original Empty value unchanged
                // under its key.
                @Suppress("UNCHECKED_CAST")
                val value = it.value as StateValue<Any>

                // Each branch yields a Single of key to value. Keys not listed here pass through
                // as their existing Empty value, so the result still contains every key that was
                // Empty.
                @Suppress("UNCHECKED_CAST")
                when (key) {
                    BookmarkStateKey -> fetchBookmarkState(componentData)
                    FollowStateKey -> fetchFollowState(componentData)
                    // loadProgress already returns a Maybe, so no toMaybe conversion is needed
                    // here.
                    SummaryKey -> fetchDownloadState(componentData)
                    // The downloads lookup receives the component's model descriptor rather than
                    // the component data itself.
                    ContentKey -> fetchDownloads(componentData)
                    ImageUriKey -> fetchNavigation(componentData)
                    SeriesProgressStateKey -> fetchSeriesProgress(componentData)
                    ModelKey -> fetchPlaybackState(componentData)
                    // AnyValueKey is filled from the permission repository's checkPermission
                    // result.
                    AnyValueKey -> fetchDefaultPersonalization(componentData)
                    else -> Single.just(key to value)
                }
            }
            .toList()
            .let { Single.merge(it).toMap({ it.first }, { it.second }) }

    private fun fetchDefaultPersonalization(componentData: ComponentData<*>): Single<Pair<AnyValueKey, StateValue<Any>>> =
        permissionPersonalizationRepository.checkPermission(componentData).toMaybe().wrapWithPersonalization(AnyValueKey)

    private fun fetchPlaybackState(componentData: ComponentData<*>): Single<Pair<ModelKey, StateValue<ContentState>>> =
        playbackPersonalizationRepository.getContentState(componentData).toMaybe().wrapWithPersonalization(ModelKey)

    private fun fetchDownloadState(componentData: ComponentData<*>): Single<Pair<SummaryKey, StateValue<Progress2>>> =
        progressPersonalizationRepository.loadProgress(componentData)
            .wrapWithPersonalization(SummaryKey)

    /**
     * Like the other Single-based fetches, this ends only as Value or, on error, Empty. Loading
     * can arise only from the Maybe sources behind SummaryKey and ContentKey.
     */
    private fun fetchSeriesProgress(componentData: ComponentData<*>): Single<Pair<SeriesProgressStateKey, StateValue<SeriesProgressState>>> =
        seriesProgressPersonalizationRepository.isComplete(componentData).map { SeriesProgressState(it) }.toMaybe()
            .wrapWithPersonalization(SeriesProgressStateKey)

    private fun fetchBookmarkState(componentData: ComponentData<*>): Single<Pair<BookmarkStateKey, StateValue<BookmarkState>>> =
        bookmarkPersonalizationRepository.isBookmarked(componentData).map { BookmarkState(it) }.toMaybe()
            .wrapWithPersonalization(BookmarkStateKey)

    private fun fetchDownloads(componentData: ComponentData<*>): Single<Pair<ContentKey, StateValue<DownloadState>>> =
        downloadPersonalizationRepository.downloadState(componentData.findModelDescriptor()).wrapWithPersonalization(ContentKey)

    private fun fetchFollowState(componentData: ComponentData<*>): Single<Pair<FollowStateKey, StateValue<FollowState>>> =
        followPersonalizationRepository.isFollowed(componentData).map { FollowState(it) }.toMaybe()
            .wrapWithPersonalization(FollowStateKey)

    private fun fetchNavigation(componentData: ComponentData<*>): Single<Pair<ImageUriKey, StateValue<Uri>>> =
        navigationPersonalizationRepository.navigationUri(componentData).toMaybe().wrapWithPersonalization(ImageUriKey)

    // An empty fetch becomes Loading, a failed one Empty2.
    private fun <V, P: StateKey<V>> Maybe<V>.wrapWithPersonalization(forPersonalization: P) =
        map<StateValue<V>> { StateValue.Value(it) }.defaultIfEmpty(StateValue.Loading())
            .recoverFromError()
            .toSingle()
            .map { forPersonalization to it }

    /**
     * The cast only re-types the stream. onErrorResumeNext replaces any upstream error with a
     * single Empty, and since the Loading default was already added, the Maybe reaching toSingle
     * always holds one value. For example, a throwing repository yields key to Empty.
     */
    private fun <T> Maybe<StateValue<T>>.recoverFromError() =
        cast(StateValue::class.java as Class<StateValue<T>>)
            .onErrorResumeNext(Maybe.just(StateValue.Empty()))
}
