/*
 * Turns the debug environment setting into endpoint lookups. The setting's stream is mapped to
 * ConfigurationEnvironment values and given to a ConfigurationLoader. That loader backs a
 * DefaultEndpointService, which is bound as EndpointApi. DelegatingEndpointRepository then
 * combines the EndpointApi and the loader into AllEndpoints. None of these bindings is scoped, so
 * Dagger runs a provider each time its type is requested, and one AllEndpoints request builds two
 * loaders.
 */
package com.evtetec.abcnews.application.injection.service

import dagger.Module
import dagger.Provides

import android.content.res.AssetManager
import com.evtetec.abcnews.application.configuration.endpoint.AllEndpoints
import com.evtetec.abcnews.application.configuration.endpoint.DelegatingEndpointRepository
import com.evtetec.dtci.cuento.configuration.ConfigurationEnvironment
import com.evtetec.dtci.cuento.configuration.ConfigurationLoader
import com.evtetec.dtci.cuento.configuration.endpoint.DefaultEndpointService
import com.evtetec.dtci.cuento.configuration.endpoint.EndpointApi
import com.evtetec.settings.data.DebugEnvironmentSettings
import com.evtetec.settings.data.DisneyEnvironment
import com.squareup.moshi.Moshi
import io.reactivex.Scheduler

@Module
class EnvironmentConfigurationModule {

    /**
     * Each value that getEnvironment() emits is converted, so a later switch of environment
     * reaches the loader as a new ConfigurationEnvironment.
     */
    private fun mapEnvironmentFlow(settingsRepository: DebugEnvironmentSettings) =
        settingsRepository.getEnvironment().map(::toEnvironmentConfig)

    /**
     * The when has no else branch, so adding a DisneyEnvironment value stops this from compiling
     * until a mapping is written.
     */
    private fun toEnvironmentConfig(it: DisneyEnvironment): ConfigurationEnvironment {
        return when (it) {
            DisneyEnvironment.QA -> ConfigurationEnvironment.QA
            DisneyEnvironment.SB -> ConfigurationEnvironment.SB
            DisneyEnvironment.PROD -> ConfigurationEnvironment.PROD
        }
    }

    @Provides
    fun provideEndpointConfiguration(
        delegateEndpointConfigurationRepository: EndpointApi,
        configurationRepository: ConfigurationLoader
    ): AllEndpoints {
        return DelegatingEndpointRepository(delegateEndpointConfigurationRepository, configurationRepository)
    }

    /**
     * Despite its name, this returns a ConfigurationLoader, not a ConfigurationComponent.
     */
    @Provides
    fun provideConfigurationComponent(
        settingsRepository: DebugEnvironmentSettings,
        assetManager: AssetManager,
        moshi: Moshi,
        networkCallScheduler: Scheduler
    ): ConfigurationLoader {
        return ConfigurationLoader(
            mapEnvironmentFlow(settingsRepository),
            assetManager,
            moshi,
            networkCallScheduler
        )
    }

    @Provides
    fun provideCuentoEndpointConfig(configurationRepository: ConfigurationLoader): EndpointApi =
        DefaultEndpointService(configurationRepository)

}
