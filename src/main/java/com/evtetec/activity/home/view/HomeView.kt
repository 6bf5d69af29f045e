/*
 * Renders each HomeViewState onto a bottom navigation bar backed by a view pager, and turns user
 * input into HomeAction intents. Each render fills the menu and pager once, moves the checked item
 * to the state's selected index, refreshes count badges, shows a popup after layout, and reports
 * the initial or a changed tab selection through the courier. Menu item ids equal tab indices, so
 * the listeners set in onBindingReady can map items back to tabs and pager fragments. Selecting a
 * tab sends its fragment RetryRequested and routes back presses to that fragment's dispatcher when
 * it has one.
 */
package com.evtetec.activity.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.savedstate.SavedStateRegistry
import com.evtetec.activity.databinding.HomeBinding
import com.evtetec.activity.home.model.Badge2 as Badge
import com.evtetec.activity.home.model.Icon2 as Icon
import com.evtetec.activity.home.model.Tab
import com.evtetec.activity.home.telemetry.InitialTabSelectedEvent
import com.evtetec.activity.home.telemetry.TabReselectedEvent
import com.evtetec.activity.home.viewmodel.HomeViewState
import com.evtetec.activity.home.viewmodel.PopupViewState
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.eventdispatch.EventFilter
import com.evtetec.extension.letIfKClassInstance
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.DrawableProvider
import com.evtetec.helper.app.ResourceHelper
import com.evtetec.mvi.MviMarker
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.DispatcherProvider
import com.evtetec.mvi.relay.HandlerProvider
import com.evtetec.mvi.relay.RetryRequested
import com.evtetec.mvi.relay.ScreenTapped
import com.evtetec.mvi.view.BindingMviView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * A MVI view which takes a list of tabs and an Int as representing the initial selected tab index.
 * This view sets the state of the bottom navigation view to the given state. Navigation between
 * bottom tabs is handled automatically and [HomeAction] events emitted from this view should be used
 * to determine which bottom navigation view is selected.
 */
class HomeView(
    private val drawableHelper: DrawableProvider,
    private val pagerAdapter: HomePagerAdapter,
    private val backPressedDispatcher: EventFilter.ScopedEventFilter<BackPressed>,
    private val courier: EventChainNode,
    private val homeConfiguration: HomeConfiguration,
    private val activityHelper: ActivityHelper,
    private val layoutHelper: ResourceHelper,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : BindingMviView<HomeBinding, HomeAction, HomeViewState>(
    savedStateRegistry,
    savedStateKey,
    exceptionHandler
) {

    /**
     * Set once an InitialTabSelectedEvent has gone out, and kept across recreation through
     * saveState and restoreInitialTabState.
     */
    private var initialTabNotified = false
    /**
     * Previous render's state, null until the first render; compared with the next state to detect
     * a change of selected index.
     */
    private var lastViewState: HomeViewState? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HomeBinding =
        HomeBinding::inflate

    override fun restoreState(
        viewState: HomeViewState,
        savedState: Bundle?
    ) {
        // Shown only when the selected index points at a tab whose hasSettings is true; an
        // out-of-range index hides it.
        binding.floatingButton.isVisible =
            viewState.tabs.getOrNull(viewState.selectedTabIndex)?.hasSettings == true
        bindTabs(viewState)
        syncSelectedTab(viewState)
        updateBadges(viewState)

        // The popup is anchored to the bottom navigation, so it can only be shown once laid out.
        binding.root.doOnLayout {
            showPopup(binding.bottomNavigation, viewState.popupViewState, binding.root)
        }

        // Must run before the check below, so that a flag restored from saved state suppresses a
        // repeat notification.
        restoreInitialTabState(savedState)
        val lastViewState = lastViewState
        val selectedIndexChanged =
            lastViewState != null && lastViewState.selectedTabIndex != viewState.selectedTabIndex
        // Example: a first render with nothing saved notifies; a later render moving from index 0
        // to 2 notifies again; re-rendering index 2 does not. If the index has no tab, nothing is
        // sent and the flag stays false.
        if (!initialTabNotified || selectedIndexChanged) {
            val selectedTab = viewState.tabs.getOrNull(viewState.selectedTabIndex)
            selectedTab?.let {
                courier.dispatch(InitialTabSelectedEvent(it))
                initialTabNotified = true
            }
        }
        this.lastViewState = viewState
    }

    override fun createIntentSources(): List<Observable<HomeAction>> {

        // When the settings button is clicked, request opening the settings page.
        val fabMapper = binding.floatingButton.clicks().map<HomeAction> {
            HomeAction.OpenSettingsPage
        }

        return listOf(fabMapper)
    }

    override fun onBindingReady() {
        super.onBindingReady()
        binding.bottomNavigation.setOnItemSelectedListener { menuItem ->
            val selectedIndex = binding.bottomNavigation.indexOfMenuItem(menuItem) ?: return@setOnItemSelectedListener false
            // populateTabs set each item id to its tab index, so the id indexes the tab list
            // directly.
            val tab = pagerAdapter.tabs[menuItem.itemId]
            selectTab(menuItem, selectedIndex)
            // Notify the state machine that the user has selected this tab.
            produceIntent(HomeAction.Select(tab))
            true
        }

        binding.bottomNavigation.setOnItemReselectedListener { item ->
            val fragmentView = pagerAdapter.fragmentForMenuItem(item)
            // Lets the fragment's handler decide whether a tap on the already-selected tab is
            // consumed; a missing fragment counts as not consumed.
            val wouldHandleResume = fragmentView?.let {
                it.sendToFragment(ScreenTapped)
            }
            // Telemetry is sent only when the fragment consumed the tap.
            if (wouldHandleResume == true) {
                val tab = pagerAdapter.tabs[item.itemId]
                courier.dispatch(TabReselectedEvent(tab))
            }
        }
    }

    private fun restoreInitialTabState(savedState: Bundle?) {
        savedState?.let {
            val savedInitialTabNotified =
                savedState.getBoolean(".home.InitialTabSelectionNotified")
            if (savedInitialTabNotified) {
                initialTabNotified = true
            }
        }

    }

    /**
     * Counts as handled only when the result is exactly true; both null and false give false.
     */
    private fun Fragment.sendToFragment(event: MviMarker) =
        letIfKClassInstance(HandlerProvider::class, { tabView ->
            tabView.getHandler()?.handle(event)
        }) == true

    override fun saveState(): Bundle {
        return bundleOf(".home.InitialTabSelectionNotified" to initialTabNotified)
    }

    private fun bindTabs(viewState: HomeViewState) {
        // if the bottom nav has any menu item, it has been populated and data can no longer
        // be set.
        if (binding.bottomNavigation.menu.size() > 0 || viewState.tabs.isEmpty()) {
            return
        }

        // Populate tabs and set viewpager
        binding.bottomNavigation.populateTabs(viewState.tabs)
        binding.viewPager.apply {
            // Tabs are given to the adapter before it is attached to the pager.
            pagerAdapter.tabs = viewState.tabs
            adapter = pagerAdapter
        }
        if (homeConfiguration.showOriginalTabIconColors) {
            // A null tint list makes the navigation view draw icons in their own colors.
            binding.bottomNavigation.itemIconTintList = null
        }
    }

    private fun BottomNavigationView.populateTabs(tabs: List<Tab>) {
        tabs.forEachIndexed { index, tab ->
            val title = tab.name
            val icon = tab.icon
            // Group 0, with item id and order both equal to the tab index; the lookups elsewhere
            // rely on id equalling index.
            val menuItem = menu.add(0, index, index, title)
            // Tabs with any other icon kind get an item without an icon.
            if (icon is Icon.ResourceIcon) {
                val drawable = drawableHelper.getDrawable(icon.resId)
                menuItem.icon = drawable
            }
        }
    }

    private fun HomePagerAdapter.fragmentForMenuItem(menuItem: MenuItem): Fragment? =
        findFragment { it.itemId == menuItem.itemId }

    private fun selectTab(item: MenuItem, index: Int) {
        val fragment = pagerAdapter.fragmentForMenuItem(item)
        fragment?.let {
            it.sendToFragment(RetryRequested)
            val dispatcher =
                it.letIfKClassInstance(DispatcherProvider::class, { provider ->
                    provider.dispatcher()
                })

            // Back presses go to the fragment's dispatcher for the fragment's lifecycle; a
            // fragment without one detaches any earlier dispatcher. If no fragment is found,
            // routing is left unchanged.
            if (dispatcher != null) {
                backPressedDispatcher.attach(dispatcher, fragment.lifecycle)
            } else {
                backPressedDispatcher.detach()
            }
        }
        // Passing false switches pages without the smooth-scroll animation.
        binding.viewPager.setCurrentItem(index, false)
    }

    private fun syncSelectedTab(viewState: HomeViewState) {
        val tabsSize = viewState.tabs.size
        // Example: with 3 tabs only indices 0 to 2 pass; 3 or -1 leaves the menu untouched.
        if (viewState.selectedTabIndex !in 0 until tabsSize) { return }
        val selectedIndex = getCheckedIndex()
        if (selectedIndex != viewState.selectedTabIndex) {
            val previouslySelectedItem = binding.bottomNavigation.menu.getItem(selectedIndex)
            previouslySelectedItem.isChecked = false
            val newItem = binding.bottomNavigation.menu.getItem(viewState.selectedTabIndex)
            newItem.isChecked = true
            // Calls selectTab directly instead of producing a Select action, so a state-driven
            // change sends no intent back to the state machine.
            selectTab(newItem, viewState.selectedTabIndex)
        }
    }

    private fun updateBadges(viewState: HomeViewState) {
        viewState.tabs.forEachIndexed { index, tab ->
            if (tab.badge is Badge.BadgeCount) {
                binding.bottomNavigation.getOrCreateBadge(index)
                    .setVisible((tab.badge as Badge.BadgeCount).count > 0)
            }
        }
    }

    private fun HomePagerAdapter.findFragment(predicate: (MenuItem) -> Boolean): Fragment? {
        // Menu position equals pager position, so the first matching menu index picks the
        // fragment; -1 yields null.
        val filterIndex = binding.bottomNavigation.menu.children.indexOfFirst(predicate)
        return filterIndex.takeIf { it >= 0 }?.let {
            getFragmentAt(it)
        }

    }

    /**
     * Returns -1 when no item is checked.
     */
    private fun getCheckedIndex(): Int =
        binding.bottomNavigation.menu.children.indexOfFirst { it.isChecked }

    /**
     * Matches by item id rather than by identity; null when no item has that id.
     */
    private fun BottomNavigationView.indexOfMenuItem(menuItem: MenuItem): Int? =
        menu.children.indexOfFirst { menuItem.itemId == it.itemId }.takeIf { it > -1 }

    private fun showPopup(
        bottomNav: BottomNavigationView,
        popupViewState: PopupViewState,
        root: ViewGroup
    ) {
        // Any other popup state shows nothing.
        if (popupViewState is PopupViewState.Show) {
            val containerView = activityHelper.getContext()

            val popup = TabPopup(
                containerView, bottomNav, layoutHelper)

            popup.setOnDismissListener {
                // Dismissal is reported as an intent so the state can move off Show.
                produceIntent(HomeAction.DismissPopupView)
            }

            popup.show(
                popupViewState,
                root
            )
        }
    }
}
