/*
 * Builds the two dependency bundles that the component feed fragment needs.
 * createComposeViewDependencies gathers theming, list rendering, the action sink and scroll state,
 * along with the fragment's lifecycle and child fragment manager. Dagger then passes that
 * ComposeViewDependencies into createComponentFeed. That method combines it with repositories from
 * the service, personalization, activity, preferences and feed subcomponents, plus the fragment's
 * navigation arguments. Neither method has a scope annotation, so each request for either type
 * runs the method again and builds new wrapper objects.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent
import com.evtetec.abcnews.application.injection.PreferencesSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.component.personalization.PersonalizationMessaging
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies
import com.evtetec.componentfeed.ComponentFeedArgs
import com.evtetec.componentfeed.ComponentFeedDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.ComposeViewDependencies
import com.evtetec.componentfeed.overflow.OverflowComponentFeedRepository
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.abcnews.helper.AbcNewsListFactoryProvider
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.navigation.DeepLinkBuilder
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.prism.cards.compose.ComponentActionSink
import com.evtetec.prism.cards.compose.helper.CardFactory
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender
import com.evtetec.prism.cards.compose.ui.lists.LazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer
import com.solrotix.model.toolbar.ShareApplicationData
import dagger.Module
import dagger.Provides

@Module
class ComponentFeedInjectionModule {

    /**
     * Binds the CardFactory interface to AbcNewsListFactoryProvider. Because the method is
     * unscoped, each injection point gets a new instance.
     */
    @Provides
    fun createComposeHelper(): CardFactory = AbcNewsListFactoryProvider()

    /**
     * Maps the injected rendering collaborators onto the named parameters of
     * ComposeViewDependencies. componentToComposeRender fills the shelfCustomizationFactory slot.
     * The action handler comes from the service subcomponent, separately from the injected
     * componentActionSink.
     */
    @Provides
    fun createComposeViewDependencies(
        fragment: ComponentFeedFragment,
        serviceSubcomponent: ServiceSubcomponent,
        personalizationMessaging: PersonalizationMessaging,
        applicationTheme: CuentoApplicationThemeConfiguration,
        listFactory: ListRenderer,
        componentToComposeRender: ComponentToComposeRender,
        componentActionSink: ComponentActionSink,
        themeConfiguration: ComponentFeedThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        listScrollStateProvider: LazyContainerScrollStateProvider
    ): ComposeViewDependencies {

        // The personalization callback is a lambda that forwards the action and lifecycle to
        // PersonalizationMessaging.label, so label runs only when the view invokes it. The
        // lifecycle and child fragment manager are read from the fragment at provision time.
        // Android requires the fragment to be attached to its host before its child fragment
        // manager can be read.
        return ComposeViewDependencies(
            applicationTheme = applicationTheme,
            customTheme = customTheme,
            componentFeedThemeConfig = themeConfiguration,
            listFactory = listFactory,
            componentActionSink = componentActionSink,
            shelfCustomizationFactory = componentToComposeRender,
            listScrollStateProvider = listScrollStateProvider,
            showPersonalizationMessaging = { action, lifecycle ->
                personalizationMessaging.label(action, lifecycle)
            },
            lifecycle = fragment.lifecycle,
            fragmentManager = fragment.childFragmentManager,
            componentActionHandler = serviceSubcomponent.componentActionHandler()
        )
    }

    /**
     * Assembles the complete feed dependency set. Most fields are accessor calls on subcomponents,
     * so every provision queries those subcomponents again instead of reusing earlier results.
     */
    @Provides
    fun createComponentFeed(
        application: Application,
        activity: AppCompatActivity,
        fragment: ComponentFeedFragment,
        telemetrySubcomponent: AppSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        adSubcomponent: PreferencesSubcomponent,
        userSessionSubcomponent: ComponentFeedSubcomponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkRouter,
        contentUriFactory: DeepLinkBuilder,
        componentFeedConfiguration: ComponentFeedConfiguration,
        defaultPersonalizationFactory: StateKey.StateBinder,
        componentConfigurationContext: ComponentConfigurationContextDependencies,
        courier: EventChainNode,
        composeViewDependencies: ComposeViewDependencies
    ): ComponentFeedDependencies {
        // requireArguments throws IllegalStateException when the fragment was created without a
        // Bundle. The parsed args are then stored in ComponentFeedDependencies as arguments.
        val args = ComponentFeedArgs.fromBundle(fragment.requireArguments())

        // defaultPageSize is fixed at 50 here. The overflow repository is built inline rather than
        // injected, so each provision gets its own instance. That instance pairs the deep link
        // builder with the service entitlement provider.
        return ComponentFeedDependencies(
            application = application,
            activity = activity,
            fragment = fragment,
            arguments = args,
            componentDataRepository = serviceSubcomponent.componentDataRepository(),
            defaultPageSize = 50,
            componentConfigurationContextDependencies = componentConfigurationContext,
            contentRepository = serviceSubcomponent.contentRepository(),
            composeViewDependencies = composeViewDependencies,
            courier = courier,
            viewModelProvider = telemetrySubcomponent.getViewModelProvider(),
            componentEnvironmentDependencies = shareApplicationData,
            entitlementProvider = serviceSubcomponent.entitlementProvider(),
            featureActiveHandler = userSessionSubcomponent.featureActiveHandler(),
            showPersonalizationMessaging = { value -> },
            componentFeedConfiguration = componentFeedConfiguration,
            deepLinkRouter = deepLinkFactory,
            personalizationMetadataRepository = personalizationSubcomponent.metadataRepository,
            defaultPersonalizationStateFactory = defaultPersonalizationFactory,
            personalizedContentService = personalizationSubcomponent.bookmarkRepository,
            followedContentStateService = personalizationSubcomponent.followRepository,
            cardProgressSource = personalizationSubcomponent.settingsRepository,
            contentUpdateService = personalizationSubcomponent.updateRepository,
            downloadPersonalState = personalizationSubcomponent.downloadRepository,
            navigationPersonalState = personalizationSubcomponent.navigationRepository,
            playbackState = personalizationSubcomponent.playbackRepository,
            filterMenuFragmentFactory = fragmentFactorySubcomponent.filterMenuFragmentFactory(),
            sortMenuFragmentFactory = fragmentFactorySubcomponent.sortMenuFragmentFactory(),
            viewMenuFragmentFactory = fragmentFactorySubcomponent.viewMenuFragmentFactory(),
            overflowComponentFeedRepository = OverflowComponentFeedRepository(
                contentUriFactory = contentUriFactory,
                entitlementProvider = serviceSubcomponent.entitlementProvider()
            ),
            adSlotAvailability = adSubcomponent.adSlotAvailability(),
            downloadSettingsStore = serviceSubcomponent.downloadSettingsStore()
        )
    }
}
