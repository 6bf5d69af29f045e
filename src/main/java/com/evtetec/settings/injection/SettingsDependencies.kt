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
 * take it through their builders and provide from it everything but the purchase objects, the
 * configuration and the cast view inflater, which are read from it directly.
 */
@Module
class SettingsDependencies(
    @get:Provides val courier: EventChainNode,
    @get:Provides val breadCrumber: MviTracker,
    @get:Provides val service: SettingsSource,
    @get:Provides val externalWebViewNavigator: ProfileNavigator,
    @get:Provides val oneIdRepository: OneIdRepository,
    @get:Provides val entitlementRepository: EntitlementProvider<DtciEntitlement>,
    @get:Provides val paywallNavigator: SportNavigator,
    @get:Provides val inboxNavigator: ShowNavigator = UnsupportedActionHandler(),
    val purchaseProvider: PurchaseController<Any>,
    @get:Provides val manageSubscriptionNavigator: ReminderNavigator,
    val purchaseActivator: PurchaseObserver<*>,
    @get:Provides val identityNavigator: MovieNavigator,
    @get:Provides val softwareLicenseNavigator: ShareNavigator,
    @get:Provides val tokenRepository: TokenProvider,
    @get:Provides val preferenceRepository: PreferenceStore,
    @get:Provides val environmentSettingsRepository: DebugEnvironmentSettings,
    @get:Provides val debugSettingsRepository: SearchIndexSettings,
    @get:Provides val staleDataPurgeRepository: RetentionRepository,
    val settingsConfiguration: SettingsConfiguration,

    @get:Provides val brazeContentCardRepository: ContentCardSource = EmptyContentCardSource(),
    @get:Provides val castSettingsPreferenceRepository: CastSettings? = null,
    @get:Provides val adsSettingsPreferenceRepository: AdsTestSettings? = null,
    @get:Provides val composeSettingsPreferenceRepository: ComposeFeatureSettings? = null,
    @get:Provides val expressiveComponentsSettingsPreferenceRepository: ExpressiveComponentsSettings? = null,
    @get:Provides val featureSettingsPreferenceRepository: DevelopmentFeatureSettings? = null,
    val castViewInflater: CastViewBinder? = null
)
