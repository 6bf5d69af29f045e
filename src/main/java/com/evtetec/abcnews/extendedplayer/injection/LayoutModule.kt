/*
 * Builds the dependencies of the entity layout fragment that shows the extended player's content
 * feed. The fragment's arguments, a fixed layout configuration, and repositories taken from the
 * service, personalization, telemetry and activity subcomponents all go into one
 * EntityLayoutDependencies. A feature flag chooses between compose view dependencies and
 * view-binding dependencies; both use the fragment's child fragment manager. The courier is the
 * app's telemetry courier, and personalization messages come from a resolver built on the string
 * helper.
 */
package com.evtetec.abcnews.extendedplayer.injection

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.CardsComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.abcnews.configuration.feature.firstTypedFeature
import com.evtetec.abcnews.configuration.feature.active
import com.evtetec.abcnews.extendedplayer.layout.ExtendedPlayerLayoutLoader
import com.evtetec.abcnews.personalization.PersonalizationMessageResolver
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.component.personalization.repository.ComponentDataUpdater
import com.evtetec.component.personalization.repository.FetchContentRepository
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies
import com.evtetec.cuento.entity.layout.LayoutArguments
import com.evtetec.cuento.entity.layout.LayoutFragment
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.toEntityLayoutArguments
import com.evtetec.cuento.entity.layout.view.AppBarScrollMode
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration
import com.evtetec.courier.EventChainNode
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.entitlement.dtci.DtciEntitlement
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.mvi.MviCycleOptions
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.navigation.ComponentFeedFragmentFactory
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.telx.ActivityBackStackMonitor
import dagger.Module
import dagger.Provides
import com.solrotix.model.toolbar.ShareApplicationData

@Module
class LayoutModule {

    @Provides
    fun createLayoutComponent(
        application: Application,
        activity: AppCompatActivity,
        fragment: LayoutFragment,
        serviceSubcomponent: ServiceSubcomponent,
        telemetrySubcomponent: AppSubcomponent,
        cardSubcomponent: CardsComponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkRouter,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        personalizationMessaging: ActionLabeler,
        applicationTheme: CuentoApplicationThemeConfiguration,
        theme: LayoutThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        courier: EventChainNode,
        backStackMonitor: ActivityBackStackMonitor
    ): EntityLayoutDependencies {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments, so this provider needs a fragment that has a Bundle set.
        val arguments: Bundle = fragment.requireArguments()

        val entityLayoutArguments: LayoutArguments =
            arguments.toEntityLayoutArguments()

        val mviCycleOptions: MviCycleOptions = MviCycleOptions(true)

        val configuration: EntityLayoutConfiguration = EntityLayoutConfiguration(
            showShare = true,
            collapsingToolbarState = AppBarScrollMode.HIDE,
            fitsSystemWindows = false
        )

        // The same viewModelProvider also serves as PlayerDependencies' breadCrumber in
        // ExtendedPlayerModule.
        val tracker: MviTracker = telemetrySubcomponent.viewModelProvider

        // The loader is passed below as the layout's repository.
        val loader: ExtendedPlayerLayoutLoader = serviceSubcomponent.extendedPlayerLayoutLoader()

        val fragmentFactory: ComponentFeedFragmentFactory = fragmentFactorySubcomponent.componentFeedFragmentFactory()

        val fetchContentRepository: FetchContentRepository = serviceSubcomponent.fetchContentRepository()

        val entitlementRepository: EntitlementProvider<DtciEntitlement> = serviceSubcomponent.entitlementProvider()

        val oneIdRepository: OneIdRepository = serviceSubcomponent.oneIdRepository()

        // These locals are passed under different parameter names below. For example,
        // settingsRepository becomes progressPersonalizationRepository, metadataRepository becomes
        // downloadPersonalizationRepository, and updateRepository becomes
        // seriesProgressPersonalizationRepository.
        val updateRepository: ComponentDataUpdater = personalizationSubcomponent.mapper

        val fetcherFactory: StateKey.StateBinder = personalizationSubcomponent.feedFactory

        val bookmarkRepository = personalizationSubcomponent.bookmarkRepository

        val followRepository = personalizationSubcomponent.followRepository

        val progressRepository = personalizationSubcomponent.settingsRepository

        val metadataRepository = personalizationSubcomponent.metadataRepository

        val navigationRepository = personalizationSubcomponent.navigationRepository

        val updateAppRepository = personalizationSubcomponent.updateRepository

        val playbackRepository = personalizationSubcomponent.playbackRepository

        val downloadSettingsPreferenceRepository = serviceSubcomponent.downloadSettingsStore()

        // Adapts ActionLabeler.label to a plain function type. A null label from the labeler
        // passes through unchanged.
        val personalizeAction: (ContentAction, Lifecycle2) -> String? = { action, lifecycle ->
            personalizationMessaging.label(
                action = action,
                lifecycle = lifecycle
            )
        }

        // The flag is read once, when this provider runs. The compose branch needs the themes,
        // while the view-binding branch instead needs the card catalog, the fragment's lifecycle
        // and its saved-state registry.
        val viewDependencies = if (serviceSubcomponent.featureConfiguration.getConfigurations("compose-extended-player").firstTypedFeature().active) {
            EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies(
                applicationTheme = applicationTheme,
                themeConfiguration = theme,
                customThemeConfiguration = customTheme,
                fragmentManager = fragment.childFragmentManager
            )
        } else {
            // The card repository is only fetched when the view-binding branch is taken.
            val componentCatalog = cardSubcomponent.getCardRepository()
            EntityLayoutViewDependencies.EntityLayoutViewBindingViewDependencies(
                parentComponentCatalog = componentCatalog,
                lifecycle = fragment.lifecycle,
                fragmentManager = fragment.childFragmentManager,
                savedStateRegistry = fragment.savedStateRegistry
            )
        }

        // The fragment, not the activity, is the view-model store owner here, so the layout's view
        // models live and die with this fragment.
        return EntityLayoutDependencies(
            application = application,
            activity = activity,
            viewModelStoreOwner = fragment,
            arguments = entityLayoutArguments,
            cycleOptions = mviCycleOptions,
            shareApplicationData = shareApplicationData,
            deepLinkFactory = deepLinkFactory,
            configuration = configuration,
            courier = courier,
            breadCrumber = tracker,
            repository = loader,
            homeFeedFragmentFactory = fragmentFactory,
            bookmarkPersonalizationRepository = bookmarkRepository,
            followPersonalizationRepository = followRepository,
            progressPersonalizationRepository = progressRepository,
            downloadPersonalizationRepository = metadataRepository,
            navigationPersonalizationRepository = navigationRepository,
            seriesProgressPersonalizationRepository = updateAppRepository,
            playbackPersonalizationRepository = playbackRepository,
            fetchContentRepository = fetchContentRepository,
            downloadSettingsPreferenceRepository = downloadSettingsPreferenceRepository,
            defaultPersonalizationFactory = fetcherFactory,
            updateComponentDataWithContent = updateRepository,
            entitlementRepository = entitlementRepository,
            identityRepository = oneIdRepository,
            personalizationMessageFunction = personalizeAction,
            backStackMonitor = backStackMonitor,
            viewDependencies = viewDependencies
        )
    }

    /**
     * The layout's parent courier: the app's telemetry courier (the section feeds share it).
     */
    @Provides
    fun provideCourier(telemetrySubcomponent: AppSubcomponent): EventChainNode = telemetrySubcomponent.courier

    /**
     * Unscoped, so each injection builds a new resolver around the injected string helper.
     */
    @Provides
    fun providePersonalizationMessaging(
        stringHelper: StringHelper
    ): ActionLabeler = PersonalizationMessageResolver(stringHelper)
}
