/*
 * Dagger module that wires an article screen's component feed: it reads the article identifier
 * from the activity intent, builds the feed repository, and chooses Compose or View-based
 * renderers for each video type from a feature flag. Those renderers go into a catalog that
 * extends the activity's shared catalog, and the catalog and list factory feed the Compose view
 * dependencies. createComponentFeedViewModel then gathers everything into one
 * ComponentFeedDependencies. A single sticky-video relay connects the feed's top overlay,
 * StickyVideoViewModel and StickyVideoObserver, so every provider that takes it must get the same
 * instance.
 */
package com.evtetec.abcnews.article.layout

import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.braze.Braze
import com.evtetec.abcnews.application.componentfeed.injection.CommonComposeTopLevelListFactoryModule
import com.evtetec.abcnews.application.componentfeed.repository.ArticleFeedRepository
import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController
import com.evtetec.abcnews.application.injection.ActivitySubcomponent
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2
import com.evtetec.abcnews.application.injection.PreferencesSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.compose.ComposeComponents
import com.evtetec.abcnews.braze.BrazeComponentActionProcessor
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import com.evtetec.abcnews.configuration.feature.firstTypedFeature
import com.evtetec.abcnews.configuration.feature.active
import com.evtetec.abcnews.core.R
import com.evtetec.component.personalization.ActionLabeler
import com.evtetec.componentfeed.ComponentFeedDependencies
import com.evtetec.componentfeed.ComponentFeedViewDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler
import com.evtetec.componentfeed.overflow.OverflowComponentFeedRepository
import com.evtetec.componentfeed.fromBundle
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.componentfeed.viewmodel.repository.ComponentDataRepository
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.abcnews.components.AbcInlineAmbientVideoPlayerComponentBinder
import com.evtetec.cuento.compose.abcnews.components.AbcInterestTagComponentBinder
import com.evtetec.cuento.compose.abcnews.components.AbcLeadImmersiveVideoPlayerComponentBinder
import com.evtetec.cuento.compose.abcnews.components.AbcShopEmbedComponentDetailBinder
import com.evtetec.cuento.compose.abcnews.components.WidthMode
import com.evtetec.cuento.compose.abcnews.components.video.AbcVideoPlayerBindingComponentBinder
import com.evtetec.cuento.compose.abcnews.helper.AbcArticleComposableColorProvider
import com.evtetec.cuento.compose.abcnews.helper.AbcArticleComposableTextStyleProvider
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.helper.app.ResourceHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.media.common.video.VideoPlayerFocusManager2
import com.evtetec.model.abcnews.AbcInterestTagComponentDetail
import com.evtetec.model.abcnews.AbcLeadImmersiveVideoComponentDetail
import com.evtetec.model.abcnews.AbcVideoComponentDetail
import com.evtetec.model.abcnews.InlineAmbientComponentDetail
import com.evtetec.model.abcnews.ShopEmbedComponentDetail
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.navigation.DeepLinkBuilder
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker
import com.evtetec.prism.card.Card2
import com.evtetec.prism.cards.compose.CardActionDispatcher
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.ComponentCatalog
import com.evtetec.prism.cards.compose.helper.CardColorProvider
import com.evtetec.prism.cards.compose.helper.CardTextStyleProvider
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender
import com.evtetec.prism.cards.compose.helper.DefaultComponentToComposeRender
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.lists.DefaultTopLevelListFactory
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer
import com.evtetec.prism.cards.compose.ui.lists.TopLevelContainerDecorator
import com.evtetec.prism.cards.compose.ui.video.StickyVideoObserver
import com.evtetec.prism.cards.compose.ui.video.StickyVideoViewModel
import com.evtetec.prism.cards.compose.ui.video.VideoStickyAction
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration
import com.solrotix.model.toolbar.ShareApplicationData
import io.reactivex.subjects.Subject
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Has no scope annotation on its provider methods, so Dagger calls each one again for every
 * request. Only the sticky relay, which is cached in a field, and the sticky view model, which
 * comes from the fragment's ViewModelStore, stay shared between injection sites.
 */
@Module
class ArticleLayoutComponentFeedDependenciesModule {

    /**
     * Builds a factory that knows only StickyVideoViewModel, resolves the view model through the
     * fragment, and attaches the shared relay before returning it.
     */
    @Provides
    fun provideStickyPlayerStateManager(
        fragment: ComponentFeedFragment,
        stickyVideoRelay: Subject<VideoStickyAction>
    ): StickyVideoViewModel {
        // The lambda runs only when the fragment's store holds no StickyVideoViewModel yet. Later
        // requests reuse the stored instance instead of constructing a new one.
        return ViewModelFactoryBuilder().addProvider(StickyVideoViewModel::class.java) {
            StickyVideoViewModel()
        }.build().let {
            // Scoping to the fragment keeps one view model for the fragment's lifetime. Repeated
            // injections, such as the one in createStickyPlayerController, therefore receive the
            // same object.
            ViewModelProvider(fragment, it).get(StickyVideoViewModel::class.java)
        }.apply {
            // Runs on every provision, including when the view model was already stored, so the
            // instance is always bound to the relay held by this module.
            this.setStickyVideoRelay(stickyVideoRelay)
        }
    }

    // One relay per module instance, shared by every injection in the graph.
    private var cachedStickyVideoRelay: Subject<VideoStickyAction>? = null

    // A relay that is already completed keeps sticky video off.
    @Provides
    fun createStickyVideoRelay(serviceSubcomponent: ServiceSubcomponent): Subject<VideoStickyAction> {
        // A cached relay short-circuits the flag checks, so the feature settings are read only
        // once per module instance. A flag that changes afterwards has no effect on this graph.
        cachedStickyVideoRelay?.let { return it }
        // Either source turns the feature on. The development setting is compared with true, so a
        // null result counts as off. The remote "stickyVideo" configuration is consulted only when
        // the development setting is not true.
        return (if (
            serviceSubcomponent.developmentFeatureSettings().stickyVideo.blockingGet() == true ||
            serviceSubcomponent.featureRepository().getConfigurations("stickyVideo").firstTypedFeature().active
        ) {
            // A live subject: actions sent by the feed reach every current subscriber, including
            // StickyVideoObserver.
            io.reactivex.subjects.PublishSubject.create()
        } else {
            // RxJava subjects ignore onNext after onComplete, and later subscribers receive only
            // the completion signal. Sticky actions pushed by the feed therefore go nowhere.
            io.reactivex.subjects.PublishSubject.create<VideoStickyAction>().also { it.onComplete() }
        }).also { cachedStickyVideoRelay = it }
    }

    fun createComposeHelper(): CardTextStyleProvider = AbcArticleComposableTextStyleProvider()

    /**
     * View-based player for inline ambient video. It posts actions through the shared dispatcher's
     * onAction and is tied to this fragment's child fragment manager.
     */
    @Provides
    fun createVideoComponentBinder(
        fragment: ComponentFeedFragment,
        videoFocusManager: VideoPlayerFocusManager2,
        componentActionHandler: CardActionDispatcher,
        scrollStateProvider: DefaultLazyContainerScrollStateProvider,
        autoPlaySettingsRepository: VideoAutoPlayController
    ) = AbcInlineAmbientVideoPlayerComponentBinder(
        componentActionHandler.onAction,
        fragment.childFragmentManager,
        videoFocusManager,
        autoPlaySettingsRepository,
        scrollStateProvider
    )

    @Provides
    fun selectInlineAmbientVideoBinder(
        abcInlineAmbientVideoPlayerComponentBinder: AbcInlineAmbientVideoPlayerComponentBinder,
        @Named("compose") abcInlineAmbientVideoPlayerComposeBinder: CardRenderer.StandardCardRenderer<InlineAmbientComponentDetail>,
        serviceSubcomponent: ServiceSubcomponent
    ): CardRenderer.StandardCardRenderer<InlineAmbientComponentDetail> {
        // blockingGet blocks the calling thread until the setting yields a value, so it runs on
        // whichever thread resolves this binding.
        return if (serviceSubcomponent.composeFeatureSettings().composeVideoPlayerArticleViewer.blockingGet() == true) {
            abcInlineAmbientVideoPlayerComposeBinder
        } else {
            abcInlineAmbientVideoPlayerComponentBinder
        }
    }

    /**
     * Same switch as selectInlineAmbientVideoBinder, applied to the lead immersive video renderer.
     * All three video selectors read the same flag, so the inline, immersive and standard players
     * move to Compose together.
     */
    @Provides
    fun selectImmersiveVideoBinder(
        abcLeadImmersiveVideoPlayerComponentBinder: AbcLeadImmersiveVideoPlayerComponentBinder,
        @Named("compose") abcLeadImmersiveVideoComposeBinder: CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail>,
        serviceSubcomponent: ServiceSubcomponent
    ): CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail> {
        return if (serviceSubcomponent.composeFeatureSettings().composeVideoPlayerArticleViewer.blockingGet() == true) {
            abcLeadImmersiveVideoComposeBinder
        } else {
            abcLeadImmersiveVideoPlayerComponentBinder
        }
    }

    /**
     * View-based lead immersive player, built with the same dispatcher, focus manager, autoplay
     * controller and scroll state inputs as the inline player.
     */
    @Provides
    fun createImmersiveVideoComponentBinder(
        fragment: ComponentFeedFragment,
        videoFocusManager: VideoPlayerFocusManager2,
        componentActionHandler: CardActionDispatcher,
        scrollStateProvider: DefaultLazyContainerScrollStateProvider,
        autoPlaySettingsRepository: VideoAutoPlayController
    ) = AbcLeadImmersiveVideoPlayerComponentBinder(
        componentActionHandler.onAction,
        fragment.childFragmentManager,
        videoFocusManager, autoPlaySettingsRepository,
        scrollStateProvider
    )

    /**
     * Shop embeds have only one renderer and no flag switch. The binder receives the detail
     * navigator from the navigation subcomponent.
     */
    @Provides
    fun createShopEmbedBinder(navigatorSubcomponent: NavigationSubcomponent2): CardRenderer.StandardCardRenderer<ShopEmbedComponentDetail> {
        return AbcShopEmbedComponentDetailBinder(navigatorSubcomponent.detailNavigator())
    }

    /**
     * Qualified as "binding" so it does not clash with the unqualified CardRenderer for
     * AbcVideoComponentDetail, which selectVideoPlayerBinder produces from this and the "compose"
     * variant.
     */
    @Provides
    @Named("binding")
    fun createVideoPlayerBinder(
        fragment: ComponentFeedFragment,
        videoFocusManager: VideoPlayerFocusManager2,
        componentActionHandler: CardActionDispatcher,
        autoPlaySettingsRepository: VideoAutoPlayController,
        scrollStateProvider: DefaultLazyContainerScrollStateProvider,
    ): CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> =
        AbcVideoPlayerBindingComponentBinder(
            componentActionHandler.onAction,
            fragment.childFragmentManager,
            videoFocusManager,
            autoPlaySettingsRepository,
            scrollStateProvider
        )

    @Provides
    fun selectVideoPlayerBinder(
        @Named("binding") videoPlayerBinding: CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>,
        @Named("compose") videoPlayerCompose: CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>,
        serviceSubcomponent: ServiceSubcomponent
    ): CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> =
        if (serviceSubcomponent.composeFeatureSettings().composeVideoPlayerArticleViewer.blockingGet() == true) {
            videoPlayerCompose
        } else {
            videoPlayerBinding
        }

    /**
     * Taken from the activity-level ComposeComponents, so the renderers built here and those in
     * the shared catalog post actions to the same dispatcher.
     */
    @Provides
    fun provideComponentActionHandler(componentComposeSubcomponent: ComposeComponents): CardActionDispatcher =
        componentComposeSubcomponent.componentActionHandler

    fun provideComposeHelper(): CardColorProvider = AbcArticleComposableColorProvider()

    /**
     * Braze is the only extra action handler. ComponentFeedDependencies receives this list as
     * componentActionHandlers, and the instance is obtained with the activity as context.
     */
    @Provides
    fun provideActionProcessors(activity: AppCompatActivity): List<ComponentActionHandler<*>> = listOf(
        BrazeComponentActionProcessor(Braze.getInstance(activity))
    )

    /**
     * Assembles what the Compose feed view needs: theme, list renderer, the main and sticky
     * renderers, the action sink, scroll state, and the fragment's lifecycle and child fragment
     * manager for hosted content.
     */
    @Provides
    fun createComponentFeedComposeView(
        fragment: ComponentFeedFragment,
        personalizationMessaging: ActionLabeler,
        applicationTheme: CuentoApplicationThemeConfiguration,
        listFactory: ListRenderer,
        componentToComposeRender: ComponentToComposeRender,
        componentActionSink: CardActionDispatcher,
        listScrollStateProvider: DefaultLazyContainerScrollStateProvider,
        themeConfiguration: ComponentFeedThemeConfiguration,
        customTheme: CustomThemeConfiguration,
        serviceSubcomponent: ServiceSubcomponent,
        @Named("sticky") stickyComponentCatalog: ComponentCatalog,
    ): ComponentFeedViewDependencies.ComposeViewDependencies {
        // The sticky renderer uses the sticky catalog, where AbcVideoComponentDetail maps to the
        // @Named("sticky") player. Content shown in the sticky slot therefore renders differently
        // from the same item in the list.
        val stickyComponentToComposeRender = DefaultComponentToComposeRender(stickyComponentCatalog)
        // The theme is copied with only the dark scheme's page background replaced by black. The
        // light scheme and every other dark color keep the injected values.
        return ComponentFeedViewDependencies.ComposeViewDependencies(
            applicationTheme = applicationTheme,
            customTheme = customTheme,
            themeConfiguration = themeConfiguration.copy(
                darkColorScheme = themeConfiguration.darkColorScheme.copy(
                    pageBackground = themeConfiguration.darkColorScheme.pageBackground.copy(
                        color = Color.Black
                    )
                )
            ),
            listFactory = listFactory,
            componentActionSink = componentActionSink,
            componentToComposeRender = componentToComposeRender,
            componentToComposeRenderSticky = stickyComponentToComposeRender,
            listScrollStateProvider = listScrollStateProvider,
            personalizationMessageFunction = { action, lifecycle ->
                personalizationMessaging.label(action, lifecycle)
            },
            lifecycle = fragment.lifecycle,
            fragmentManager = fragment.childFragmentManager
        )
    }

    /**
     * Feed layout settings for the article. Content is inset by the standard margin, resolved to
     * pixels from the dimension resource. The app bar is hidden, item change animations are off,
     * and text can be selected.
     */
    @Provides
    fun createComponentFeedConfiguration(
        layoutHelper: ResourceHelper,
        visibilityScrollListener: VisibilityTracker
    ): ComponentFeedConfiguration {
        return ComponentFeedConfiguration(
            contentWidth = ComponentFeedConfiguration.ContentWidth.SidePadding(
                padding = layoutHelper.getDimensionPixelSize(R.dimen.cuento_standard_margin)
            ),
            appBarState = ComponentFeedConfiguration.AppBarState.APPBAR_GONE,
            visibilityScrollListener = visibilityScrollListener,
            disableItemAnimator = true,
            useSelectableText = true
        )
    }

    /**
     * The article comes from the hosting activity's intent, not from the fragment arguments that
     * createComponentFeedViewModel reads.
     */
    @Provides
    fun createArticleComponentFeedRepository(
        serviceSubcomponent: ServiceSubcomponent,
        activity: AppCompatActivity
    ): ComponentDataRepository {
        // Expects a Parcelable LayoutIdentifier under the "ARGUMENT_ID" extra.
        val intent: Intent = activity.intent
        // API 33 added the type-checked getParcelableExtra overload. Older versions need the
        // deprecated untyped call, whose warning is suppressed.
        val id = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("ARGUMENT_ID", LayoutIdentifier::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<LayoutIdentifier>("ARGUMENT_ID")
        }
        // Throws IllegalArgumentException with this message when the extra is absent, so no feed
        // is built without an article.
        requireNotNull(id) { "Missing required argument: ARGUMENT_ID" }
        // Only an id-based identifier is accepted. The repository loads that article id and
        // delegates to the service-level component data repository. A search identifier throws
        // IllegalStateException through error().
        return when (id) {
            is LayoutIdentifier.IdLayoutIdentifier -> {
                ArticleFeedRepository(
                    articleId = id.id,
                    delegate = serviceSubcomponent.componentDataRepository()
                )
            }
            is LayoutIdentifier.SearchLayoutIdentifier -> error("Cannot launch Article with Search identifier")
        }
    }

    /**
     * The article's own binders (createComponentCatalog) extend the shared catalog, as the sticky
     * catalog below does: the activity's ComposeComponents is built outside this feed and does not
     * see the feed's catalog builder.
     */
    @Provides
    fun provideComponentToComposeRender(
        componentComposeSubcomponent: ComposeComponents,
        componentCatalog: ComponentCatalog.Builder
    ): ComponentToComposeRender {
        // A new renderer is built for each request, over the shared catalog extended with the
        // article builder from createComponentCatalog.
        return DefaultComponentToComposeRender(
            ComponentCatalog.Extension(componentComposeSubcomponent.componentCatalog, componentCatalog)
        )
    }

    /**
     * Registers five detail types. The interest tag binder is built here with left-wrapped width
     * and the shared action handler. The two video renderers and the inline ambient renderer
     * arrive unqualified, so they come from the select providers above; the shop embed renderer
     * comes from createShopEmbedBinder.
     */
    @Provides
    fun createComponentCatalog(
        stringHelper: StringHelper,
        componentActionHandler: CardActionDispatcher,
        abcVideoComposeComponentBinder: CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>,
        abcImmersiveVideoComposeComponentBinder: CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail>,
        abcInlineAmbientVideoPlayerBinder: CardRenderer.StandardCardRenderer<InlineAmbientComponentDetail>,
        abcShopEmbedComponentBinder: CardRenderer.StandardCardRenderer<ShopEmbedComponentDetail>,
    ): ComponentCatalog.Builder {
        // Returns the Builder itself rather than a built catalog. provideComponentToComposeRender
        // wraps it in ComponentCatalog.Extension over the shared catalog.
        return ComponentCatalog.Builder().apply {
            putStandardBinder(
                AbcInterestTagComponentDetail::class.java,
                AbcInterestTagComponentBinder(stringHelper, componentActionHandler.onAction, WidthMode.LEFT_WRAPPED_WIDTH)
            )
            putStandardBinder(AbcVideoComponentDetail::class.java, abcVideoComposeComponentBinder)
            putStandardBinder(AbcLeadImmersiveVideoComponentDetail::class.java, abcImmersiveVideoComposeComponentBinder)
            putStandardBinder(InlineAmbientComponentDetail::class.java, abcInlineAmbientVideoPlayerBinder)
            putStandardBinder(ShopEmbedComponentDetail::class.java, abcShopEmbedComponentBinder)
        }
    }

    /**
     * Collects everything the component feed needs into one object. Most values are pulled from
     * the subcomponents and passed on unchanged under the feed's parameter names.
     */
    @Provides
    fun createComponentFeedViewModel(
        application: Application,
        activity: AppCompatActivity,
        fragment: ComponentFeedFragment,
        telemetrySubcomponent: AppSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        fragmentFactorySubcomponent: ActivitySubcomponent,
        personalizationSubcomponent: PersonalizationComponent,
        componentUpdatesRepository: ComponentUpdateSubscriber,
        adSubcomponent: PreferencesSubcomponent,
        userSessionSubcomponent: ComponentFeedSubcomponent,
        shareApplicationData: ShareApplicationData,
        deepLinkFactory: DeepLinkRouter,
        contentUriFactory: DeepLinkBuilder,
        componentFeedConfiguration: ComponentFeedConfiguration,
        articleComponentFeedRepository: ComponentDataRepository,
        stickyVideoRelay: Subject<VideoStickyAction>,
        courier: EventChainNode,
        composeView: ComponentFeedViewDependencies.ComposeViewDependencies,
        componentActionHandlers: List<@JvmSuppressWildcards ComponentActionHandler<*>>
    ): ComponentFeedDependencies {
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle. fromBundle then turns that bundle into the feed's argument object.
        val bundle: Bundle = fragment.requireArguments()
        val argument = bundle.fromBundle()
        val viewModelProvider = telemetrySubcomponent.viewModelProvider
        val entitlementProvider = serviceSubcomponent.entitlementProvider()
        // A fresh overflow repository is built on each call from the deep link builder and the
        // service's entitlement provider.
        val overflowRepository = OverflowComponentFeedRepository(
            contentUriFactory = contentUriFactory,
            entitlementRepository = serviceSubcomponent.entitlementProvider(),
        )
        val fetchContentRepository = serviceSubcomponent.fetchContentRepository()
        val stateBinder = personalizationSubcomponent.feedFactory
        val bookmarkRepository = personalizationSubcomponent.bookmarkRepository
        val followRepository = personalizationSubcomponent.followRepository
        val playbackRepository = personalizationSubcomponent.playbackRepository
        val contentRepository = personalizationSubcomponent.contentRepository
        val mapper = personalizationSubcomponent.mapper
        val settingsRepository = personalizationSubcomponent.settingsRepository
        val followPersonalization = personalizationSubcomponent.followPersonalization
        val metadataRepository = personalizationSubcomponent.metadataRepository
        val updateRepository = personalizationSubcomponent.updateRepository
        val navigationRepository = personalizationSubcomponent.navigationRepository
        val downloadToggleSettings = serviceSubcomponent.downloadSettingsStore()
        val filterMenu = fragmentFactorySubcomponent.filterMenuFragmentFactory()
        val sortMenu = fragmentFactorySubcomponent.sortMenuFragmentFactory()
        val viewMenu = fragmentFactorySubcomponent.viewMenuFragmentFactory()
        val trigger = userSessionSubcomponent.trigger()
        val adSlotAvailability = adSubcomponent.adSlotAvailability()
        // The feed requests 50 items per page. Refresh requests are accepted and ignored. The
        // sticky relay is passed as the top overlay subject, so whatever the feed pushes there
        // reaches StickyVideoObserver, or nothing when the relay was created completed.
        return ComponentFeedDependencies(
            application = application,
            activity = activity,
            viewModelStoreOwner = fragment,
            arguments = argument,
            componentFeedRepository = articleComponentFeedRepository,
            paginationRequestItemCount = 50,
            componentUpdatesRepository = componentUpdatesRepository,
            followPersonalizationRepository = followRepository,
            fetchContentRepository = fetchContentRepository,
            bookmarkPersonalizationRepository = bookmarkRepository,
            componentActionHandlers = componentActionHandlers,
            viewDependencies = composeView,
            parentCourier = courier,
            breadCrumber = viewModelProvider,
            shareApplicationData = shareApplicationData,
            entitlementRepository = entitlementProvider,
            authorizationChanges = trigger,
            topOverlayContainerSubject = stickyVideoRelay,
            refreshHandler = { _: Boolean -> },
            componentFeedConfiguration = componentFeedConfiguration,
            deepLinkFactory = deepLinkFactory,
            playbackPersonalizationRepository = playbackRepository,
            defaultPersonalizationFactory = stateBinder,
            fetchContentPredicate = contentRepository,
            updateComponentDataWithContent = mapper,
            progressPersonalizationRepository = settingsRepository,
            seriesProgressPersonalizationRepository = updateRepository,
            fetchPersonalizationPredicate = followPersonalization,
            downloadPersonalizationRepository = metadataRepository,
            navigationPersonalizationRepository = navigationRepository,
            filterMenuFragmentFactory = filterMenu,
            sortMenuFragmentFactory = sortMenu,
            viewMenuFragmentFactory = viewMenu,
            overflowComponentDetailList = overflowRepository,
            adSlotFilterPredicate = adSlotAvailability,
            downloadSettingsPreferenceRepository = downloadToggleSettings
        )
    }

    /**
     * Being unscoped, this returns a new provider for each injection site, such as each binder and
     * the Compose view dependencies.
     */
    @Provides
    fun createListScrollStateProvider(): DefaultLazyContainerScrollStateProvider = DefaultLazyContainerScrollStateProvider()

    /**
     * The padding override of the shared top-level list (lead immersive media, article embeds and
     * the like span the full width).
     */
    @Provides
    fun provideOverrideContentPaddingConfiguration(): (Card2) -> Boolean =
        CommonComposeTopLevelListFactoryModule().createOverrideContentPaddingPredicate()

    /**
     * Builds the top-level list renderer from the layout configuration, a fixed spacing set and
     * the padding-override predicate.
     */
    @Provides
    fun provideListFactory(
        prismLayoutConfiguration: PrismLayoutConfiguration,
        overrideContentPaddingConfiguration: @JvmSuppressWildcards (Card2) -> Boolean
    ): ListRenderer {
        // Compact layouts use 20dp content padding on all sides and 16dp gutters. Regular layouts
        // use 120dp horizontal and 24dp vertical padding with 24dp gutters.
        val spacingConfiguration = PrismListItemSpacingConfiguration(
            compact = PrismListItemSpacingConfiguration.Spacing(
                contentPadding = PaddingValues(20.dp),
                gutters = 16.dp,
            ),
            regular = PrismListItemSpacingConfiguration.Spacing(
                contentPadding = PaddingValues(
                    horizontal = 120.dp,
                    vertical = 24.dp
                ),
                gutters = 24.dp
            )
        )
        // The decorator receives a lambda, so verticalSpacing() is evaluated whenever the
        // decorator asks for spacing. Cards that match overrideContentPaddingConfiguration skip
        // the content padding.
        return DefaultTopLevelListFactory(
            layoutConfiguration = prismLayoutConfiguration,
            itemSpacingConfiguration = spacingConfiguration,
            contentDecorator = TopLevelContainerDecorator(
                contentSpacing = { spacingConfiguration.verticalSpacing() }
            ),
            overrideContentPaddingConfiguration = overrideContentPaddingConfiguration
        )
    }

    @Provides
    @Named("sticky")
    fun createStickyComponentCatalog(
        componentComposeSubcomponent: ComposeComponents,
        @Named("sticky") abcStickyPlayerBinder: CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>
    ): ComponentCatalog {
        // Unlike the article catalog, this builder is wrapped in an Extension right away, so the
        // provider returns a ComponentCatalog rather than a Builder.
        return ComponentCatalog.Builder().apply {
            putStandardBinder(AbcVideoComponentDetail::class.java, abcStickyPlayerBinder)
        }.let { componentCatalogBuilder ->
            ComponentCatalog.Extension(
                parent = componentComposeSubcomponent.componentCatalog,
                builder = componentCatalogBuilder
            )
        }
    }

    /**
     * Connects the shared relay to the fragment-scoped view model. Since both are shared, this
     * observer sees the same actions the feed sends through topOverlayContainerSubject.
     */
    @Provides
    fun createStickyPlayerController(
        stickyVideoRelay: Subject<VideoStickyAction>,
        stickyPlayerStateManager: StickyVideoViewModel
    ) = StickyVideoObserver(
        stickyVideoRelay, stickyPlayerStateManager
    )
}
