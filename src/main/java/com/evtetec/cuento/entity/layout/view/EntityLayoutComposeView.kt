/*
 * Renders an entity layout screen as a Compose MVI view and turns user input into LayoutAction
 * intents. The class nests the themes, builds a collapsing top app bar from the header, title and
 * action buttons, and picks loading, loaded or error content from the layout state. Header actions
 * become intents through produceIntent, and some of them also send telemetry through the courier.
 * The viewState field is rewritten on each composition and read by callbacks outside composition,
 * such as tap forwarding and refresh mapping. A loaded layout shows section tabs and one fragment
 * per section, each hosted by FragmentContainer, and a NavHost switches between sections when
 * there is more than one.
 */
package com.evtetec.cuento.entity.layout.view

import android.view.ViewStub
import android.widget.FrameLayout
import androidx.compose.animation.core.animate
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.evtetec.component.personalization.ContentAction
import com.evtetec.component.personalization.Lifecycle2
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.components.CollapseMode
import com.evtetec.cuento.compose.components.CuentoCollapsingAppBar
import com.evtetec.cuento.compose.components.CuentoStandaloneSnackBar
import com.evtetec.cuento.compose.components.rememberAppBarHeaderScrimState
import com.evtetec.cuento.compose.components.topappbar.collapsingScrollBehavior
import com.evtetec.cuento.compose.helper.Stabilizer
import com.evtetec.cuento.compose.theme.CuentoApplicationTheme
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.LayoutIdentifier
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
import com.evtetec.extension.rx.maybeOrEmpty
import com.evtetec.extension.rx.mergeWithNever
import com.evtetec.extension.rx.onErrorAndEmpty
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.MviMarker
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.HandlerProvider
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.ScreenTapped
import com.evtetec.mvi.view.ComposeMviView
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.getAddBookmarkUri
import com.evtetec.prism.card.getFollowUri
import com.evtetec.prism.card.getCancelDownloadUri
import com.evtetec.prism.card.getRemoveBookmarkUri
import com.evtetec.prism.card.getDownloadUri
import com.evtetec.prism.card.getUnfollowUri
import com.evtetec.prism.card.getDeleteDownloadUri
import com.evtetec.prism.card.getMarkProgressCompletedUri
import com.evtetec.prism.card.getRemoveProgressUri
import com.evtetec.prism.card.getCarouselSelectedPageUri
import com.evtetec.prism.card.getShowPaywallUri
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
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.evtetec.cuento.compose.components.CuentoScrollableTabRow
import com.evtetec.cuento.compose.components.ScrimState
import com.evtetec.cuento.compose.components.SavedStateHolder
import com.evtetec.cuento.compose.components.TabPosition2
import com.evtetec.cuento.compose.components.TabRowDefaults2
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.entity.layout.theme.components.DividerThickness
import com.evtetec.cuento.entity.layout.theme.components.SectionTabsColorScheme
import com.evtetec.cuento.entity.layout.theme.components.SectionTabsStyle
import com.evtetec.cuento.entity.layout.theme.components.TabColorScheme
import com.evtetec.cuento.entity.layout.theme.components.TabMode
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.prism.card.personalization.BookmarkState
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.ui.widgets.dialog.DialogResult
import com.evtetec.ui.widgets.dialog.ModalDialogFragment
import io.reactivex.ObservableSource
import kotlinx.collections.immutable.ImmutableList

/**
 * ComposeMviView calls View with each new state and collects the intents produced here.
 * HandlerProvider lets a relayed ScreenTapped event reach the fragment of the selected section.
 * When a fragment consumes the tap, the eventHandler count changes and SetupScrollToTop expands
 * the app bar in response.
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
    private val courier: EventChainNode,
    private val lifeCycleEvents: Observable<LifecycleEvent>,
    private val refreshTrigger: RefreshTrigger,
    private val personalizationMessageFunction: (ContentAction, Lifecycle2) -> String?,
    private val castViewInflater: CastViewBinder?,
    private val materialAlertModal: ModalDialogManager,
    private val errorView: EntityErrorState,
    private val loadingView: ComposableRenderer,
    initialViewState: EntityLayoutViewState,
    exceptionHandler: Function1<Throwable, Unit>
) : ComposeMviView<LayoutAction, EntityLayoutViewState>(initialViewState, exceptionHandler), HandlerProvider {

    /**
     * Counts screen taps that a section fragment consumed. SetupScrollToTop subscribes to this
     * count and expands the app bar each time the value changes.
     */
    private val eventHandler = CounterObservable()

    /**
     * Holds the latest state passed to View, so callbacks outside composition read the current
     * section and layout identifier rather than the first state. Until the first composition it
     * equals initialViewState.
     */
    private var viewState: EntityLayoutViewState = initialViewState

    override fun getHandler(): EventHandler =
        object : EventHandler {
            // Any MviMarker other than ScreenTapped returns false without being forwarded.
            override fun handle(event: MviMarker) = event is ScreenTapped && handleRelayEvent(event)
        }

    /**
     * The application theme is outermost, then the layout theme, then the custom theme. A non-null
     * forceDarkTheme overrides the system setting; otherwise the custom theme is given
     * isSystemInDarkTheme().
     */
    override val theme: @Composable (@Composable () -> Unit) -> Unit = { content ->
        CuentoApplicationTheme(applicationTheme, configuration.forceDarkTheme) {
            LayoutTheme(layoutTheme, configuration.forceDarkTheme) {
                customTheme.theme(configuration.forceDarkTheme ?: isSystemInDarkTheme()) {
                    content()
                }
            }
        }
    }

    /**
     * The content update stream is the only intent source this view registers itself. The download
     * dialog's actions are attached later through observeIntents.
     */
    override fun createIntentSources() = listOf(createContentUpdateStream())

    /**
     * Maps the URI of an action raised by the header to an intent, passing along the header data
     * so the intent targets that component. URIs are compared by equality, and the first matching
     * branch wins.
     */
    private fun onActionDispatch(header: ComponentData<*>, action: ComponentAction) {
        when (action.uri) {
            getAddBookmarkUri() -> {
                produceIntent(LayoutAction.AddBookmark(header))
            }

            getFollowUri() -> {
                produceIntent(LayoutAction.AddFollow(header))
            }

            getCancelDownloadUri() -> {
                produceIntent(LayoutAction.CancelDownload(header))
            }

            getRemoveBookmarkUri() -> {
                produceIntent(LayoutAction.RemoveBookmark(header))
            }

            getDownloadUri() -> {
                produceIntent(LayoutAction.Download(header))
            }

            getUnfollowUri() -> {
                produceIntent(LayoutAction.RemoveFollow(header))
            }

            getDeleteDownloadUri() -> {
                produceIntent(LayoutAction.DeleteDownload(header))
            }

            getMarkProgressCompletedUri() -> {
                produceIntent(LayoutAction.MarkProgressCompleted(header))
            }

            getRemoveProgressUri() -> {
                produceIntent(LayoutAction.RemoveProgress(header))
            }

            getCarouselSelectedPageUri() -> {
                // A carousel page change only sends telemetry and produces no intent, so the view
                // state does not change.
                courier.dispatch(CarouselPageSelectedEvent(action.componentData))
            }

            getShowPaywallUri() -> {
                // The paywall URI produces LayoutAction.Pause rather than a navigation.
                produceIntent(LayoutAction.Pause)
            }

            else -> {
                // For any URI not matched above, the lead-click telemetry event is dispatched
                // before the Navigate intent, which carries the raw URI.
                courier.dispatch(
                    EntityLeadClickedEvent(
                        data = action.componentData,
                        ctaContent = action.eventDetail
                    )
                )
                produceIntent(
                    LayoutAction.Navigate(
                        uri = action.uri
                    )
                )
            }
        }
    }

    /**
     * Forward this event to the fragment of the selected section, if the fragment is a HandlerProvider.
     */
    private fun forwardEventToFragment(event: ScreenTapped): Boolean {
        // getOrNull guards against a selectedSectionIndex outside the section list. The section id
        // is the tag under which FragmentContainer added that section's fragment.
        val state = (viewState.layoutState as? LayoutState.LayoutLoaded)
        val id = state?.sections?.getOrNull(state.selectedSectionIndex)?.id
        val fragment = fragmentManager.findFragmentByTag(id) as? HandlerProvider
        // Comparing with true turns a missing fragment, a fragment that is not a HandlerProvider,
        // or a null handler into false.
        return fragment?.getHandler()?.handle(event) == true
    }

    /**
     * If the fragment handles this event, increment the count of handled events to allow the top app bar
     * to react to scroll to top events.
     */
    private fun handleRelayEvent(event: ScreenTapped): Boolean {
        val handled = forwardEventToFragment(event)
        if (handled) {
            // The count only moves when a fragment consumed the tap, so the app bar expands
            // together with the fragment's own scroll to top.
            eventHandler.increment()
        }
        return handled
    }

    /**
     * buffer(boundary) collects every trigger emission between two Resume events into a list and
     * emits that list at each Resume, even when it is empty. For example, three triggers while
     * paused become one list of three at the next Resume, which maps to a single Refresh. A Resume
     * with no triggers gives an empty list and no action.
     */
    private fun createContentUpdateStream(): Observable<LayoutAction> {
        // This emits on every Resume, so each resume flushes the updates gathered since the last.
        val firstResume = lifeCycleEvents
            .filter(::isRefreshEvent)
        return refreshTrigger()
            .onErrorAndEmpty()
            .mergeWithNever()
            .buffer(firstResume)
            .flatMapMaybe(::mapContentUpdates)
    }

    /**
     * Only Resume acts as a buffer boundary; every other lifecycle event is dropped.
     */
    private fun isRefreshEvent(it: LifecycleEvent) =
        it == LifecycleEvent.Resume

    /**
     * Refresh uses viewState.layoutIdentifier as it is when the buffer is emitted, that is, the
     * latest composed state. An empty buffer maps to null, not to a Refresh.
     */
    private fun mapContentUpdates(contentUpdates: List<*>): Maybe<LayoutAction> =
        (
            if (contentUpdates.isNotEmpty()) {
                LayoutAction.Refresh(viewState.layoutIdentifier)
            } else {
                null
            }
        ).maybeOrEmpty<LayoutAction>()

    @Composable
    private fun createScrollBehavior(viewState: EntityLayoutViewState): TopAppBarScrollBehavior {
        val layoutState = viewState.layoutState
        // The pinned behaviour is chosen only for a loaded layout that has no sections but does
        // have a header, so that app bar does not collapse. Every other case uses the collapsing
        // behaviour with a new app bar state starting at offset 0. Its lambda reports, each time
        // it is called, whether the configured mode is COLLAPSING_SCROLL_ENABLE.
        return if (layoutState is LayoutState.LayoutLoaded && layoutState.sections.isEmpty() && layoutState.header != null) {
            TopAppBarDefaults.pinnedScrollBehavior()
        } else {
            TopAppBarDefaults.collapsingScrollBehavior(
                rememberTopAppBarState(0f, 0f),
                { AppBarScrollMode.COLLAPSING_SCROLL_ENABLE == configuration.collapsingToolbarState },
                collapsingAppBarHelper.getColumnCount(),
                null
            )
        }
    }

    /**
     * Returns null when no action button can appear, so the app bar gets no actions slot. The
     * outer check is looser than the checks inside the lambda. For example, if a share action and
     * descriptor exist but showShare is false, and there is no settings button and no cast binder,
     * a lambda is still returned and it draws nothing.
     */
    private fun Actions(state: LayoutState): (@Composable RowScope.() -> Unit)? {
        val header = (state as? LayoutState.LayoutLoaded)?.header
        val shareAction = collapsingAppBarHelper.createShareAction(header)
        val descriptor = header?.findModelDescriptor()
        if (shareAction != null && descriptor != null ||
            configuration.updateToolbarFromHeader && header?.findPersonalizationState(BookmarkStateKey) != null ||
            configuration.showSettingsButton ||
            castViewInflater != null
        ) {
            return {
                // The cast button is emitted first, ahead of the bookmark, share and settings
                // buttons.
                if (castViewInflater != null) {
                    CastAction(this, castViewInflater::bindCastButton)
                }
                // The bookmark state is read again inside the lambda, from the header captured
                // when Actions was called.
                val bookmark = header?.findPersonalizationState(BookmarkStateKey)
                if (configuration.updateToolbarFromHeader && bookmark != null) {
                    collapsingAppBarHelper.bookmarkButton(bookmark) {
                        // toBookmarkAction returns null while the bookmark is Updating, so taps
                        // during an update produce no intent.
                        toBookmarkAction(header, bookmark)?.let { produceIntent(it) }
                    }?.invoke()
                }
                if (shareAction != null && descriptor != null && configuration.showShare) {
                    collapsingAppBarHelper.shareButton {
                        produceIntent(
                            LayoutAction.ShareEntity(
                                shareAction,
                                descriptor
                            )
                        )
                    }?.invoke()
                }
                if (configuration.showSettingsButton) {
                    collapsingAppBarHelper.moreButton {
                        // The settings button produces LayoutAction.Resume.
                        produceIntent(LayoutAction.Resume)
                    }?.invoke()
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
        // The ViewStub is placed in a FrameLayout and handed to onInflate only when the
        // AndroidView factory runs, which is once per view instance. The button slot is 40dp
        // square.
        AndroidView(
            factory = {
                FrameLayout(it).apply {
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
        // With no cast binder the bottom bar draws nothing.
        castViewInflater?.let {
            AndroidView(factory = { context ->
                FrameLayout(context).apply {
                    ViewStub(context).also { stub ->
                        addView(stub)
                        it.bindMiniController(stub)
                    }
                }
            })
        }
    }

    private fun Header(state: LayoutState): (@Composable () -> Unit)? {
        // Any state other than a loaded layout with a header yields no header content. Actions
        // raised by the header are sent to onActionDispatch together with this same header data.
        val headerData = (state as? LayoutState.LayoutLoaded)?.header ?: return null
        return {
            header(headerData) { action -> onActionDispatch(headerData, action) }
        }
    }

    private fun Title(state: LayoutState, title: String?): (@Composable () -> Unit)? {
        // An explicit title wins. Otherwise the header's detail title is used, but only when the
        // detail is Titled, and with neither the result is null.
        val text = title
            ?: ((state as? LayoutState.LayoutLoaded)?.header?.detail as? Titled)?.title
            ?: return null
        return {
            this.title(text)
        }
    }

    @Composable
    private fun RenderError(layoutRequest: LayoutIdentifier) {
        // Error actions become Navigate intents by URI. Retry sends RetryInitialize with the
        // identifier of the layout that failed.
        when (errorView) {
            is EntityErrorState.ComposableErrorState -> errorView.composable.render(
                onAction = {
                    produceIntent(LayoutAction.Navigate(uri = it.uri))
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
            toast?.let { personalizationMessageFunction(it.action, it.actionLifecycle) }
        // The snackbar appears only when the message function returns non-blank text. Dismissing
        // it produces Hide.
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
        // The initial value of -1 means no tap has been handled yet, so nothing animates on the
        // first composition. Each new count restarts the effect.
        val count by eventHandler.subscribeAsState(-1)
        if (-1 < count) {
            LaunchedEffect(count) {
                var previous = 0f
                // Animates from 0 to the negated offset and adds each step's delta, so
                // heightOffset ends at 0, which is fully expanded. For example, with an offset of
                // -120 the target is 120; steps to 30 and then 120 add 30 and 90, giving -90 and
                // then 0. Adding deltas instead of setting the value keeps any offset change made
                // by scrolling during the animation.
                animate(
                    initialValue = 0f,
                    targetValue = -behavior.state.heightOffset
                ) { value, _ ->
                    behavior.state.heightOffset = behavior.state.heightOffset + (value - previous)
                    previous = value
                }
            }
        }
    }

    /**
     * In HIDE mode nothing is drawn. The back button appears only when toolbarState is SHOW and
     * the helper reports the bar as collapsible, and pressing it finishes the activity. The
     * expanded height comes from getColumnCount. The collapse mode is NORMAL when scroll
     * collapsing is enabled and PARALLAX otherwise.
     */
    @Composable
    fun TopBar(
        state: LayoutState,
        title: String?,
        scrollBehavior: TopAppBarScrollBehavior,
        headerScrimState: SavedStateHolder
    ) {
        if (AppBarScrollMode.HIDE == configuration.collapsingToolbarState) {
            return
        }
        val showBackButton =
            ToolbarVisibility.SHOW == configuration.toolbarState && collapsingAppBarHelper.isCollapsible()
        val expandedHeight = collapsingAppBarHelper.getColumnCount()
        val headerContent = Header(state)
        val titleContent = Title(state, title)
        val navigationIcon = if (showBackButton) {
            collapsingAppBarHelper.backButton(activityHelper::finish)
        } else {
            null
        }
        val actions = Actions(state)
        val collapseMode = if (configuration.collapsingToolbarState == AppBarScrollMode.COLLAPSING_SCROLL_ENABLE) {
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
            containerColor = LayoutThemeAccessor.colorScheme.appBar.background,
            scrimState = headerScrimState,
            scrimColor = LayoutThemeAccessor.colorScheme.appBar.background
        )
    }

    @Composable
    override fun View(viewState: EntityLayoutViewState) {
        // Stored before anything else so callbacks fired after this composition see this state.
        this.viewState = viewState
        val behavior = createScrollBehavior(viewState)
        SetupScrollToTop(behavior)
        val headerScrimState = rememberAppBarHeaderScrimState()

        // The nested scroll connection is also provided as a composition local, so scrollable
        // lists inside section content can feed the app bar as well as the Scaffold itself.
        CompositionLocalProvider(LocalNestedScrollConnection provides behavior.nestedScrollConnection) {
            Scaffold(
                modifier = Modifier.nestedScroll(behavior.nestedScrollConnection),
                topBar = { TopBar(viewState.layoutState, viewState.title, behavior, headerScrimState) },
                bottomBar = { CastMiniController() },
                containerColor = Color.Transparent
            ) { padding ->
                Box(modifier = Modifier.padding(padding)) {
                    // The Stabilizer wrappers and the observeIntents lambda are remembered, so
                    // Loaded receives the same instances on every recomposition.
                    when (val loadState = viewState.layoutState) {
                        is LayoutState.LayoutLoading ->
                            RenderLoading()

                        is LayoutState.LayoutLoaded -> Loaded(
                            loadState,
                            remember { Stabilizer(fragmentManager) },
                            sectionFragmentFactory,
                            ::produceIntent,
                            remember { Stabilizer(materialAlertModal) },
                            remember<Observable<out LayoutAction>.(Lifecycle) -> Unit> {
                                { lifecycle -> observeIntents(lifecycle) }
                            },
                            headerScrimState
                        )

                        is LayoutState.LayoutError ->
                            RenderError(viewState.layoutIdentifier)
                    }
                }
                // The toast is emitted after the Box, so it draws above the body content.
                RenderToast(toast = viewState.toast)
            }
        }
    }
}

@Composable
private fun ColumnWithShapeBasedOnAppBarScrim(
    scrimState: ScrimState,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val scrimShaped: Shape? = LayoutThemeAccessor.style
        .sectionStyle
        .customShape
    // the card shape only applies while the app bar scrim is off
    val shape: Shape? = scrimShaped?.takeIf { scrimState == ScrimState.SCRIM_OFF }
    // With no shape the modifier passes through unchanged, and no section background is added.
    val finalModifier = shape?.let {
        modifier
            .background(LayoutThemeAccessor.colorScheme.sections.background)
            .clip(it)
    } ?: modifier

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = finalModifier,
        content = content
    )
}

/**
 * Adds half of tabSpacing only on the sides that face a neighbour, so adjacent tabs end up a full
 * tabSpacing apart and the outer edges get none. For example, with 16dp and three tabs, the first
 * gets 8dp on its right, the middle gets 8dp on each side, and the last gets 8dp on its left,
 * giving 16dp gaps.
 */
@Composable
private fun CuentoTab(
    modifier: Modifier = Modifier,
    tabCount: Int,
    index: Int,
    selectedIndex: Int,
    colors: TabColorScheme,
    style: SectionTabsStyle,
    section: LayoutSection,
    onSectionSelected: (index: Int, section: LayoutSection) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (index > 0) {
            Spacer(Modifier.width(style.tabSpacing * 0.5f))
        }
        Tab(
            selected = index == selectedIndex,
            onClick = {
                onSectionSelected(
                    index,
                    section
                )
            },
            modifier = modifier,
            text = {
                cuentoStringText(
                    text = section.title,
                    style = style.title
                )
            },
            selectedContentColor = colors.titleActive,
            unselectedContentColor = colors.titleInactive
        )
        if (index < tabCount - 1) {
            Spacer(Modifier.width(style.tabSpacing * 0.5f))
        }
    }
}

@Composable
private fun CuentoTabRow(
    tabs: ImmutableList<LayoutSection>,
    selectedIndex: Int,
    onSectionSelected: (index: Int, section: LayoutSection) -> Unit
) {

    val theme = LayoutThemeAccessor.style
    val style: SectionTabsStyle = theme.sectionTabStyle

    val tabRowType = style.tabRowType
    // The theme picks between a fixed and a scrollable row; only the scrollable mode carries an
    // edgePadding.
    when (tabRowType) {
        is TabMode.FixedTabMode -> Tabs(
            style = style,
            tabs = tabs,
            selectedIndex = selectedIndex,
            onSectionSelected = onSectionSelected
        )

        is TabMode.ScrollableTabMode -> ScrollableTabs(
            style = style,
            tabs = tabs,
            selectedIndex = selectedIndex,
            edgePadding = tabRowType.edgePadding,
            onSectionSelected = onSectionSelected
        )
    }

}

@Composable
private fun DownloadDialog(
    state: EntityLayoutViewState.DownloadDialogState,
    modalDialogManager: Stabilizer<ModalDialogManager>,
    addLifecycleAwareIntentSource: (Observable<out LayoutAction>, Lifecycle) -> Unit
) {
    if (state is EntityLayoutViewState.DownloadDialogState.DownloadDialogShow) {
        // Keyed on the state, so a new show state dismisses the previous dialog before showing a
        // new one. Leaving the show state, or leaving composition, dismisses it.
        DisposableEffect(state) {
            val dialog = observeDownloadDialog(
                state.componentData,
                modalDialogManager,
                addLifecycleAwareIntentSource
            )

            onDispose {
                dialog.dismiss()
            }
        }
    }
}

/**
 * Hosts one fragment in a FragmentContainerView whose id survives recreation. The factory reuses
 * the container of a fragment that is still attached, gives a surviving fragment a new container,
 * or creates and adds a fresh fragment with any saved state. The effect then allows the fragment
 * to reach RESUMED, and on disposal saves its state and removes it.
 */
@Composable
internal fun FragmentContainer(
    modifier: Modifier = Modifier,
    fragmentManager: Stabilizer<FragmentManager>,
    fragmentProvider: () -> Fragment,
    tag: String
) {

    // a unique container id, kept across recreation so the fragment can be found again
    val id: Int = rememberSaveable {
        // A generated id cannot clash with ids set in layouts. Saving it lets the container find
        // its fragment again by id after recreation.
        View.generateViewId()
    }

    val manager = fragmentManager.actual
    // Holds the fragment's SavedState between removal and re-creation, so a section returns with
    // its earlier state.
    val savedState: FragmentStateHolder = rememberFragmentState()

    AndroidView(
        factory = { context ->
            val existingFragment = manager.findFragmentById(id)
            val parent = (existingFragment?.view?.parent as? View)
            parent ?: FragmentContainerView(context).also { fcv ->

                fcv.id = id

                if (existingFragment != null) {
                    // the fragment survived but lost its container, so it gets the new one
                    manager.onContainerAvailable(fcv)
                } else {
                    val fragment = fragmentProvider()
                    val initialState = savedState.state.value
                    // setInitialSavedState must be called before the fragment is added, which is
                    // why it comes before the transaction. A null state starts the fragment fresh.
                    fragment.setInitialSavedState(initialState)
                    val transaction = manager.beginTransaction()
                    transaction.add(fcv, fragment, tag)
                    // commit is asynchronous, so the fragment attaches after the factory has
                    // returned.
                    transaction.commit()
                }
            }
        },
        modifier = modifier
    )

    DisposableEffect(id) {
        // the fragment in this container is allowed to reach RESUMED
        val fragment = manager.findFragmentById(id)
        if (fragment != null) {
            val transaction = manager.beginTransaction()
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            transaction.commit()
        }

        onDispose {
            val current = manager.findFragmentById(id)
            if (current != null) {
                // The state is captured before removal, because saveFragmentInstanceState needs
                // the fragment to still be in the manager. commitAllowingStateLoss avoids the
                // exception that commit throws if disposal happens after the host has saved its
                // state.
                savedState.state.value = manager.saveFragmentInstanceState(current)
                manager.beginTransaction()
                    .remove(current)
                    .commitAllowingStateLoss()
            }
        }
    }
}

@Composable
private fun Loaded(
    state: EntityLayoutViewState.LayoutState.LayoutLoaded,
    fragmentManager: Stabilizer<FragmentManager>,
    factory: SectionFragmentFactory,
    onAction: (LayoutAction) -> Unit,
    dialogManager: Stabilizer<ModalDialogManager>,
    dialogCallback: (Observable<out LayoutAction>, Lifecycle) -> Unit,
    savedStateHolder: SavedStateHolder
) {
    ColumnWithShapeBasedOnAppBarScrim(
        scrimState = savedStateHolder.savedState ?: ScrimState.SCRIM_OFF
    ) {
        val sections: ImmutableList<LayoutSection> = state.sections
        val selectedIndex: Int = state.selectedSectionIndex

        // A tab click only produces SectionSelected with the index and title. The selected index
        // changes only when a new state arrives.
        CuentoTabRow(
            tabs = sections,
            selectedIndex = selectedIndex
        ) { i: Int, section: LayoutSection ->
            onAction.invoke(
                LayoutAction.SectionSelected(
                    i,
                    section.title
                )
            )
        }

        Sections(
            sections = state.sections,
            selectedIndex = state.selectedSectionIndex,
            fragmentManager = fragmentManager,
            factory = factory
        )

        DownloadDialog(
            state = state.downloadDialog,
            modalDialogManager = dialogManager,
            addLifecycleAwareIntentSource = dialogCallback
        )
    }
}

@Composable
private fun ScrollableTabs(
    style: SectionTabsStyle,
    tabs: ImmutableList<LayoutSection>,
    selectedIndex: Int,
    edgePadding: Dp,
    onSectionSelected: (index: Int, section: LayoutSection) -> Unit
) {
    // Zero or one tab draws no tab row at all.
    if (tabs.size <= 1) {
        // note: we avoid showing single tab sections
        return
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val colors: SectionTabsColorScheme = LayoutThemeAccessor.colorScheme.sectionTabs

        CuentoScrollableTabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            minWidth = style.tabMinWidth,
            containerColor = colors.background,
            tabAlignment = style.tabRowAlignment,
            edgePadding = edgePadding,
            indicator = { tabPositions: List<TabPosition2> ->
                TabRowDefaults2.Indicator(
                    modifier = with(TabRowDefaults2) {
                        // The indicator reads tabPositions[selectedIndex], so selectedIndex must
                        // lie within the tab list.
                        Modifier.tabIndicatorOffset(
                            tabPositions[selectedIndex],
                            style.indicatorWidth
                        )
                    },
                    height = style.indicatorHeight,
                    color = colors.selectedIndicator
                )
            },
            divider = {},
            tabs = {
                tabs.forEachIndexed { i: Int, s: LayoutSection ->
                    val tabColorScheme = colors.tabColorScheme
                    CuentoTab(
                        modifier = Modifier.background(
                            if (selectedIndex == i) tabColorScheme.backgroundActive else tabColorScheme.backgroundInactive
                        ),
                        tabCount = tabs.size,
                        index = i,
                        selectedIndex = selectedIndex,
                        colors = tabColorScheme,
                        style = style,
                        section = s,
                        onSectionSelected = onSectionSelected
                    )
                }
            }
        )

        TabBottomPadding(
            style = style,
            colors = colors
        )
    }
}

/**
 * Section ids must be unique, because each one serves both as a navigation route and as a fragment
 * tag.
 */
@Composable
private fun Sections(
    sections: ImmutableList<LayoutSection>,
    selectedIndex: Int,
    fragmentManager: Stabilizer<FragmentManager>,
    factory: SectionFragmentFactory
) {
    if (sections.isEmpty()) {
        // note: without sections there is no fragment to show
        return
    }

    if (sections.size == 1) {
        val section: LayoutSection = sections[0]
        // A single section is hosted directly, without a NavHost.
        FragmentContainer(
            modifier = Modifier.fillMaxWidth(),
            fragmentManager = fragmentManager,
            fragmentProvider = {
                factory.buildFragment(section)
            },
            tag = section.id
        )
    } else {
        val navController: NavHostController = rememberNavController()
        val startDestination: String = sections[0].id
        NavHost(
            navController,
            startDestination = startDestination
        ) {
            for (section in sections) {
                composable(route = section.id) {
                    FragmentContainer(
                        fragmentManager = fragmentManager,
                        fragmentProvider = {
                            factory.buildFragment(section)
                        },
                        tag = section.id
                    )
                }
            }
        }

        // Each change of selection navigates to the section's route. popUpTo on the current route,
        // inclusive and with saveState, keeps only one section on the back stack, while
        // restoreState brings back a saved entry. For example, going from A to B pops and saves A,
        // then pushes B; going back to A pops B and restores A.
        LaunchedEffect(key1 = selectedIndex) {
            navController.navigate(sections[selectedIndex].id) {
                navController.currentDestination?.route?.let { route: String ->
                    popUpTo(route)
                    {
                        inclusive = true
                        saveState = true
                    }
                }
                launchSingleTop = true
                restoreState = true
            }
        }
    }
}

@Composable
private fun TabBottomPadding(style: SectionTabsStyle, colors: SectionTabsColorScheme) {
    val size: Dp = style.bottomPadding
    // The spacer is drawn only for a positive padding and is filled with the tab background.
    if (size > 0.dp) {
        Spacer(
            modifier = Modifier
                .height(size)
                .fillMaxWidth()
                .background(colors.background)
        )
    }
}

@Composable
private fun Tabs(
    style: SectionTabsStyle,
    tabs: ImmutableList<LayoutSection>,
    selectedIndex: Int,
    onSectionSelected: (index: Int, section: LayoutSection) -> Unit
) {
    // Zero or one tab draws no tab row at all.
    if (tabs.size <= 1) {
        // note: we avoid showing single tab sections
        return
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val colors: SectionTabsColorScheme = LayoutThemeAccessor.colorScheme.sectionTabs

        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            containerColor = colors.background,
            indicator = { tabPositions: List<TabPosition> ->
                TabRowDefaults2.Indicator(
                    modifier = with(TabRowDefaults) {
                        // Uses the standard Material indicator offset, which fills the full width
                        // of the selected tab.
                        Modifier.tabIndicatorOffset(tabPositions[selectedIndex])
                    },
                    color = colors.selectedIndicator
                )
            },
            divider = {
                val divider = LayoutThemeAccessor.style.sectionTabStyle.tabRowBottomDivider
                when (divider) {
                    // DefaultThickness uses the library divider defaults, while CustomThickness
                    // uses the theme's thickness and divider colour.
                    DividerThickness.DefaultThickness -> {
                        HorizontalDivider()
                    }

                    is DividerThickness.CustomThickness -> {
                        HorizontalDivider(
                            thickness = divider.thickness,
                            color = colors.divider
                        )
                    }
                }
            },
            tabs = {
                val tabColorScheme = colors.tabColorScheme
                tabs.forEachIndexed { i: Int, s: LayoutSection ->
                    CuentoTab(
                        modifier = Modifier.background(
                            if (selectedIndex == i) tabColorScheme.backgroundActive else tabColorScheme.backgroundInactive
                        ),
                        tabCount = tabs.size,
                        index = i,
                        selectedIndex = selectedIndex,
                        colors = tabColorScheme,
                        style = style,
                        section = s,
                        onSectionSelected = onSectionSelected
                    )
                }
            }
        )

        TabBottomPadding(
            style = style,
            colors = colors
        )
    }
}

private fun toBookmarkAction(
    componentData: ComponentData<*>,
    bookmarkState: StateKey.StateValue<BookmarkState>
): LayoutAction? {
    // Empty and Loading both add a bookmark, and Updating produces no action. A stored Value
    // removes the bookmark when it is already bookmarked and adds it otherwise.
    return when (bookmarkState) {
        is StateKey.StateValue.Empty,
        is StateKey.StateValue.Loading -> {
            LayoutAction.AddBookmark(componentData)
        }

        is StateKey.StateValue.Updating -> null
        is StateKey.StateValue.Value -> {
            if (bookmarkState.data.bookmarked) {
                LayoutAction.RemoveBookmark(componentData)
            } else {
                LayoutAction.AddBookmark(componentData)
            }
        }
    }
}

/**
 * A renderer that draws nothing; each read of this property creates a new object.
 */
public val defaultCardStyle: ComposableRenderer get() = object : ComposableRenderer {
    @Composable
    override fun render(modifier: Modifier) {
    }
}

/**
 * Saves the holder's MutableState itself and wraps it again on restore.
 */
private fun fragmentStateSaver(): Saver<FragmentStateHolder, MutableState<Fragment.SavedState?>> = Saver(
    save = { it.state },
    restore = { FragmentStateHolder(it) }
)

@Composable
private fun rememberFragmentState(): FragmentStateHolder {
    return rememberSaveable(
        saver = fragmentStateSaver(),
        init = { FragmentStateHolder() }
    )
}

/**
 * Shows the download size dialog right away and turns its results into intents. The resulting
 * stream is registered against the dialog's own lifecycle, and the dialog is returned so the
 * caller can dismiss it.
 */
private fun observeDownloadDialog(
    componentData: ComponentData<*>,
    materialAlertModal: Stabilizer<ModalDialogManager>,
    addLifeCycleAwareIntentSource: (Observable<out LayoutAction>, Lifecycle) -> Unit
): ModalDialogFragment {

    // Called from a DisposableEffect, so the dialog is shown once for each show state.
    val dialog: ModalDialogFragment = materialAlertModal.actual.showDownloadSize()

    val toActions: (DialogResult) -> ObservableSource<out LayoutAction> = {
        when (it) {
            DialogResult.Negative -> Observable.just(LayoutAction.ClearError)
            DialogResult.Positive -> Observable.concat(
                // Start is only emitted ahead of the download while the dialog's option is checked
                if (dialog.checkedStateValue) Observable.just(LayoutAction.Start) else Observable.empty(),
                Observable.just(LayoutAction.Download(componentData, true))
            )
        }
    }
    // Each result emission is expanded into its actions. For Positive, concat keeps Start ahead of
    // the Download that has its flag set to true. checkedStateValue is read when the result
    // arrives, not when the dialog opens.
    val actions = dialog.result.flatMap(toActions)

    addLifeCycleAwareIntentSource(actions, dialog.lifecycle)
    return dialog
}
