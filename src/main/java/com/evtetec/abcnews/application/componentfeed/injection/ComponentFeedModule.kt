/*
 * Wires the component feed: the personalization binder and action labeler, a feed configuration
 * read from resources, a refresh event source, a visibility tracker and the Compose view
 * dependencies. provideComponentFeedPresenter takes those bindings along with the fragment, its
 * arguments and repositories. It pulls the repositories from the service, personalization,
 * activity and user-session subcomponents and collects everything into a single
 * ComponentFeedDependencies. Per-fragment values such as the arguments, lifecycle and child
 * fragment manager come from the injected ComponentFeedFragment, so these bindings are tied to one
 * fragment instance.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import android.app.Application
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.abcnews.application.componentfeed.ComponentPersonalizationFactory
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.TelemetrySubcomponent
import com.evtetec.abcnews.application.injection.UserSessionSubcomponent
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.abcnews.personalization.PersonalizationMessageResolver
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.component.personalization.repository.ContentFetchPredicate
import com.evtetec.componentfeed.ComponentFeedDependencies.ComposeViewDependencies
import com.evtetec.componentfeed.ComponentFeedDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.fromBundle
import com.evtetec.componentfeed.overflow.OverflowComponentFeedRepository
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.componentfeed.view.ComponentFeedEventSource
import com.evtetec.componentfeed.view.RefreshTriggerEvent
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.evtetec.helper.app.DrawableProvider
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.navigation.DeepLinkBuilder
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.prism.cards.compose.CardActionDispatcher
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer
import com.melrolio.prism.abcnews.R
import com.solrotix.model.toolbar.ShareApplicationData
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Module
class ComponentFeedModule {

    /**
     * Every provision creates a new ComponentPersonalizationFactory, because this binding has no
     * scope annotation.
     */
    @Provides
    fun bindDefaultPersonalizationFactory(): StateKey.StateBinder =
        ComponentPersonalizationFactory()

    /**
     * The resolver builds its labels through the injected StringHelper.
     */
    @Provides
    fun providePersonalizationMessaging(stringHelper: StringHelper): ActionLabeler =
        PersonalizationMessageResolver(stringHelper)

    /**
     * Most values are fetched one by one from the subcomponents and handed to the
     * ComponentFeedDependencies constructor under the parameter names it expects. For example, the
     * telemetry view model provider becomes mviTracker and the authorization trigger becomes
     * authorizationChanges.
     */
    @Provides
    fun provideComponentFeedPresenter(
        application: Application,
        activity: AppCompatActivity,
        fragment: ComponentFeedFragment,
        telemetrySubcomponent: TelemetrySubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        userSessionSubcomponent: UserSessionSubcomponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkRouter,
        contentUriFactory: DeepLinkBuilder,
        componentFeedConfiguration: ComponentFeedConfiguration,
        defaultPersonalizationFactory: StateKey.StateBinder,
        lifecycleRefreshTrigger: ComponentFeedEventSource,
        fetchContentPredicate: ContentFetchPredicate,
        courier: EventChainNode,
        composeViewDependencies: ComposeViewDependencies
    ): ComponentFeedDependencies {

        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle, so the feed can only be built for a fragment that has one.
        val args = fromBundle(fragment.requireArguments())

        // The telemetry subcomponent's view model provider is passed on as the MVI tracker.
        val mviViewModelProvider = telemetrySubcomponent.viewModelProvider

        val componentFeedRepo = serviceSubcomponent.componentFeedRepository()
        val entitlementRepository = serviceSubcomponent.entitlementRepository()

        // The overflow repository is built here rather than injected. It combines the deep link
        // builder with the entitlement repository.
        val overflowComponentFeedRepository = OverflowComponentFeedRepository(
            deepLinkBuilder = contentUriFactory,
            entitlementRepository = serviceSubcomponent.entitlementRepository()
        )
        // The fetch-content repository and the injected fetchContentPredicate are handed over
        // together, and the predicate decides which content the repository is asked to fetch.
        val fetchContentRepo = serviceSubcomponent.fetchContentRepo()
        // Updates component data with fetched content, and is passed as
        // updateComponentDataWithContent.
        val componentDataUpdater = personalizationSubcomponent.componentDataUpdater()
        val personalizationMetadataRepository =
            personalizationSubcomponent.personalizationMetadataRepository()
        val bookmarkRepository = personalizationSubcomponent.bookmarkRepository()
        val followPersonalizationRepository =
            personalizationSubcomponent.followPersonalizationRepository()
        val cardProgressSource = personalizationSubcomponent.cardProgressSource()
        val downloadPersonalizationRepository =
            personalizationSubcomponent.downloadPersonalizationRepository()
        val navigationPersonalizationRepository =
            personalizationSubcomponent.navigationPersonalizationRepository()
        val completionChecker = personalizationSubcomponent.completionChecker()
        val playbackPersonalizationRepository =
            personalizationSubcomponent.playbackPersonalizationRepository()
        val downloadSettingsProvider = serviceSubcomponent.downloadSettingsProvider()

        // The filter, sort and view-preference menu fragment factories come from the activity
        // subcomponent.
        val filterMenuFragmentFactory = fragmentFactorySubcomponent.filterMenuFragmentFactory()
        val sortMenuFragmentFactory = fragmentFactorySubcomponent.sortMenuFragmentFactory()
        val viewPreferenceMenuFragmentFactory =
            fragmentFactorySubcomponent.viewPreferenceMenuFragmentFactory()
        val authorizationTrigger = userSessionSubcomponent.authorizationTrigger()

        // Each pagination request asks for a fixed 50 items. ignoreRefresh is an empty lambda, so
        // calling it has no effect.
        return ComponentFeedDependencies(
            app = application,
            context = activity,
            owner = fragment,
            arguments = args,
            componentFeedRepository = componentFeedRepo,
            paginationRequestItemCount = 50,
            fetchContentPredicate = fetchContentPredicate,
            fetchContentRepository = fetchContentRepo,
            updateComponentDataWithContent = componentDataUpdater,
            lifecycleRefreshTrigger = lifecycleRefreshTrigger,
            viewDependencies = composeViewDependencies,
            courier = courier,
            mviTracker = mviViewModelProvider,
            shareApplicationData = shareApplicationData,
            entitlementRepository = entitlementRepository,
            ignoreRefresh = { },
            authorizationChanges = authorizationTrigger,
            defaultPersonalizationFactory = defaultPersonalizationFactory,
            personalizationMetadataRepository = personalizationMetadataRepository,
            bookmarkRepository = bookmarkRepository,
            followPersonalizationRepository = followPersonalizationRepository,
            cardProgressSource = cardProgressSource,
            downloadPersonalizationRepository = downloadPersonalizationRepository,
            navigationPersonalizationRepository = navigationPersonalizationRepository,
            completionChecker = completionChecker,
            playbackPersonalizationRepository = playbackPersonalizationRepository,
            deepLinkFactory = deepLinkFactory,
            componentFeedConfiguration = componentFeedConfiguration,
            filterMenuFragmentFactory = filterMenuFragmentFactory,
            sortMenuFragmentFactory = sortMenuFragmentFactory,
            viewMenuFragmentFactory = viewPreferenceMenuFragmentFactory,
            overflowComponentFeedRepository = overflowComponentFeedRepository,
            downloadSettingsStore = downloadSettingsProvider
        )
    }

    /**
     * The content width is read from a dimension resource and wrapped as a percentage. The
     * empty-feed title, message and background are taken from string and drawable resources.
     * requireNotNull throws IllegalArgumentException if the background drawable cannot be loaded,
     * so a missing drawable fails provision instead of showing an empty state with no background.
     */
    @Provides
    fun provideComponentFeedConfiguration(
        application: Application,
        visibilityScrollListener: VisibilityTracker,
        stringHelper: StringHelper,
        drawableHelper: DrawableProvider
    ): ComponentFeedConfiguration {
        // getValue resolves references because its last argument is true. The with block then
        // returns TypedValue.float, so the dimension must be stored as a float value for this read
        // to give a meaningful number.
        val contentWidthPercentValue = with(TypedValue()) {
            application.resources.getValue(
                R.dimen.abc_component_feed_content_width,
                this,
                true
            )
            float
        }
        return ComponentFeedConfiguration(
            contentWidth = ComponentFeedConfiguration.ContentWidth.Percentage(
                contentWidthPercentValue
            ),
            appBarState = ComponentFeedConfiguration.AppBarState.APPBAR_GONE,
            showAppBar = true,
            visibilityScrollListener = visibilityScrollListener,
            emptyFeedConfigurationOverrides = ComponentFeedConfiguration.EmptyFeedConfigurationOverrides(
                title = stringHelper.get(R.string.abc_personalization_empty_state_title),
                message = stringHelper.get(R.string.abc_personalization_empty_state_message),
                drawable = requireNotNull(drawableHelper.getDrawable(R.drawable.abc_personalization_empty_state_background))
            ),
            disableItemAnimator = true
        )
    }

    /**
     * Each time the source is invoked, it builds a new stream that merges the lifecycle refresh
     * trigger with the general refresh trigger. Every emission from either one becomes a new
     * RefreshTriggerEvent, so downstream code cannot tell which trigger fired.
     */
    @Provides
    fun provideLifecycleRefreshTrigger(serviceSubcomponent: ServiceSubcomponent): ComponentFeedEventSource {
        return ComponentFeedEventSource {
            Observable.merge(
                serviceSubcomponent.lifecycleRefreshTrigger().triggerState(),
                serviceSubcomponent.refreshTrigger().triggerState()
            ).map { RefreshTriggerEvent() }
        }
    }

    /**
     * The view dependencies draw on the injected themes, list renderer, card renderer and action
     * dispatcher, plus the fragment's own lifecycle and child fragment manager, so dialogs and
     * observers are tied to this fragment. The labeler is adapted into a plain function of action
     * and lifecycle, and custom component actions are delegated to the service subcomponent's
     * action handler.
     */
    @Provides
    fun provideComposeViewDependencies(
        fragment: ComponentFeedFragment,
        serviceSubcomponent: ServiceSubcomponent,
        personalizationMessaging: ActionLabeler,
        applicationTheme: CuentoApplicationThemeConfiguration,
        listFactory: ListRenderer,
        componentToComposeRender: ComponentToComposeRender,
        componentActionSink: CardActionDispatcher,
        themeConfiguration: ComponentFeedThemeConfiguration,
        customTheme: CustomThemeConfiguration
    ): ComposeViewDependencies {
        return ComposeViewDependencies(
            applicationTheme = applicationTheme,
            customThemeConfig = customTheme,
            componentFeedThemeConfiguration = themeConfiguration,
            listFactoryComposable = listFactory,
            componentActionSink = componentActionSink,
            componentToComposeRender = componentToComposeRender,
            personalizationMessageFunction = { action, lifecycle ->
                personalizationMessaging.label(action, lifecycle)
            },
            lifecycle = fragment.lifecycle,
            fragmentManager = fragment.childFragmentManager,
            customComponentActionHandler = serviceSubcomponent.actions()
        )
    }

    @Provides
    fun provideThemeConfiguration(override: ComponentFeedThemeConfiguration): ComponentFeedThemeConfiguration {
        return override
    }

    /**
     * The tracker is built with the computation scheduler and the Android main-thread scheduler,
     * and the same binding is injected into provideComponentFeedConfiguration.
     */
    @Provides
    fun provideVisibilityScrollListener(): VisibilityTracker {
        return VisibilityTracker(
            Schedulers.computation(),
            AndroidSchedulers.mainThread()
        )
    }
}
