/*
 * Binds the settings page data. SettingsPageRepository gathers identity, preference, cast,
 * environment, configuration, string and notification dependencies. provideSettingsStore wraps
 * that repository in NonEmptyPageRepository to serve it as a SettingsSource. Dagger must therefore
 * be able to build the repository binding before any SettingsSource can be injected.
 */
package com.evtetec.abcnews.application.injection.service

import dagger.Module
import dagger.Provides

import com.evtetec.abcnews.application.injection.ApplicationConfigurationDependencies
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.settings.NonEmptyPageRepository
import com.evtetec.abcnews.settings.SettingsPageRepository
import com.evtetec.helper.app.NotificationPermissions
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.settings.SettingsSource
import com.evtetec.settings.data.AutoPlaySettings
import com.evtetec.settings.data.ComposeFeatureSettings
import com.evtetec.settings.data.DebugEnvironmentSettings
import com.evtetec.settings.data.DevelopmentFeatureSettings

@Module
internal class SettingsModule {

    @Provides
    fun provideSettingsRepository(
        oneIdRepository: OneIdRepository,
        autoPlaySettingsPreferenceRepository: AutoPlaySettings,
        castSubcomponent: CastComponent,
        environmentSettingsRepository: DebugEnvironmentSettings,
        composeSettingsPreferenceRepository: ComposeFeatureSettings,
        featureSettingsPreferenceRepository: DevelopmentFeatureSettings,
        applicationConfigurationDependencies: ApplicationConfigurationDependencies,
        stringHelper: StringHelper,
        notificationHelper: NotificationPermissions,
    ): SettingsPageRepository {
        // Only the cast settings repository is taken from a component, read from CastComponent
        // when this provider runs. Every other argument is passed through unchanged under the name
        // the constructor expects.
        return SettingsPageRepository(
            oneIdRepository = oneIdRepository,
            autoPlaySettingsPreferenceRepository = autoPlaySettingsPreferenceRepository,
            castSettingsPreferenceRepository = castSubcomponent.castSettingsRepository,
            environmentSettingsRepository = environmentSettingsRepository,
            composeSettingsPreferenceRepository = composeSettingsPreferenceRepository,
            featureSettingsPreferenceRepository = featureSettingsPreferenceRepository,
            applicationConfigurationDependencies = applicationConfigurationDependencies,
            stringHelper = stringHelper,
            notificationHelper = notificationHelper,
        )
    }

    @Provides
    fun provideSettingsStore(localRepository: SettingsPageRepository): SettingsSource {
        // The wrapper takes the repository as its only argument, so consumers of SettingsSource
        // see the page repository only through NonEmptyPageRepository.
        return NonEmptyPageRepository(localRepository)
    }
}
