package com.evtetec.abcnews.application.componentfeed.injection

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.appboy.Appboy
import com.evtetec.abcnews.application.injection.AdSubcomponent
import com.evtetec.abcnews.application.injection.FragmentFactorySubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.TelemetrySubcomponent
import com.evtetec.abcnews.application.injection.UserSessionSubcomponent
import com.evtetec.abcnews.braze.BrazeActionProcessor
import com.evtetec.abcnews.component.personalization.repository.PersonalizationSubcomponent
import com.evtetec.abcnews.performance.BrazeErrorState
import com.evtetec.abcnews.performance.BrazeFeedLaunched
import com.evtetec.component.personalization.PersonalizationMessaging
import com.evtetec.componentfeed.ComponentConfigurationContext
import com.evtetec.componentfeed.ComponentFeedDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.ComponentFeedViewDependencies
import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler as ComponentActionProcessor
import com.evtetec.componentfeed.overflow.DefaultOverflowComponentDetailList
import com.evtetec.componentfeed.toComponentFeedArguments
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.componentfeed.view.LifecycleRefreshTrigger
import com.evtetec.componentfeed.view.compose.ComponentFeedErrorState
import com.evtetec.componentfeed.viewmodel.repository.ComponentFeedRepository
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdatesRepository
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.abcnews.helper.AbcNewsComponentHelper
import com.evtetec.cuento.compose.components.CuentoErrorComposeView
import com.evtetec.cuento.compose.theme.ApplicationTheme
import com.evtetec.cuento.compose.theme.CustomTheme
import com.evtetec.cuento.compose.theme.PrismColorPalette
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.model.prism.GroupStyle
import com.evtetec.navigation.ContentUriFactory
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.personalization.PersonalizationFactory
import com.evtetec.prism.cards.compose.ComponentActionHandler
import com.evtetec.prism.cards.compose.helper.ComponentComposeHelper
import com.evtetec.prism.cards.compose.helper.ComponentHelper
import com.evtetec.prism.cards.compose.ui.error.ComponentErrorRetry
import com.evtetec.prism.cards.compose.ui.lists.ComponentListFactory
import com.evtetec.prism.cards.compose.ui.lists.ComponentListScope
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.solrotix.model.toolbar.ShareApplicationData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Builds the home feed's component feed dependencies and its Compose view dependencies from the
 * app's subcomponents.
 */
class HomeFeedComponentFeedDependenciesModule {

    /**
     * Each call returns a new AbcNewsComponentHelper.
     */
    fun provideComponentHelper(): ComponentHelper = AbcNewsComponentHelper()

    fun provideDependencies(
        application: Application,
        activity: AppCompatActivity,
        fragment: ComponentFeedFragment,
        telemetrySubcomponent: TelemetrySubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        fragmentFactorySubcomponent: FragmentFactorySubcomponent,
        personalizationSubcomponent: PersonalizationSubcomponent,
        adSubcomponent: AdSubcomponent,
        userSessionSubcomponent: UserSessionSubcomponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkFactory,
        componentFeedRepository: ComponentFeedRepository,
        contentUriFactory: ContentUriFactory,
        componentFeedConfiguration: ComponentFeedConfiguration,
        defaultPersonalizationFactory: PersonalizationFactory.DefaultPersonalizationFactory,
        componentConfigurationContext: ComponentConfigurationContext,
        courier: EventChainNode,
        lifeCycleRefreshTrigger: LifecycleRefreshTrigger,
        composeView: ComponentFeedViewDependencies.ComponentFeedComposeViewDependencies,
        homeTabRelay: io.reactivex.subjects.PublishSubject<String>,
        componentUpdatesRepository: ComponentUpdatesRepository,
        componentActionHandlers: List<@JvmSuppressWildcards ComponentActionProcessor<*>>
    ): ComponentFeedDependencies {
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle, so the fragment must carry its feed arguments before this runs.
        val componentFeedArguments =
            fragment.requireArguments().toComponentFeedArguments()
        val componentsCachePath = telemetrySubcomponent.componentsCachePath()
        // Most collaborators are pulled from subcomponents here rather than injected one by one.
        // onRefresh records a tracker event on every refresh.
        return ComponentFeedDependencies(
            application = application,
            activity = activity,
            fragment = fragment,
            homeTabRelay = homeTabRelay,
            arguments = componentFeedArguments,
            repository = componentFeedRepository,
            preLoadOffset = 50,
            configurationContext = componentConfigurationContext,
            updatesRepository = componentUpdatesRepository,
            entitlementRepository = serviceSubcomponent.entitlementRepository(),
            personalizationRepository = serviceSubcomponent.personalizationRepository(),
            overflowProcessor = DefaultOverflowComponentDetailList(
                contentUriFactory,
                serviceSubcomponent.entitlementRepository()
            ),
            followRepository = personalizationSubcomponent.followRepository(),
            personalizationMessaging = personalizationSubcomponent.personalizationMessaging(),
            componentActionHandlers = componentActionHandlers,
            lifecycleRefreshTrigger = lifeCycleRefreshTrigger,
            courier = courier,
            viewDependencies = composeView,
            personalizationFactory = defaultPersonalizationFactory,
            shareApplicationData = shareApplicationData,
            componentsCachePath = componentsCachePath,
            onRefresh = { telemetrySubcomponent.tracker().track() },
            componentFeedConfiguration = componentFeedConfiguration,
            eligibilityDeepLinkFactory = deepLinkFactory,
            liveDataThemeDependency = personalizationSubcomponent.liveDataThemeDependency(),
            pollingMessaging = personalizationSubcomponent.pollingMessaging(),
            cloudMessaging = personalizationSubcomponent.cloudMessaging(),
            myStuffSync = personalizationSubcomponent.myStuffSync(),
            bookmarkRepository = personalizationSubcomponent.bookmarkRepository(),
            progressRepository = personalizationSubcomponent.progressRepository(),
            playbackDataContract = personalizationSubcomponent.playbackDataContract(),
            alertRepository = personalizationSubcomponent.alertRepository(),
            configurationProvider = serviceSubcomponent.configurationProvider(),
            trackingParameters = fragmentFactorySubcomponent.trackingParameters(),
            actionHandler = fragmentFactorySubcomponent.actionHandler(),
            resultLauncherProvider = fragmentFactorySubcomponent.resultLauncherProvider(),
            adBlockConfiguration = adSubcomponent.adBlockConfiguration(),
            myStuffDependencies = userSessionSubcomponent.myStuffDependencies()
        )
    }

    /**
     * Hands the service subcomponent's repository straight through, so the feed shares it.
     */
    fun provideComponentUpdatesRepository(
        serviceSubcomponent: ServiceSubcomponent
    ): ComponentUpdatesRepository =
        serviceSubcomponent.componentUpdatesRepository()

    /**
     * Only the colour palettes of the image and text theme configurations are replaced with the
     * Prism palette. Every other field of the injected theme configuration is kept by the copies.
     */
    fun provideComponentFeedComposeViewDependencies(
        fragment: ComponentFeedFragment,
        serviceSubcomponent: ServiceSubcomponent,
        personalizationMessaging: PersonalizationMessaging,
        applicationTheme: ApplicationTheme,
        listFactory: ComponentListFactory,
        componentToComposeRender: ComponentComposeHelper,
        componentActionSink: ComponentActionHandler,
        themeConfiguration: ComponentFeedThemeConfiguration,
        customTheme: CustomTheme,
        listScrollStateProvider: DefaultLazyContainerScrollStateProvider,
        prismColorPalette: PrismColorPalette,
        courier: EventChainNode
    ): ComponentFeedViewDependencies.ComponentFeedComposeViewDependencies =
        ComponentFeedViewDependencies.ComponentFeedComposeViewDependencies(
            theme = applicationTheme,
            customTheme = customTheme,
            componentFeedThemeConfiguration = themeConfiguration.copy(
                imageThemeConfiguration = themeConfiguration.imageThemeConfiguration.copy(
                    colorPalette = prismColorPalette.imageColors
                ),
                textThemeConfiguration = themeConfiguration.textThemeConfiguration.copy(
                    colorPalette = prismColorPalette.textColors
                )
            ),
            componentListFactory = object : ComponentListFactory {
                // Shared by every List this factory renders, so BrazeFeedLaunched goes out at most
                // once per factory instance, not once per list or per recomposition.
                private val brazeLaunch = AtomicBoolean(false)
                // Bound to the main looper no matter which thread builds the factory, so posted
                // work always runs on the main thread.
                private val mainThreadHandler = Handler(Looper.getMainLooper())

                // Same signature as ComponentListFactory.List. Every argument is forwarded as
                // given.
                @Composable
                override fun List(
                    components: kotlinx.collections.immutable.ImmutableList<ComponentData<out Card2>>,
                    groupStyle: GroupStyle,
                    itemSize: Float?,
                    onItemIndexChanged: ((Int) -> Unit)?,
                    groupBottomBarBlock: @Composable (ComponentListScope.() -> Unit)?,
                    content: @Composable (Int, ComponentData<out Card2>) -> Unit
                ) {
                    // Rendering is handed unchanged to the injected factory. This wrapper only
                    // adds the one-time launch event.
                    listFactory.List(
                        components = components,
                        groupStyle = groupStyle,
                        itemSize = itemSize,
                        onItemIndexChanged = onItemIndexChanged,
                        groupBottomBarBlock = groupBottomBarBlock,
                        content = content
                    )
                    // Sends the feed launch event only once, ahead of other pending main-thread work.
                    LaunchedEffect(Unit) {
                        // The atomic compare-and-set lets only the first effect to run claim the
                        // launch. Later lists, or the same list entering composition again, find
                        // it already true and send nothing.
                        if (brazeLaunch.compareAndSet(false, true)) {
                            // The send runs on the main thread even though the effect itself runs
                            // in a coroutine. It is queued rather than run in place, so it happens
                            // after this effect returns.
                            mainThreadHandler.postAtFrontOfQueue {
                                courier.send(BrazeFeedLaunched())
                            }
                        }
                    }
                }
            },
            componentActionContract = componentActionSink,
            componentComposeHelper = componentToComposeRender,
            containerScrollStateProvider = listScrollStateProvider,
            messagingEntitlementProvider = { action, lifecycle ->
                personalizationMessaging.message(action, lifecycle)
            },
            lifecycle = fragment.lifecycle,
            fragmentManager = fragment.childFragmentManager,
            userComponentFeedRepository = serviceSubcomponent.userComponentFeedRepository(),
            errorComposable = ComponentFeedErrorState.Custom(
                ComponentErrorRetry { _, onRetryClick ->
                    LaunchedEffect(Unit) {
                        // Keyed on Unit, so this fires once each time the error view enters
                        // composition. An error shown, dismissed by a retry and shown again sends
                        // BrazeErrorState again.
                        courier.send(BrazeErrorState)
                    }
                    // The retry callback from ComponentErrorRetry is passed straight to the error
                    // view, so a tap there triggers the feed's own retry.
                    CuentoErrorComposeView(onRetryClick)
                }
            )
        )

    /**
     * Appboy.getInstance returns the process-wide Braze instance, so the activity is only used to
     * reach it. The list holds the one Braze processor and is handed to the feed as its action
     * handlers.
     */
    fun provideBrazeActionProcessors(
        activity: AppCompatActivity
    ): List<@JvmSuppressWildcards ComponentActionProcessor<*>> =
        listOf(
            BrazeActionProcessor(Appboy.getInstance(activity)),
        )
}
