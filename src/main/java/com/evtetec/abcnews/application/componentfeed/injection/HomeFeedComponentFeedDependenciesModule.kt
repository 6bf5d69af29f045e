/*
 * Builds, for a Dagger graph, the dependency bundle that the home component feed fragment needs,
 * along with the Compose view dependencies and action processors that the bundle uses.
 * provideComponentUpdatesRepository, provideComponentFeedComposeViewDependencies and
 * provideBrazeActionProcessors each supply one parameter of provideDependencies.
 * provideDependencies combines them with objects taken from the app, service, activity,
 * personalization and feed subcomponents into a ComponentFeedDependencies. The Compose
 * dependencies wrap the injected ListRenderer so that a rendered list reports
 * HomeFullyDisplayedEvent through the courier, and the error slot reports HomeErrorDisplayedEvent
 * whenever it enters composition. The action handler list holds a single Braze processor.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.braze.Braze
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.compose.ComposeComponents
import com.evtetec.abcnews.braze.BrazeComponentActionProcessor
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.abcnews.performance.HomeErrorDisplayedEvent
import com.evtetec.abcnews.performance.HomeFullyDisplayedEvent
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.component.personalization.repository.AdSlotAvailability
import com.evtetec.component.personalization.repository.ContentFetchPredicate
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies
import com.evtetec.componentfeed.ComponentFeedDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.ComponentFeedViewDependencies
import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler as ComponentActionProcessor
import com.evtetec.componentfeed.fromBundle
import com.evtetec.componentfeed.overflow.OverflowComponentFeedRepository
import com.evtetec.componentfeed.routing.internal.navigation.DestinationNavigator
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.componentfeed.view.ComponentFeedEventSource
import com.evtetec.componentfeed.view.compose.ComposeSlot
import com.evtetec.componentfeed.viewmodel.repository.ComponentDataRepository
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.components.cuentoErrorView
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.model.prism.GroupStyle
import com.evtetec.navigation.DeepLinkBuilder
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.LazyContainerScrollState
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer
import com.solrotix.model.toolbar.ShareApplicationData
import com.google.common.base.Optional
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * JvmSuppressWildcards keeps generic types such as List<ComponentActionProcessor<*>> and
 * Subject<String> free of Java wildcards in the generated method signatures. Kotlin's covariant
 * List would otherwise gain a wildcard in parameter position but not in return position. That
 * would make the key requested by provideDependencies differ from the key supplied by
 * provideBrazeActionProcessors, and Dagger could then fail to find the binding.
 */
@Module
@JvmSuppressWildcards
class HomeFeedComponentFeedDependenciesModule {

    /**
     * No scope annotation is present, so Dagger runs this provider again for each request and
     * builds a fresh bundle every time. Many fields are forwarded exactly as injected, and the
     * rest come from subcomponent accessors or properties. overflowComponentDetailList is built
     * here as a new OverflowComponentFeedRepository from contentUriFactory and the service
     * subcomponent's entitlement provider. paginationRequestItemCount is fixed at 50 for this
     * feed. The fragment serves both as the source of arguments and as viewModelStoreOwner.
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
        fetchContentPredicate: ContentFetchPredicate,
        internalDestinationBuilder: DestinationNavigator.DestinationBuilder,
        componentConfigurationContext: ComponentConfigurationContextDependencies,
        adSlotFilterPredicate: AdSlotAvailability,
        courier: EventChainNode,
        lifeCycleRefreshTrigger: ComponentFeedEventSource,
        composeView: ComponentFeedViewDependencies.ComposeViewDependencies,
        homeTabRelay: Subject<String>,
        componentUpdatesRepository: ComponentUpdateSubscriber,
        componentActionHandlers: List<ComponentActionProcessor<*>>,
        componentFeedRepository: ComponentDataRepository
    ): ComponentFeedDependencies {
        // requireArguments throws IllegalStateException if the fragment has no arguments Bundle.
        // The fragment must therefore be created with its arguments set before this provider runs.
        // Whatever fromBundle returns is passed unchanged as the bundle's arguments.
        val componentFeedArguments =
            fragment.requireArguments().fromBundle()
        // Most collaborators are pulled from subcomponents here rather than injected one by one.
        return ComponentFeedDependencies(
            application = application,
            activity = activity,
            viewModelStoreOwner = fragment,
            homeTabNavigationSubject = homeTabRelay,
            arguments = componentFeedArguments,
            componentFeedRepository = componentFeedRepository,
            paginationRequestItemCount = 50,
            componentConfigurationContext = componentConfigurationContext,
            componentUpdatesRepository = componentUpdatesRepository,
            entitlementRepository = serviceSubcomponent.entitlementProvider(),
            fetchContentPredicate = fetchContentPredicate,
            fetchContentRepository = serviceSubcomponent.fetchContentRepository(),
            updateComponentDataWithContent = personalizationSubcomponent.mapper,
            overflowComponentDetailList = OverflowComponentFeedRepository(
                contentUriFactory,
                serviceSubcomponent.entitlementProvider()
            ),
            followPersonalizationRepository = personalizationSubcomponent.followRepository,
            componentActionHandlers = componentActionHandlers,
            lifecycleRefreshTrigger = lifeCycleRefreshTrigger,
            parentCourier = courier,
            breadCrumber = telemetrySubcomponent.viewModelProvider,
            viewDependencies = composeView,
            authorizationChanges = userSessionSubcomponent.trigger(),
            fetchPersonalizationPredicate = personalizationSubcomponent.followPersonalization,
            defaultPersonalizationFactory = personalizationSubcomponent.feedFactory,
            shareApplicationData = shareApplicationData,
            componentFeedConfiguration = componentFeedConfiguration,
            deepLinkFactory = deepLinkFactory,
            internalDestinationBuilder = internalDestinationBuilder,
            bookmarkPersonalizationRepository = personalizationSubcomponent.bookmarkRepository,
            progressPersonalizationRepository = personalizationSubcomponent.settingsRepository,
            navigationPersonalizationRepository = personalizationSubcomponent.navigationRepository,
            playbackPersonalizationRepository = personalizationSubcomponent.playbackRepository,
            downloadSettingsPreferenceRepository = serviceSubcomponent.downloadSettingsStore(),
            filterMenuFragmentFactory = fragmentFactorySubcomponent.filterMenuFragmentFactory(),
            sortMenuFragmentFactory = fragmentFactorySubcomponent.sortMenuFragmentFactory(),
            viewMenuFragmentFactory = fragmentFactorySubcomponent.viewMenuFragmentFactory(),
            adSlotFilterPredicate = adSlotFilterPredicate
        )
    }

    /**
     * Exposes the service subcomponent's ComponentUpdateSubscriber as a binding of its own, so
     * that provideDependencies can receive it as its componentUpdatesRepository parameter. Because
     * the method is unscoped, the subcomponent is asked again on every injection.
     */
    @Provides
    fun provideComponentUpdatesRepository(
        serviceSubcomponent: ServiceSubcomponent
    ): ComponentUpdateSubscriber =
        serviceSubcomponent.componentUpdateSubscriber()

    /**
     * The theme configuration is handed on as injected. A missing scroll state provider becomes
     * null.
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
        listScrollStateProvider: Optional<DefaultLazyContainerScrollStateProvider>,
        courier: EventChainNode
    ): ComponentFeedViewDependencies.ComposeViewDependencies =
        ComponentFeedViewDependencies.ComposeViewDependencies(
            applicationTheme = applicationTheme,
            customTheme = customTheme,
            themeConfiguration = themeConfiguration,
            listFactory = object : ListRenderer {
                // Shared by every List this factory renders, so HomeFullyDisplayedEvent goes out at most
                // once per factory instance, not once per list or per recomposition.
                private val fullyDisplayedSent = AtomicBoolean(false)
                // Bound to the main Looper, so the posted dispatch runs on the main thread no
                // matter where the effect's coroutine runs.
                private val mainThreadHandler = Handler(Looper.getMainLooper())

                // Same signature as ListRenderer.render. Every argument is forwarded as given.
                @Composable
                override fun render(
                    components: kotlinx.collections.immutable.ImmutableList<ComponentData<out Card2>>,
                    groupStyle: GroupStyle,
                    componentSpacing: Float?,
                    lazyProps: ((Int) -> Unit)?,
                    lazyContainerSlot: (@Composable (LazyContainerScrollState) -> Unit)?,
                    componentSlot: @Composable (index: Int, component: ComponentData<out Card2>) -> Unit
                ) {
                    // The named argument listFactory above creates no variable, so this call
                    // resolves to the injected listFactory parameter and not to this object, which
                    // avoids recursion. Rendering is therefore exactly that of the injected
                    // renderer, and this wrapper only adds the effect below. The effect starts
                    // only after the composition that contains this list has been applied.
                    listFactory.render(
                        components = components,
                        groupStyle = groupStyle,
                        componentSpacing = componentSpacing,
                        lazyProps = lazyProps,
                        lazyContainerSlot = lazyContainerSlot,
                        componentSlot = componentSlot
                    )
                    // Sends the feed launch event only once, ahead of other pending main-thread work.
                    LaunchedEffect(Unit) {
                        // compareAndSet flips the flag and returns true for exactly one caller,
                        // and every later caller gets false and posts nothing. For example, two
                        // lists composed in the same pass both launch an effect. The first effect
                        // moves the flag from false to true and posts. The second finds true
                        // already set and skips. A list that leaves and re-enters composition also
                        // skips.
                        if (fullyDisplayedSent.compareAndSet(false, true)) {
                            // The flag becomes true when the runnable is queued, not when it runs.
                            // A list that enters composition between the post and its execution
                            // therefore still cannot queue a second event.
                            mainThreadHandler.postAtFrontOfQueue {
                                // The courier receives the event outside the composition, from the
                                // Handler, once the runnable reaches the head of the main queue.
                                // This happens after the effect that posted it has already
                                // finished.
                                courier.dispatch(HomeFullyDisplayedEvent())
                            }
                        }
                    }
                }
            },
            componentActionSink = componentComposeSubcomponent.componentActionHandler,
            componentToComposeRender = componentComposeSubcomponent.componentHelper,
            listScrollStateProvider = listScrollStateProvider.orNull(),
            personalizationMessageFunction = { action, lifecycle ->
                personalizationMessaging.label(action, lifecycle)
            },
            lifecycle = fragment.lifecycle,
            fragmentManager = fragment.childFragmentManager,
            customComponentActionHandler = serviceSubcomponent.viewActionHandler,
            errorView = ComposeSlot.Content { _, onRetryClick ->
                LaunchedEffect(Unit) {
                    // Keyed on Unit, so this fires once each time the error view enters
                    // composition. An error shown, dismissed by a retry and shown again sends
                    // HomeErrorDisplayedEvent again.
                    courier.dispatch(HomeErrorDisplayedEvent)
                }
                // The retry callback is passed straight to the error view, so a tap there
                // triggers the feed's own retry.
                cuentoErrorView(onRetryClick)
            }
        )

    /**
     * Braze.getInstance returns the process-wide Braze instance, so the activity is only used to
     * reach it. The list holds the one Braze processor and is handed to the feed as its action
     * handlers.
     */
    @Provides
    fun provideBrazeActionProcessors(
        activity: AppCompatActivity
    ): List<ComponentActionProcessor<*>> =
        listOf(
            BrazeComponentActionProcessor(Braze.getInstance(activity)),
        )
}
