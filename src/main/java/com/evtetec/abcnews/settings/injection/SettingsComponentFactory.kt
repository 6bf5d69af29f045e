/*
 * Dagger module that assembles the settings feature's dependencies. It copies repositories,
 * navigators and sources out of the app's subcomponents and fills the remaining slots with no-op,
 * stub or unsupported implementations. It also holds the retention repository used for stale-data
 * purging, which finishes at once without doing anything.
 */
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
import dagger.Module
import dagger.Provides
import io.reactivex.Completable

@Module
class SettingsComponentFactory {

    /**
     * The retention duration it receives is ignored, and the returned Completable completes
     * immediately on subscription.
     */
    class NoOpRetentionRepository() : RetentionRepository {
        override fun applyRetentionPolicy(retentionPolicy: Duration): Completable {
            return Completable.complete()
        }
    }

    /**
     * settingsConfiguration is the type that SettingsAdapterFactory provides. The other five
     * arguments are subcomponents that this method only reads from.
     */
    @Provides
    fun createSettingsComponent(
        telemetrySubcomponent: AppSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        castSubcomponent: CastComponent,
        adSubcomponent: PreferencesSubcomponent,
        activityNavigatorSubcomponent: NavigationSubcomponent2,
        settingsConfiguration: SettingsConfiguration
    ): SettingsDependencies {
        // Each call creates fresh NoOpTracker, stub, unsupported-handler and
        // NoOpRetentionRepository instances, and calls the three navigator getters and
        // adsTestSettings again. Paywall and subscription-management navigation use the
        // unsupported handlers, and purchasing uses the two purchase stubs. The settings source,
        // identity, entitlement, token, preference and feature repositories all come from the
        // service subcomponent.
        return SettingsDependencies(
            courier = telemetrySubcomponent.courier,
            breadCrumber = NoOpTracker(),
            service = serviceSubcomponent.settingsSource,
            externalWebViewNavigator = activityNavigatorSubcomponent.profileNavigator(),
            oneIdRepository = serviceSubcomponent.oneIdRepository,
            entitlementRepository = serviceSubcomponent.entitlementRepository,
            paywallNavigator = UnsupportedStateHandler(),
            purchaseProvider = PurchaseActivityStub(),
            manageSubscriptionNavigator = UnsupportedCallHandler(),
            purchaseActivator = PurchaseProductsStub(),
            identityNavigator = activityNavigatorSubcomponent.movieNavigator(),
            softwareLicenseNavigator = activityNavigatorSubcomponent.shareNavigator(),
            tokenRepository = serviceSubcomponent.tokenProvider,
            preferenceRepository = serviceSubcomponent.preferenceStore,
            environmentSettingsRepository = serviceSubcomponent.debugEnvironmentSettings,
            debugSettingsRepository = serviceSubcomponent.searchIndexSettings,
            staleDataPurgeRepository = NoOpRetentionRepository(),
            settingsConfiguration = settingsConfiguration,
            castSettingsPreferenceRepository = castSubcomponent.castSettingsRepository,
            adsSettingsPreferenceRepository = adSubcomponent.adsTestSettings(),
            composeSettingsPreferenceRepository = serviceSubcomponent.composeFeatureSettings,
            expressiveComponentsSettingsPreferenceRepository = serviceSubcomponent.expressiveComponentsSettings,
            featureSettingsPreferenceRepository = serviceSubcomponent.developmentFeatureSettings,
            castViewInflater = castSubcomponent.castTelemetry,
        )
    }
}
