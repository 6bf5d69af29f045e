/*
 * Creates one ProgressRepositoryImpl per component over ProgressApi, the search endpoint and the
 * event courier. It is exposed both as ProgressRepositoryView and as ProgressRepository.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.api.unison.ProgressApi
import com.evtetec.courier.EventChainNode
import com.evtetec.model.abcnews.podcast.Podcast2
import com.evtetec.model.core.ModelReference
import com.evtetec.net.RetrofitClient
import com.evtetec.progress.repository.ProgressRepository
import com.evtetec.progress.repository.ProgressRepositoryImpl
import com.evtetec.progress.repository.ProgressRepositoryView
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton

@Module
class ProgressModule {

    /**
     * The unqualified RetrofitClient here is the connectivity client from NetworkModule.
     */
    @Reusable
    @Provides
    fun provideProgressApi(retrofitClient: RetrofitClient): ProgressApi =
        retrofitClient.create(ProgressApi::class.java)

    /**
     * Alias binding, so ProgressRepository injections share the singleton view instance.
     */
    @Provides
    @Reusable
    fun provideProgressRepository(
        updateAwareProgressRepository: ProgressRepositoryView
    ): ProgressRepository = updateAwareProgressRepository

    @Singleton
    @Provides
    fun createUpdateAwareProgressRepository(
        progressApi: ProgressApi,
        configurationComponent: ConfigurationComponent,
        courier: EventChainNode
    ): ProgressRepositoryView {
        return ProgressRepositoryImpl(
            progressApi,
            configurationComponent.cuentoSearchEndpoint,
            { it.podcastKey() },
            courier
        )
    }

    /**
     * Turns each raw id string into a typed Podcast2 reference; for example, "p1" becomes
     * TypedReference(Podcast2::class.java, "p1").
     */
    private fun String.podcastKey(): ModelReference.TypedReference<Podcast2> =
        ModelReference.TypedReference(Podcast2::class.java, this)
}
