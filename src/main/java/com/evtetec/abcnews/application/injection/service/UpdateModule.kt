package com.evtetec.abcnews.application.injection.service

import com.evtetec.abcnews.application.injection.ApplicationDependencies
import com.evtetec.abcnews.update.repository.AppUpdateRepository
import com.evtetec.libupdate.api.UpdateVersionApi
import com.evtetec.libupdate.repository.UpdateRepository
import com.evtetec.net.RetrofitClient

/**
 * Wires the update repository and its Retrofit API.
 */
class UpdateModule {

    fun provideUpdateRepository(
        updateVersionApi: UpdateVersionApi,
        configurationComponent: ConfigurationComponent,
        applicationConfigurationDependencies: ApplicationDependencies
    ): UpdateRepository {
        // The update repository gets the VersionCheckEndpoint that getEpisodeEndpoint() returns,
        // plus the app's versionId.
        return AppUpdateRepository(
            updateVersionApi,
            configurationComponent.getEpisodeEndpoint(),
            applicationConfigurationDependencies.versionId
        )
    }

    /**
     * Retrofit builds the implementation from the interface's annotations.
     */
    fun provideUpdateVersionApi(retrofitClient: RetrofitClient): UpdateVersionApi =
        retrofitClient.create(UpdateVersionApi::class.java)
}
