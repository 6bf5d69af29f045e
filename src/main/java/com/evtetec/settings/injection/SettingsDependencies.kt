package com.evtetec.settings.injection

import com.evtetec.cuento.brazecontentcard.ContentCardSource
import com.evtetec.cuento.brazecontentcard.EmptyContentCardSource
import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.core.cast.CastViewBinder
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.entitlement.dtci.DtciEntitlement
import com.evtetec.helper.app.PreferenceStore
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.identity.token.TokenProvider
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.navigation.MovieNavigator
import com.evtetec.navigation.ProfileNavigator
import com.evtetec.navigation.ReminderNavigator
import com.evtetec.navigation.ShareNavigator
import com.evtetec.navigation.ShowNavigator
import com.evtetec.navigation.SportNavigator
import com.evtetec.navigation.unsupported.UnsupportedActionHandler
import com.evtetec.persistence.core.repository.RetentionRepository
import com.evtetec.purchase.PurchaseController
import com.evtetec.purchase.PurchaseObserver
import com.evtetec.settings.SettingsSource
import com.evtetec.settings.data.AdsTestSettings
import com.evtetec.settings.data.CastSettings
import com.evtetec.settings.data.ComposeFeatureSettings
import com.evtetec.settings.data.DebugEnvironmentSettings
import com.evtetec.settings.data.DevelopmentFeatureSettings
import com.evtetec.settings.data.ExpressiveComponentsSettings
import com.evtetec.settings.data.SearchIndexSettings
import dagger.Module
import dagger.Provides

/**
 * Exposes brand-level dependencies required by the Settings feature. The settings subcomponents
 * take it through their builders and provide the courier, tracker, settings source and token
 * provider from it.
 */
@Module
class SettingsDependencies(
    @get:Provides val courier: EventChainNode,
    @get:Provides val breadCrumber: MviTracker,
    @get:Provides val service: SettingsSource,
    val externalWebViewNavigator: ProfileNavigator,
    val oneIdRepository: OneIdRepository,
    val entitlementRepository: EntitlementProvider<DtciEntitlement>,
    val paywallNavigator: SportNavigator,
    val inboxNavigator: ShowNavigator = UnsupportedActionHandler(),
    val purchaseProvider: PurchaseController<Any>,
    val manageSubscriptionNavigator: ReminderNavigator,
    val purchaseActivator: PurchaseObserver<*>,
    val identityNavigator: MovieNavigator,
    val softwareLicenseNavigator: ShareNavigator,
    @get:Provides val tokenRepository: TokenProvider,
    val preferenceRepository: PreferenceStore,
    val environmentSettingsRepository: DebugEnvironmentSettings,
    val debugSettingsRepository: SearchIndexSettings,
    val staleDataPurgeRepository: RetentionRepository,
    val settingsConfiguration: SettingsConfiguration,

    val brazeContentCardRepository: ContentCardSource = EmptyContentCardSource(),
    val castSettingsPreferenceRepository: CastSettings? = null,
    val adsSettingsPreferenceRepository: AdsTestSettings? = null,
    val composeSettingsPreferenceRepository: ComposeFeatureSettings? = null,
    val expressiveComponentsSettingsPreferenceRepository: ExpressiveComponentsSettings? = null,
    val featureSettingsPreferenceRepository: DevelopmentFeatureSettings? = null,
    val castViewInflater: CastViewBinder? = null
)
