/*
 * Wires the bookmark repositories. Any request for BookmarkRepository gets the singleton
 * SyncingBookmarkRepository, which joins a singleton in-memory repository with a remote one backed
 * by PreferenceApi and the configuration endpoint. Each of the three is built with a
 * PreferenceReferenceMapper.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.abcnews.application.componentfeed.datamapping.PreferenceReferenceMapper
import com.evtetec.api.unison.PreferenceApi
import com.evtetec.bookmark.mapper.BookmarkMapper
import com.evtetec.bookmark.repository.BookmarkRepository
import com.evtetec.bookmark.repository.InMemoryBookmarkRepository
import com.evtetec.bookmark.repository.ObservableBookmarkRepository
import com.evtetec.bookmark.repository.RemoteBookmarkRepository
import com.evtetec.bookmark.repository.SyncingBookmarkRepository
import com.evtetec.net.RetrofitClient
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton

@Module
class BookmarkModule2 {
    /**
     * This is only an alias: the interface is bound to the singleton ObservableBookmarkRepository,
     * so every injection site sees the same syncing instance.
     */
    @Provides
    @Reusable
    fun provideBookmarkRepository(
        updateAwareBookmarkRepository: ObservableBookmarkRepository
    ): BookmarkRepository = updateAwareBookmarkRepository

    @Singleton
    @Provides
    fun provideInMemoryBookmarkRepository(
        bookmarkMapper: BookmarkMapper
    ): InMemoryBookmarkRepository = InMemoryBookmarkRepository(
        mapper = bookmarkMapper
    )

    /**
     * This binding is unscoped, so the in-memory, remote and syncing repositories each receive
     * their own PreferenceReferenceMapper instance.
     */
    @Provides
    fun provideBookmarkMapper(
    ): BookmarkMapper = PreferenceReferenceMapper()

    @Singleton
    @Provides
    fun provideUpdateAwareBookmarkRepository(
        inMemoryBookmarkRepository: InMemoryBookmarkRepository,
        remoteBookmarkRepository: RemoteBookmarkRepository,
        bookmarkMapper: BookmarkMapper
    ): ObservableBookmarkRepository {

        return SyncingBookmarkRepository(
            inMemoryBookmarkRepository = inMemoryBookmarkRepository,
            remoteBookmarkRepository = remoteBookmarkRepository,
            mapper = bookmarkMapper
        )
    }

    /**
     * The unqualified RetrofitClient resolves through NetworkModule to the connectivity client,
     * which is built on the feature client.
     */
    @Provides
    @Reusable
    fun providePreferenceApi(retrofitClient: RetrofitClient): PreferenceApi =
        retrofitClient.create(PreferenceApi::class.java)

    @Provides
    @Reusable
    fun provideRemoteBookmarkRepository(
        preferenceApi: PreferenceApi,
        configurationComponent: ConfigurationComponent,
        bookmarkMapper: BookmarkMapper
    ): RemoteBookmarkRepository {
        return RemoteBookmarkRepository(
            preferenceApi = preferenceApi,
            endpointConfigurationRepository = configurationComponent.cuentoConfigEndpoint,
            mapper = bookmarkMapper
        )
    }
}
