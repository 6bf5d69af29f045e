/*
 * Builds the objects a component feed fragment needs: a Compose view dependency set and the full
 * feed dependency set. The first is passed into the second as a parameter, so Dagger resolves the
 * Compose binding first. The list scroll state provider arrives wrapped in a Guava Optional and is
 * unwrapped with orNull. An absent value therefore reaches the view dependencies as a null scroll
 * state provider. The feed set reads the fragment's arguments and takes its repositories,
 * personalization sources and menu fragment factories from the injected subcomponents. This module
 * adds no component catalog entries.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.compose.ComposeComponents
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.component.personalization.repository.AdSlotAvailability
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies
import com.evtetec.componentfeed.ComponentFeedDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.ComponentFeedViewDependencies.ComposeViewDependencies
import com.evtetec.componentfeed.fromBundle
import com.evtetec.componentfeed.overflow.OverflowComponentFeedRepository
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.courier.EventChainNode
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.navigation.DeepLinkBuilder
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.solrotix.model.toolbar.ShareApplicationData
import com.google.common.base.Optional
import dagger.Module
import dagger.Provides

/**
 * No provider is scoped, so each request for ComposeViewDependencies or ComponentFeedDependencies
 * runs the method again and builds a new object. JvmSuppressWildcards keeps Kotlin from emitting
 * wildcard types in the generated signatures, so the Optional parameter's type argument is matched
 * against the binding as declared. In provideDependencies,
 * serviceSubcomponent.entitlementProvider() is called twice per provision. One call supplies the
 * entitlement repository and the other the OverflowComponentFeedRepository built with the content
 * URI factory. Whether both calls return one object depends on that subcomponent. The overflow
 * repository is a new instance on every call.
 */
@Module
@JvmSuppressWildcards
class WeatherFeedComponentFeedDependenciesModule {

    /**
     * Builds the Compose-side feed dependencies with the injected feed theme.
     * childFragmentManager throws if the fragment is not attached yet, so injection must happen
     * after attach. The banner lambda forwards to personalizationMessaging when called.
     */
    @Provides
    fun provideComponentFeedComposeViewDependencies(
        fragment: ComponentFeedFragment,
        serviceSubcomponent: ServiceSubcomponent,
        componentComposeSubcomponent: ComposeComponents,
        personalizationMessaging: ActionLabeler,
        applicationTheme: CuentoApplicationThemeConfiguration,
        listFactory: ListRenderer,
        themeConfiguration: ComponentFeedThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        listScrollStateProvider: Optional<DefaultLazyContainerScrollStateProvider>
    ): ComposeViewDependencies = ComposeViewDependencies(
        applicationTheme,
        customTheme,
        themeConfiguration,
        listFactory,
        componentActionSink = componentComposeSubcomponent.componentActionHandler,
        componentToComposeRender = componentComposeSubcomponent.componentHelper,
        listScrollStateProvider = listScrollStateProvider.orNull(),
        personalizationMessageFunction = { action, lifecycle -> personalizationMessaging.label(action, lifecycle) },
        lifecycle = fragment.lifecycle,
        fragmentManager = fragment.childFragmentManager,
        customComponentActionHandler = serviceSubcomponent.viewActionHandler
    )

    /**
     * Assembles the full feed dependency set for this fragment. requireArguments throws if the
     * fragment has no arguments, so they must be set before injection. The page size is fixed
     * at 50 rather than read from the arguments, and the feed has no preset items.
     */
    @Provides
    fun provideDependencies(
        application: Application,
        activity: AppCompatActivity,
        fragment: ComponentFeedFragment,
        telemetrySubcomponent: AppSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        userSessionSubcomponent: ComponentFeedSubcomponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkRouter,
        contentUriFactory: DeepLinkBuilder,
        componentFeedConfiguration: ComponentFeedConfiguration,
        componentConfigurationContext: ComponentConfigurationContextDependencies,
        adSlotFilterPredicate: AdSlotAvailability,
        courier: EventChainNode,
        composeViewDependencies: ComposeViewDependencies
    ) = ComponentFeedDependencies(
        application = application,
        activity = activity,
        viewModelStoreOwner = fragment,
        arguments = fragment.requireArguments().fromBundle(),
        componentFeedRepository = serviceSubcomponent.componentDataRepository(),
        paginationRequestItemCount = 50,
        componentConfigurationContext = componentConfigurationContext,
        fetchContentRepository = serviceSubcomponent.fetchContentRepository(),
        viewDependencies = composeViewDependencies,
        parentCourier = courier,
        breadCrumber = telemetrySubcomponent.viewModelProvider,
        shareApplicationData = shareApplicationData,
        entitlementRepository = serviceSubcomponent.entitlementProvider(),
        authorizationChanges = userSessionSubcomponent.trigger(),
        componentFeedConfiguration = componentFeedConfiguration,
        deepLinkFactory = deepLinkFactory,
        fetchPersonalizationPredicate = personalizationSubcomponent.followPersonalization,
        defaultPersonalizationFactory = personalizationSubcomponent.feedFactory,
        bookmarkPersonalizationRepository = personalizationSubcomponent.bookmarkRepository,
        followPersonalizationRepository = personalizationSubcomponent.followRepository,
        progressPersonalizationRepository = personalizationSubcomponent.settingsRepository,
        navigationPersonalizationRepository = personalizationSubcomponent.navigationRepository,
        playbackPersonalizationRepository = personalizationSubcomponent.playbackRepository,
        filterMenuFragmentFactory = fragmentFactorySubcomponent.filterMenuFragmentFactory(),
        sortMenuFragmentFactory = fragmentFactorySubcomponent.sortMenuFragmentFactory(),
        viewMenuFragmentFactory = fragmentFactorySubcomponent.viewMenuFragmentFactory(),
        overflowComponentDetailList = OverflowComponentFeedRepository(contentUriFactory, serviceSubcomponent.entitlementProvider()),
        adSlotFilterPredicate = adSlotFilterPredicate,
        downloadSettingsPreferenceRepository = serviceSubcomponent.downloadSettingsStore()
    )
}
