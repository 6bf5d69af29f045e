package com.evtetec.abcnews.settings.injection

import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2
import com.evtetec.abcnews.application.injection.PreferencesSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.purchase.PurchaseActivityStub
import com.evtetec.abcnews.purchase.PurchaseProductsStub
import com.evtetec.model.core.Duration
import com.evtetec.mvi.viewmodel.NoOpTracker
import com.evtetec.navigation.unsupported.UnsupportedCallHandler
import com.evtetec.navigation.unsupported.UnsupportedStateHandler
import com.evtetec.persistence.core.repository.RetentionRepository
import com.evtetec.settings.injection.SettingsConfiguration
import com.evtetec.settings.injection.SettingsDependencies
import io.reactivex.Completable

class SettingsComponentFactory {

    /**
     * Every retention policy completes at once without doing anything, so this retention step
     * never fails and never waits.
     */
    class NoOpRetentionRepository() : RetentionRepository {
        override fun applyRetentionPolicy(retentionPolicy: Duration): Completable {
            return Completable.complete()
        }
    }

    /**
     * Each call builds a new SettingsDependencies. The NoOp, Unsupported and purchase objects are
     * new instances per call, while the rest are read from the subcomponents passed in.
     */
    fun createSettingsComponent(
        telemetrySubcomponent: AppSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        castSubcomponent: CastComponent,
        adSubcomponent: PreferencesSubcomponent,
        activityNavigatorSubcomponent: NavigationSubcomponent2,
        settingsConfiguration: SettingsConfiguration
    ): SettingsDependencies {
        // Tracking goes to NoOpTracker, so nothing the settings feature tracks is recorded.
        // siriIntentSettings is filled from searchIndexSettings, and configOverride takes the
        // caller's settingsConfiguration unchanged.
        return SettingsDependencies(
            courier = telemetrySubcomponent.courier,
            tracker = NoOpTracker(),
            sources = serviceSubcomponent.settingsSource,
            navigator = activityNavigatorSubcomponent.profileNavigator,
            authenticationRepository = serviceSubcomponent.oneIdRepository,
            entitlementRepository = serviceSubcomponent.entitlementRepository,
            deviceRegistrationRepository = UnsupportedStateHandler(),
            checkout = PurchaseActivityStub(),
            drmRepository = UnsupportedCallHandler(),
            favoritesRepository = PurchaseProductsStub(),
            movieNavigator = activityNavigatorSubcomponent.movieNavigator,
            shareNavigator = activityNavigatorSubcomponent.shareNavigator,
            tokenProvider = serviceSubcomponent.tokenProvider,
            preferenceStore = serviceSubcomponent.preferenceStore,
            debugEnvironmentSettings = serviceSubcomponent.debugEnvironmentSettings,
            siriIntentSettings = serviceSubcomponent.searchIndexSettings,
            retentionRepository = NoOpRetentionRepository(),
            configOverride = settingsConfiguration,
            castSettings = castSubcomponent.castSettings,
            adsTestSettings = adSubcomponent.adsTestSettings,
            composeFeatureSettings = serviceSubcomponent.composeFeatureSettings,
            expressiveComponentsSettings = serviceSubcomponent.expressiveComponentsSettings,
            developmentFeatureSettings = serviceSubcomponent.developmentFeatureSettings,
            castViewBinder = castSubcomponent.castViewBinder,
        )
    }
}
