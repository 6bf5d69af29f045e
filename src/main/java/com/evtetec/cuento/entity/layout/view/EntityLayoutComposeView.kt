package com.evtetec.cuento.entity.layout.view

import android.view.ViewStub
import android.widget.FrameLayout
import androidx.compose.animation.core.animate
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.evtetec.component.personalization.ModificationType
import com.evtetec.component.personalization.ObjectModification
import com.evtetec.courier.DelegateChainNode
import com.evtetec.cuento.compose.components.CollapseMode
import com.evtetec.cuento.compose.components.CuentoCollapsingAppBar
import com.evtetec.cuento.compose.components.CuentoStandaloneSnackBar
import com.evtetec.cuento.compose.components.HeaderScrimState
import com.evtetec.cuento.compose.components.rememberHeaderScrimState
import com.evtetec.cuento.compose.components.topappbar.collapsingScrollBehavior
import com.evtetec.cuento.compose.helper.Stabilizer
import com.evtetec.cuento.compose.theme.CuentoApplicationTheme
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.LayoutRequest
import com.evtetec.cuento.entity.layout.data.RefreshTrigger
import com.evtetec.cuento.entity.layout.telemetry.CarouselPageSelectedEvent
import com.evtetec.cuento.entity.layout.telemetry.EntityLeadClickedEvent
import com.evtetec.cuento.entity.layout.theme.LayoutTheme
import com.evtetec.cuento.entity.layout.theme.LayoutThemeAccessor
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState.LayoutState
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState.PersonalizationState
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction
import com.evtetec.dtci.cuento.core.cast.CastViewBinder
import com.evtetec.extension.rx.asObservable
import com.evtetec.extension.rx.maybeOrEmpty
import com.evtetec.extension.rx.withErrorHandling
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.MviMarker
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.HandlerProvider
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.ScreenTapped
import com.evtetec.mvi.view.ComposeMviView
import com.evtetec.prism.card.CardUris
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Titled
import com.evtetec.prism.card.findModelDescriptor
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.personalization.BookmarkStateKey
import com.evtetec.prism.cards.compose.ui.ComposableRenderer
import com.evtetec.prism.cards.compose.ui.lists.LocalNestedScrollConnection
import com.evtetec.ui.widgets.dialog.ModalDialogManager
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * MVI view for an entity layout. It draws a collapsing top bar over loading, loaded or error
 * content, turns header and toolbar actions into LayoutAction intents, and relays screen taps to
 * the fragment of the selected section.
 */
@Stable
class EntityLayoutComposeView(
    private val applicationTheme: CuentoApplicationThemeConfiguration,
    private val layoutTheme: LayoutThemeConfiguration,
    private val customTheme: CustomThemeConfiguration,
    private val configuration: EntityLayoutConfiguration,
    private val header: @Composable ((ComponentData<*>, (ComponentAction) -> Unit) -> Unit),
    private val title: @Composable ((String) -> Unit),
    private val fragmentManager: FragmentManager,
    private val sectionFragmentFactory: SectionFragmentFactory,
    private val collapsingAppBarHelper: EntityHeaderActions,
    private val activityHelper: ActivityHelper,
    private val courier: DelegateChainNode,
    private val lifeCycleEvents: Observable<LifecycleEvent>,
    private val refreshTrigger: RefreshTrigger,
    private val personalizationMessageFunction: (ObjectModification, ModificationType) -> String?,
    private val castViewInflater: CastViewBinder?,
    private val materialAlertModal: ModalDialogManager,
    private val errorView: EntityErrorState,
    private val loadingView: ComposableRenderer,
    initialViewState: EntityLayoutViewState,
    exceptionHandler: Function1<Throwable, Unit>
) : ComposeMviView<LayoutAction, EntityLayoutViewState>(initialViewState, exceptionHandler), HandlerProvider {

    /**
     * Counts the screen taps that a section fragment handled. SetupScrollToTop watches this count
     * to expand the top bar.
     */
    private val eventHandler = CounterObservable()

    /**
     * Holds the most recently composed state so that non-Compose callbacks (tap relay, refresh
     * mapping) can read it. View updates it on each composition.
     */
    private var viewState: EntityLayoutViewState = initialViewState

    override val handler =
        object : EventHandler {
            // Only ScreenTapped events are relayed. Any other event is reported as unhandled.
            override fun handle(event: MviMarker) = event is ScreenTapped && handleRelayEvent(event)
        }

    override val theme: @Composable (@Composable () -> Unit) -> Unit = { content ->
        CuentoApplicationTheme(applicationTheme, configuration.theme) {
            LayoutTheme(layoutTheme, configuration.theme) {
                customTheme.theme(configuration.theme) {
                    content()
                }
            }
        }
    }

    /**
     * Content refresh is the only intent source this view adds. All other intents come from user
     * actions through produceIntent.
     */
    override fun createIntentSources() = listOf(createContentUpdateStream())

    /**
     * Header actions are matched by URI. Carousel page changes only forward telemetry and produce
     * no intent. Any URI not listed here counts as a lead click and becomes a navigation.
     */
    private fun onActionDispatch(header: ComponentData<*>, action: ComponentAction) {
        when (action.uri) {
            CardUris.getAddBookmarkUri() -> {
                produceIntent(LayoutAction.AddBookmark(header))
            }

            CardUris.getFollowUri() -> {
                produceIntent(LayoutAction.AddFollow(header))
            }

            CardUris.getCancelDownloadUri() -> {
                produceIntent(LayoutAction.CancelDownload(header))
            }

            CardUris.getRemoveBookmarkUri() -> {
                produceIntent(LayoutAction.RemoveBookmark(header))
            }

            CardUris.getDownloadUri() -> {
                produceIntent(LayoutAction.Download(header))
            }

            CardUris.getUnfollowUri() -> {
                produceIntent(LayoutAction.RemoveFollow(header))
            }

            CardUris.getDeleteDownloadUri() -> {
                produceIntent(LayoutAction.DeleteDownload(header))
            }

            CardUris.getMarkProgressCompletedUri() -> {
                produceIntent(LayoutAction.MarkProgressCompleted(header))
            }

            CardUris.getRemoveProgressUri() -> {
                produceIntent(LayoutAction.RemoveProgress(header))
            }

            CardUris.getCarouselSelectedPageUri() -> {
                courier.forwardEvent(CarouselPageSelectedEvent(action.componentData))
            }

            CardUris.getShowPaywallUri() -> {
                produceIntent(LayoutAction.Pause)
            }

            else -> {
                // The telemetry event is forwarded before the Navigate intent is produced.
                courier.forwardEvent(
                    EntityLeadClickedEvent(
                        leadContent = action.componentData,
                        selectedContentId = action.eventDetail.id
                    )
                )
                produceIntent(
                    LayoutAction.Navigate(
                        data = action.uri
                    )
                )
            }
        }
    }

    /**
     * Forward this event to the fragment of the selected section, if the fragment is a HandlerProvider.
     */
    private fun forwardEventToFragment(event: ScreenTapped): Boolean {
        // When the layout is not loaded, or selectedIndex is out of range, the id is null and the
        // tap is treated as unhandled.
        val state = (viewState.state as? LayoutState.LayoutLoaded)
        val id = state?.sections?.getOrNull(state.selectedIndex)?.id
        // Section fragments are looked up by using the section id as the fragment tag.
        val fragment = fragmentManager.findFragmentByTag(id) as? HandlerProvider
        return fragment?.handler?.handle(event) == true
    }

    /**
     * If the fragment handles this event, increment the count of handled events to allow the top app bar
     * to react to scroll to top events.
     */
    private fun handleRelayEvent(event: ScreenTapped): Boolean {
        val handled = forwardEventToFragment(event)
        if (handled) {
            eventHandler.increment()
        }
        return handled
    }

    private fun createContentUpdateStream(): Observable<LayoutAction> {
        // This emits at most once, on the first Resume, so later resumes add nothing.
        val firstResume = lifeCycleEvents
            .filter(::isRefreshEvent)
            .take(1)
        return refreshTrigger()
            .withErrorHandling()
            .asObservable()
            .h(firstResume)
            .flatMapMaybe(::mapContentUpdates)
    }

    private fun isRefreshEvent(it: LifecycleEvent) =
        it == LifecycleEvent.Resume

    /**
     * An empty update list produces no action. A non-empty one refreshes with the request of the
     * last composed state.
     */
    private fun mapContentUpdates(contentUpdates: List<*>): Maybe<LayoutAction> =
        maybeOrEmpty(
            if (contentUpdates.isNotEmpty()) {
                LayoutAction.Refresh(viewState.layoutRequest)
            } else {
                null
            }
        )

    @Composable
    private fun createScrollBehavior(viewState: EntityLayoutViewState): TopAppBarScrollBehavior {
        val layoutState = viewState.state
        // A loaded layout with a header but no sections keeps the bar pinned instead of
        // collapsing. TopBar matches this by passing hasHeader = false.
        return if (layoutState is LayoutState.LayoutLoaded && layoutState.sections.isEmpty() && layoutState.header != null) {
            TopAppBarDefaults.pinnedScrollBehavior()
        } else {
            // The lambda reads configuration.toolbarState on each check, so collapsing follows
            // COLLAPSING_SCROLL_ENABLE at that moment.
            TopAppBarDefaults.collapsingScrollBehavior(
                rememberTopAppBarState(0f, 0f),
                { AppBarScrollMode.COLLAPSING_SCROLL_ENABLE == configuration.toolbarState },
                collapsingAppBarHelper.expandedHeight,
                null
            )
        }
    }

    /**
     * Returns null when no action could appear, so the app bar gets no actions slot. When
     * non-null, buttons are drawn in this order: cast, bookmark, share, settings.
     */
    private fun Actions(state: LayoutState): (@Composable RowScope.() -> Unit)? {
        val header = (state as? LayoutState.LayoutLoaded)?.header
        val shareAction = collapsingAppBarHelper.createShareAction(header)
        val descriptor = header?.findModelDescriptor()
        if (shareAction != null && descriptor != null ||
            configuration.showBookmark && header?.findPersonalizationState(BookmarkStateKey) != null ||
            configuration.showSettingsButton ||
            castViewInflater != null
        ) {
            return {
                if (castViewInflater != null) {
                    CastAction(this, castViewInflater::inflateCastButton)
                }
                val bookmark = header?.findPersonalizationState(BookmarkStateKey)
                if (configuration.showBookmark && bookmark != null) {
                    collapsingAppBarHelper.bookmarkButton(bookmark) {
                        // A null toggle intent means the bookmark state gives nothing to toggle,
                        // so the tap is ignored.
                        toggleBookmarkIntent(header, bookmark)?.let { produceIntent(it) }
                    }.invoke()
                }
                if (shareAction != null && descriptor != null && configuration.showShare) {
                    collapsingAppBarHelper.shareButton {
                        produceIntent(
                            LayoutAction.ShareEntity(
                                shareAction,
                                descriptor
                            )
                        )
                    }.invoke()
                }
                if (configuration.showSettingsButton) {
                    collapsingAppBarHelper.moreButton {
                        produceIntent(LayoutAction.OpenSettings)
                    }.invoke()
                }
            }
        }
        return null
    }

    @Composable
    private fun CastAction(
        scope: RowScope,
        onInflate: (ViewStub) -> Unit
    ) {
        AndroidView(
            factory = {
                FrameLayout(it).apply {
                    // The ViewStub is added to the FrameLayout before onInflate. A ViewStub needs
                    // a parent ViewGroup in order to inflate.
                    ViewStub(it).also {
                        addView(it)
                        onInflate(it)
                    }
                }
            },
            modifier = Modifier.size(40.dp)
        )
    }

    @Composable
    private fun CastMiniController() {
        castViewInflater?.let {
            AndroidViewBinding({ inflater, parent, attachToParent ->
                it.inflateMiniController(
                    inflater,
                    parent,
                    attachToParent
                )
            })
        }
    }

    private fun Header(state: LayoutState): (@Composable () -> Unit)? {
        // Without a loaded header there is no header slot at all.
        val headerData = (state as? LayoutState.LayoutLoaded)?.header ?: return null
        return {
            header(headerData) { action -> onActionDispatch(headerData, action) }
        }
    }

    private fun Title(state: LayoutState, title: String?): (@Composable () -> Unit)? {
        // The explicit title wins. Otherwise the header's Titled title is used, and with neither
        // the title slot is null.
        val text = title
            ?: ((state as? LayoutState.LayoutLoaded)?.header?.associatedData as? Titled)?.title
            ?: return null
        return {
            this.title(text)
        }
    }

    @Composable
    private fun RenderError(layoutRequest: LayoutRequest) {
        // Only ComposableErrorState renders content here. Its retry re-sends the same layout
        // request.
        when (errorView) {
            is EntityErrorState.ComposableErrorState -> errorView.composable.Content(
                onAction = {
                    produceIntent(LayoutAction.Navigate(data = it.uri))
                },
                onRetry = {
                    produceIntent(
                        LayoutAction.RetryInitialize(
                            layoutRequest
                        )
                    )
                }
            )
        }
    }

    @Composable
    private fun RenderLoading() {
        loadingView.render(Modifier)
    }

    @Composable
    private fun RenderToast(toast: PersonalizationState?) {
        val message =
            toast?.let { personalizationMessageFunction(it.objectModification, it.type) }
        // A null or blank message shows no snackbar. Dismissing the snackbar produces Hide.
        if (!message.isNullOrBlank()) {
            CuentoStandaloneSnackBar(
                message
            ) {
                produceIntent(LayoutAction.Hide)
            }
        }
    }

    /**
     * Expands the top app bar each time the count of handled events changes.
     */
    @Composable
    private fun SetupScrollToTop(behavior: TopAppBarScrollBehavior) {
        // A count of -1 means no tap has been handled yet, so nothing animates on first
        // composition.
        val count by eventHandler.subscribeAsState(-1)
        if (-1 < count) {
            // Keyed on count, so every handled tap restarts the expand animation. heightOffset is
            // at most 0 while collapsed, so the target -heightOffset is at least 0.
            LaunchedEffect(count) {
                animate(
                    initialValue = 0f,
                    targetValue = -behavior.state.heightOffset
                ) { value, _ ->
                    behavior.state.heightOffset = behavior.state.heightOffset + value
                }
            }
        }
    }

    @Composable
    fun TopBar(
        state: LayoutState,
        title: String?,
        scrollBehavior: TopAppBarScrollBehavior,
        headerScrimState: HeaderScrimState
    ) {
        // HIDE drops the top bar entirely, including its header, title and actions.
        if (AppBarScrollMode.HIDE == configuration.toolbarState) {
            return
        }
        val showBackButton =
            ToolbarVisibility.SHOW == configuration.backButtonVisibility && collapsingAppBarHelper.canNavigateBack
        val expandedHeight = collapsingAppBarHelper.expandedHeight
        val headerContent = Header(state)
        val titleContent = Title(state, title)
        val navigationIcon = if (showBackButton) {
            collapsingAppBarHelper.backButton(activityHelper::finish)
        } else {
            null
        }
        val actions = Actions(state)
        // A collapsing toolbar uses NORMAL collapse. Any other configuration collapses with
        // PARALLAX.
        val collapseMode = if (configuration.isCollapsingToolbar) {
            CollapseMode.NORMAL
        } else {
            CollapseMode.PARALLAX
        }
        CuentoCollapsingAppBar(
            expandedHeight,
            header = headerContent,
            title = titleContent,
            navigationIcon = navigationIcon,
            actions = actions,
            scrollBehavior = scrollBehavior,
            collapseMode = collapseMode,
            containerColor = LayoutThemeAccessor.colorScheme.value.surface,
            headerBackgroundColor = LayoutThemeAccessor.style.value.headerColor,
            hasHeader = state is LayoutState.LayoutLoaded && state.sections.isNotEmpty(),
            scrimState = headerScrimState,
            shouldShowScrim = configuration.showScrim,
            scrimColor = LayoutThemeAccessor.style.value.scrimColor,
            titleColor = LayoutThemeAccessor.colorScheme.value.titleOnBackground
        )
    }

    @Composable
    override fun View(viewState: EntityLayoutViewState) {
        // This assignment keeps the tap relay and the refresh mapping working on current data.
        this.viewState = viewState
        val behavior = createScrollBehavior(viewState)
        SetupScrollToTop(behavior)
        val headerScrimState = rememberHeaderScrimState()

        // The scroll connection is provided as a local as well as installed on the Scaffold, so
        // nested scrolling lists inside sections also drive this app bar.
        CompositionLocalProvider(LocalNestedScrollConnection provides behavior.nestedScrollConnection) {
            Scaffold(
                modifier = Modifier.nestedScroll(behavior.nestedScrollConnection),
                topBar = { TopBar(viewState.state, viewState.title, behavior, headerScrimState) },
                bottomBar = { CastMiniController() },
                containerColor = Color.Transparent
            ) { padding ->
                Box(modifier = Modifier.padding(padding)) {
                    when (val loadState = viewState.state) {
                        is LayoutState.LayoutLoading ->
                            RenderLoading()

                        is LayoutState.LayoutLoaded -> EntityLayoutContent(
                            loadState,
                            remember { Stabilizer(fragmentManager) },
                            sectionFragmentFactory,
                            ::produceIntent,
                            remember { Stabilizer(materialAlertModal) },
                            remember<Observable<LayoutAction>.(Lifecycle) -> Unit> {
                                { lifecycle -> bindToLifecycle(lifecycle) }
                            },
                            headerScrimState
                        )

                        is LayoutState.LayoutError ->
                            RenderError(viewState.layoutRequest)
                    }
                }
                // The toast sits outside the Box, so it shows whether the layout is loading,
                // loaded or in error.
                RenderToast(toast = viewState.personalization)
            }
        }
    }
}
