/*
 * Builds the follow data layer. Retrofit creates the follow and recommendation APIs. These,
 * together with the gateway endpoint, form a RemoteFollowRepository. That repository is combined
 * with an in-memory one and a mapper into a single @Singleton CompositeFollowRepository. The same
 * instance is then bound as RecommendationRepository, FollowRepository and FollowChanges, so any
 * code injecting any of the three sees the same state.
 */
package com.evtetec.abcnews.application.injection.service

import dagger.Module
import dagger.Provides

import com.evtetec.abcnews.application.componentfeed.datamapping.FollowToReferenceMapper
import com.evtetec.abcnews.repository.FollowRecommendedRepository
import com.evtetec.api.unison.FollowApi
import com.evtetec.api.unison.FollowRecommendedComponentsApi
import com.evtetec.following.repository.CompositeFollowRepository
import com.evtetec.following.repository.FollowChanges
import com.evtetec.following.repository.FollowRepository
import com.evtetec.following.repository.FollowToContentReferenceMapper
import com.evtetec.following.repository.InMemoryFollowRepository
import com.evtetec.following.repository.RecommendationRepository
import com.evtetec.following.repository.RemoteFollowRepository
import com.evtetec.net.RetrofitClient
import javax.inject.Singleton

@Module
class FollowingModule {

    /**
     * This is unscoped, so each injection calls RetrofitClient.create again.
     */
    @Provides
    fun provideFollowApi(retrofitClient: RetrofitClient): FollowApi =
        retrofitClient.create(FollowApi::class.java)

    @Provides
    fun provideRecommendedComponentsApi(retrofitClient: RetrofitClient): FollowRecommendedComponentsApi =
        retrofitClient.create(FollowRecommendedComponentsApi::class.java)

    /**
     * Binds the app's FollowToReferenceMapper as the mapper the composite repository uses.
     */
    @Provides
    fun provideFollowToContentMapper(): FollowToContentReferenceMapper =
        FollowToReferenceMapper()

    /**
     * This is an alias. It returns the singleton composite itself, not a copy, so recommendations
     * come from the same repository as follows.
     */
    @Provides
    fun provideFollowingRepository(
        syncingFollowingRepository: CompositeFollowRepository
    ): RecommendationRepository = syncingFollowingRepository

    @Provides
    fun provideFollowingSyncRepository(
        syncingFollowingRepository: CompositeFollowRepository
    ): FollowRepository = syncingFollowingRepository

    /**
     * This is unscoped, but because the composite is a singleton, the composite holds one
     * in-memory instance. Any other injection of InMemoryFollowRepository gets a separate one.
     */
    @Provides
    fun provideInMemoryFollowingRepository(): InMemoryFollowRepository = InMemoryFollowRepository()

    /**
     * Reads cuentoGatewayEndpoint twice: once for the remote repository and once for the
     * FollowRecommendedRepository that wraps the recommended-components API.
     */
    @Provides
    fun provideRemoteFollowingRepository(
        followApi: FollowApi,
        configurationComponent: ConfigurationComponent,
        followRecommendedComponentsApi: FollowRecommendedComponentsApi
    ): RemoteFollowRepository = RemoteFollowRepository(
        followApi,
        configurationComponent.cuentoGatewayEndpoint,
        FollowRecommendedRepository(
            followRecommendedComponentsApi,
            configurationComponent.cuentoGatewayEndpoint
        ))

    /**
     * Combines the in-memory and remote repositories. The mapper converts follows into content
     * references. One per service component, so every caller, and the sync on identity change,
     * shares its follows and its updates.
     */
    @Provides
    @Singleton
    fun provideSyncingFollowingRepository(
        inMemoryFollowingRepository: InMemoryFollowRepository,
        remoteFollowingRepository: RemoteFollowRepository,
        followToContentReferenceMapper: FollowToContentReferenceMapper
    ): CompositeFollowRepository = CompositeFollowRepository(
        inMemoryFollowingRepository,
        remoteFollowingRepository,
        followToContentReferenceMapper
    )

    /**
     * Follow-change listeners receive the same singleton, so they observe the updates made through
     * FollowRepository.
     */
    @Provides
    fun provideFollowingStatusRepository(
        syncingFollowRepository: CompositeFollowRepository
    ): FollowChanges = syncingFollowRepository
}
