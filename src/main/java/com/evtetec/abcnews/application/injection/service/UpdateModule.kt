/*
 * Builds the app update check. Retrofit creates the UpdateVersionApi, and AppUpdateRepository
 * combines it with episodeEndpoint from ConfigurationComponent and with versionId from
 * ApplicationConfigurationDependencies. The result is exposed as UpdateRepository.
 */
package com.evtetec.abcnews.application.injection.service

import dagger.Module
import dagger.Provides

import com.evtetec.abcnews.application.injection.ApplicationConfigurationDependencies
import com.evtetec.abcnews.update.repository.AppUpdateRepository
import com.evtetec.libupdate.api.UpdateVersionApi
import com.evtetec.libupdate.repository.UpdateRepository
import com.evtetec.net.RetrofitClient

@Module
class UpdateModule {

    @Provides
    fun provideUpdateRepository(
        updateVersionApi: UpdateVersionApi,
        configurationComponent: ConfigurationComponent,
        applicationConfigurationDependencies: ApplicationConfigurationDependencies
    ): UpdateRepository {
        return AppUpdateRepository(
            updateVersionApi,
            configurationComponent.episodeEndpoint,
            applicationConfigurationDependencies.versionId
        )
    }

    /**
     * This is unscoped, so Dagger calls create for each injection of UpdateVersionApi.
     */
    @Provides
    fun provideUpdateVersionApi(retrofitClient: RetrofitClient): UpdateVersionApi =
        retrofitClient.create(UpdateVersionApi::class.java)
}
