/*
 * Declares a Dagger subcomponent that exposes the personalization bindings built by
 * PersonalizationRepositoryModule. The factory takes no arguments, so the ServiceSubcomponent,
 * MediaSessionStateStream and follow-type Converter that the module's providers need must come
 * from the parent graph. Dagger matches each getter to a provider by its return type, not by its
 * name.
 */
package com.evtetec.abcnews.component.personalization.repository

import com.evtetec.component.personalization.repository.BookmarkRepositoryApi
import com.evtetec.component.personalization.repository.CardProgressSource
import com.evtetec.component.personalization.repository.CompletionChecker
import com.evtetec.component.personalization.repository.ComponentDataUpdater
import com.evtetec.component.personalization.repository.ContentFetchPredicate
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository
import com.evtetec.component.personalization.repository.FollowPersonalizationRepository
import com.evtetec.component.personalization.repository.NavigationPersonalizationRepository
import com.evtetec.component.personalization.repository.PersonalizationMetadataRepository
import com.evtetec.component.personalization.repository.PlaybackPersonalizationRepository
import com.evtetec.prism.card.personalization.StateKey
import dagger.Subcomponent

@Suppress("TooManyFunctions")
@Subcomponent(modules = [PersonalizationRepositoryModule::class])
interface PersonalizationComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(): PersonalizationComponent
    }

    val settingsRepository: CardProgressSource

    val mapper: ComponentDataUpdater

    val updateRepository: CompletionChecker

    val feedFactory: StateKey.StateBinder

    /**
     * Getter names do not follow their types. This returns a ContentFetchPredicate, and
     * followPersonalization returns a PersonalizationMetadataRepository.
     */
    val contentRepository: ContentFetchPredicate

    /**
     * Backed by DefaultFollowPersonalizationRepository through provideFollowPersonalization.
     */
    val followRepository: FollowPersonalizationRepository

    /**
     * Backed by BookmarkPersonalizationRepository.
     */
    val bookmarkRepository: BookmarkRepositoryApi

    val navigationRepository: NavigationPersonalizationRepository

    /**
     * Backed by MediaSessionPlaybackRepository, which builds Podcast2 references.
     */
    val playbackRepository: PlaybackPersonalizationRepository

    /**
     * Backed by StubDownloadRepository, whatever the getter's name suggests.
     */
    val metadataRepository: DownloadPersonalizationRepository

    val followPersonalization: PersonalizationMetadataRepository
}
