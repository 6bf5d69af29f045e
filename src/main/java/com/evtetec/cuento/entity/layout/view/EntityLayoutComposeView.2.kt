package com.evtetec.cuento.entity.layout.view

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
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
import com.evtetec.cuento.compose.helper.Stabilizer
import com.evtetec.cuento.entity.layout.theme.LayoutThemeAccessor
import com.evtetec.cuento.entity.layout.theme.components.DividerThickness
import com.evtetec.cuento.entity.layout.theme.components.SectionTabsColorScheme
import com.evtetec.cuento.entity.layout.theme.components.SectionTabsStyle
import com.evtetec.cuento.entity.layout.theme.components.TabColorScheme
import com.evtetec.cuento.entity.layout.theme.components.TabMode
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.personalization.BookmarkState
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.prism.cards.compose.ui.ComposableRenderer
import com.evtetec.ui.widgets.dialog.DialogResult
import com.evtetec.ui.widgets.dialog.ModalDialogFragment
import com.evtetec.ui.widgets.dialog.ModalDialogManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlinx.collections.immutable.ImmutableList

@Composable
private fun ColumnWithShapeBasedOnAppBarScrim(
    scrimState: ScrimState,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val scrimShaped: Shape? = LayoutThemeAccessor.getStyle()
        .cardStyle()
        .shape()
    // the card shape only applies while the app bar scrim is off
    val shape: Shape? = scrimShaped?.takeIf { scrimState == ScrimState.SCRIM_OFF }
    // The background is set before the clip, so it fills the full bounds while the content is
    // clipped to the shape. With no shape the modifier passes through unchanged.
    val finalModifier = shape?.let {
        modifier
            .background(LayoutThemeAccessor.getColorScheme().surface().background())
            .clip(it)
    } ?: modifier

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = finalModifier,
        content = content
    )
}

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
        // Each inner side of a tab gets half of tabSpacing, so neighbours are a full tabSpacing
        // apart and the outer edges get none. Example: tabSpacing 16dp, three tabs: 8dp after the
        // first, 8dp on both sides of the middle, 8dp before the last, giving 16dp gaps.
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

    val theme = LayoutThemeAccessor.getStyle()
    val style: SectionTabsStyle = theme.sectionTabsStyle()

    val tabRowType = style.tabRowType
    // Only the scrollable mode carries an edge padding; the fixed mode has none to pass.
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
        // Keyed on the state, so a new show state dismisses the old dialog before showing a new
        // one, and leaving the show state dismisses it.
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

@Composable
private fun FragmentContainer(
    modifier: Modifier = Modifier,
    fragmentManager: Stabilizer<FragmentManager>,
    fragmentProvider: () -> Fragment,
    tag: String
) {

    // a unique container id, kept across recreation so the fragment can be found again
    val id: Int = rememberSaveable {
        View.generateViewId()
    }

    val manager = fragmentManager.actual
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
                    // A new fragment starts from any state saved when the previous container for
                    // this id was disposed, or from nothing on first use.
                    val fragment = fragmentProvider()
                    val initialState = savedState.fragmentState.value
                    fragment.setInitialSavedState(initialState)
                    val transaction = manager.beginTransaction()
                    transaction.add(fcv, fragment, tag)
                    transaction.commit()
                }
            }
        },
        modifier = modifier
    )

    // The max lifecycle is only raised when the fragment is already found under this id.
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
                // Saving runs before the removal so that a later factory call for the same id can
                // restore this fragment's state through setInitialSavedState.
                savedState.fragmentState.value = manager.saveFragmentInstanceState(current)
                // commitAllowingStateLoss is used because disposal can come after the host has
                // saved its state, when a plain commit would throw.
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
        scrimState = savedStateHolder.savedState
    ) {
        val sections: ImmutableList<LayoutSection> = state.sections
        val selectedIndex: Int = state.selectedIndex

        // The selection action carries the index and the section title, not the section id.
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
            selectedIndex = state.selectedIndex,
            fragmentManager = fragmentManager,
            factory = factory
        )

        DownloadDialog(
            state = state.downloadDialogState,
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
    edgePadding: Float,
    onSectionSelected: (index: Int, section: LayoutSection) -> Unit
) {
    // A row is only drawn for two or more tabs; selectedIndex must index into tabs because the
    // indicator reads tabPositions[selectedIndex].
    if (tabs.size <= 1) {
        // note: we avoid showing single tab sections
        return
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val colors: SectionTabsColorScheme = LayoutThemeAccessor.getColorScheme().sectionTabsColors()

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
                    modifier = TabRowDefaults2.tabIndicatorOffset(
                        Modifier,
                        tabPositions[selectedIndex],
                        style.indicatorWidth
                    ),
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

    // A single section gets its own full-width container with no NavHost.
    if (sections.size == 1) {
        val section: LayoutSection = sections[0]
        FragmentContainer(
            modifier = Modifier.fillMaxWidth(),
            fragmentManager = fragmentManager,
            fragmentProvider = {
                factory.create(section)
            },
            tag = section.id
        )
    } else {
        val navController: NavHostController = rememberNavController()
        // The first section is the start route; the effect below then moves to the selected one.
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
                            factory.create(section)
                        },
                        tag = section.id
                    )
                }
            }
        }

        // Keyed on selectedIndex, so navigation runs once per new selection and again when the
        // effect re-enters composition.
        LaunchedEffect(key1 = selectedIndex) {
            // Each section id is both its route and its fragment tag, so ids should be distinct;
            // selectedIndex must lie within sections.
            navController.navigate(sections[selectedIndex].id) {
                // Popping the current route inclusive with saveState keeps one entry on the back
                // stack while keeping the state of the section left behind.
                navController.currentDestination?.route?.let { route: String ->
                    popUpTo(route)
                    {
                        inclusive = true
                        saveState = true
                    }
                }
                // launchSingleTop stops a second copy when the target is already on top, and
                // restoreState brings back the state saved when it was left.
                launchSingleTop = true
                restoreState = true
            }
        }
    }
}

@Composable
private fun TabBottomPadding(style: SectionTabsStyle, colors: SectionTabsColorScheme) {
    val size: Dp = style.bottomPadding
    // Zero or negative padding adds no spacer.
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
    // A row is only drawn for two or more tabs; selectedIndex must index into tabs because the
    // indicator reads tabPositions[selectedIndex].
    if (tabs.size <= 1) {
        // note: we avoid showing single tab sections
        return
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val colors: SectionTabsColorScheme = LayoutThemeAccessor.getColorScheme().sectionTabsColors()

        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            containerColor = colors.background,
            indicator = { tabPositions: List<TabPosition> ->
                TabRowDefaults2.Indicator(
                    modifier = with(TabRowDefaults) {
                        Modifier.tabIndicatorOffset(tabPositions[selectedIndex])
                    },
                    color = colors.selectedIndicator
                )
            },
            divider = {
                val divider = LayoutThemeAccessor.getStyle().sectionTabsStyle().tabRowBottomDivider
                when (divider) {
                    // The default thickness uses the Material divider as is; only a custom
                    // thickness takes the theme's divider color.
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
    // Empty and Loading are treated as not bookmarked; Updating gives no action while a change is
    // in flight; a loaded value toggles the bookmark.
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
 * This renderer draws nothing.
 */
public val defaultCardStyle: ComposableRenderer get() = ComposableRenderer { }

/**
 * The MutableState itself is saved, and restore wraps it in a new holder, so the restored holder
 * shares that state.
 */
private fun fragmentStateSaver(): Saver<FragmentStateHolder, MutableState<Fragment.SavedState?>> = Saver(
    save = { it.fragmentState },
    restore = { FragmentStateHolder(it) }
)

@Composable
private fun rememberFragmentState(): FragmentStateHolder {
    return rememberSaveable(
        saver = fragmentStateSaver(),
        init = { FragmentStateHolder() }
    )
}

private fun observeDownloadDialog(
    componentData: ComponentData<*>,
    materialAlertModal: Stabilizer<ModalDialogManager>,
    addLifeCycleAwareIntentSource: (Observable<out LayoutAction>, Lifecycle) -> Unit
): ModalDialogFragment {

    val dialog: ModalDialogFragment = materialAlertModal.actual.showDownloadSize()

    // Runs once per dialog result, so the checkbox is read when the button is pressed, not when
    // the dialog opens.
    val toActions: (DialogResult) -> ObservableSource<out LayoutAction> = {
        when (it) {
            DialogResult.Negative -> Observable.just(LayoutAction.ClearError)
            // concat keeps the order, so Start, when emitted, always comes before Download.
            DialogResult.Positive -> Observable.concat(
                // Start is only emitted ahead of the download while the dialog's option is checked
                if (dialog.isChecked()) Observable.just(LayoutAction.Start) else Observable.empty(),
                Observable.just(LayoutAction.Download(componentData, true))
            )
        }
    }
    val actions = dialog.results.flatMap(toActions)

    // The actions are tied to the dialog's own lifecycle rather than to this composable.
    addLifeCycleAwareIntentSource(actions, dialog.lifecycle)
    // Returned so the caller can dismiss it on dispose.
    return dialog
}
