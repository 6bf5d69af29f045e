/*
 * Supplies every binding that PersonalizationComponent exposes, with one provider per interface.
 * Dagger selects providers by return type, so several method names here refer to a different
 * interface than they suggest; for example, provideFollowRepository returns a
 * ContentFetchPredicate. The providers carry no scope annotation, so each request builds a new
 * instance. The bookmark, follow and playback repositories wrap services taken from
 * ServiceSubcomponent or from the injected MediaSessionStateStream, and the others are constructed
 * without dependencies.
 */
package com.evtetec.abcnews.component.personalization.repository

import com.evtetec.abcnews.application.componentfeed.CardDataFilter
import com.evtetec.abcnews.application.componentfeed.ComponentPersonalizationFactory
import com.evtetec.abcnews.application.componentfeed.ContentDetailFilter
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.cfa.model.mapping.AbcNewsUpdateComponentDataWithContent as ComponentContentUpdater
import com.evtetec.abcnews.media.player.mediasession.MediaSessionStateStream
import com.evtetec.component.personalization.repository.BookmarkRepositoryApi
import com.evtetec.component.personalization.repository.ComponentDataUpdater
import com.evtetec.component.personalization.repository.ContentFetchPredicate
import com.evtetec.component.personalization.repository.CardProgressSource
import com.evtetec.component.personalization.repository.CompletionChecker
import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository
import com.evtetec.component.personalization.repository.FollowPersonalizationRepository
import com.evtetec.component.personalization.repository.NavigationPersonalizationRepository
import com.evtetec.component.personalization.repository.PersonalizationMetadataRepository
import com.evtetec.component.personalization.repository.PlaybackPersonalizationRepository
import com.evtetec.component.personalization.repository.StubDownloadRepository
import com.evtetec.component.personalization.repository.ThrowingProgressRepository
import com.evtetec.component.personalization.repository.ThrowingSeriesProgressRepository
import com.evtetec.core.Converter
import com.evtetec.following.model.Follow
import com.evtetec.model.abcnews.podcast.Podcast2
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.personalization.StateKey
import dagger.Module
import dagger.Provides

@Module
class PersonalizationRepositoryModule {

    /**
     * Wraps the service-level observable bookmark repository so that card components reach it
     * through BookmarkRepositoryApi.
     */
    @Provides
    fun provideBookmarkRepository(
        serviceSubcomponent: ServiceSubcomponent,
    ): BookmarkRepositoryApi =
        BookmarkPersonalizationRepository(serviceSubcomponent.observableBookmarkRepository())

    @Provides
    fun provideFeedFactory(): StateKey.StateBinder = ComponentPersonalizationFactory()

    @Provides
    fun provideMetadataRepository(): DownloadPersonalizationRepository = StubDownloadRepository()

    /**
     * Binds CardDataFilter as the ContentFetchPredicate, which PersonalizationComponent exposes as
     * contentRepository.
     */
    @Provides
    fun provideFollowRepository(): ContentFetchPredicate = CardDataFilter()

    /**
     * Binds ContentDetailFilter, which PersonalizationComponent exposes as followPersonalization.
     */
    @Provides
    fun provideContentRepository(): PersonalizationMetadataRepository = ContentDetailFilter()

    /**
     * This module does not provide typeAdapter, so a binding for that Converter must exist higher
     * in the graph. It decides the follow type for every add, remove and lookup.
     */
    @Provides
    fun provideFollowPersonalization(
        serviceSubcomponent: ServiceSubcomponent,
        typeAdapter: Converter<ModelReference.TypedReference<*>, Follow.FollowType>,
    ): FollowPersonalizationRepository =
        DefaultFollowPersonalizationRepository(serviceSubcomponent.followRepository(), serviceSubcomponent.followChanges(), typeAdapter)

    @Provides
    fun provideNavigationRepository(): NavigationPersonalizationRepository = UnsupportedNavigationRepository()

    /**
     * The constructor is applied to the id half of each observed state pair, so Play and Stop
     * commands carry that id under the Podcast2 type whatever media was playing.
     */
    @Provides
    fun providePlaybackRepository(
        mediaPlayerInstanceHolder: MediaSessionStateStream,
    ): PlaybackPersonalizationRepository =
        // Playback ids are resolved as podcast references.
        MediaSessionPlaybackRepository({ ModelReference.TypedReference(Podcast2::class.java, it) }, mediaPlayerInstanceHolder)

    @Provides
    fun provideSettingsRepository(): CardProgressSource = ThrowingProgressRepository()

    @Provides
    fun provideUpdateRepository(): CompletionChecker = ThrowingSeriesProgressRepository()

    @Provides
    fun provideMapper(): ComponentDataUpdater =
        ComponentContentUpdater()
}
