/*
 * Renders the filter menu state into a list, a title and a set of buttons, and turns clicks,
 * adapter events, back and home presses and date picker results into FilterAction intents.
 * restoreState picks one of two pages: the main page shows the full filter list with reset, close
 * and apply, and a group page shows one group's options with a back button. It records the
 * main-page filters and the current page, which the apply-click and back-press mappings read
 * later. Each filter is paired with the pinwheel item adapter registered for its layout. On every
 * render the date picker dialog is shown or dismissed, and its result subscription is moved onto
 * that dialog's lifecycle.
 */
package com.evtetec.filterMenu.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.savedstate.SavedStateRegistry
import com.evtetec.cuento.filtermenu.FilterMenuDrawables
import com.evtetec.cuento.filtermenu.FilterMenuLayouts
import com.evtetec.cuento.filtermenu.FilterMenuStrings
import com.evtetec.cuento.filtermenu.databinding.FilterMenuListBinding
import com.evtetec.extensions.applyAccessibilityHeading
import com.evtetec.extensions.clearAccessibilityClickLabel
import com.evtetec.extensions.setVisibleOrInvisible
import com.evtetec.filterMenu.data.FilterDialogEvent
import com.evtetec.filterMenu.data.FilterEvent
import com.evtetec.filterMenu.viewmodel.DatePickerDialogState
import com.evtetec.filterMenu.viewmodel.FilterMenuViewState
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.FilterItem
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.HomePressed
import com.evtetec.mvi.view.BindingMviView
import com.evtetec.pinwheel.v2.AdapterItem
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.pinwheel.v2.ItemAdapter
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.Single

class FilterFragmentView(
    private val dialogCancelledRelay: Observable<HomePressed>,
    private val backPressedRelay: Observable<BackPressed>,
    private val pinwheelAdapter: PinwheelAdapter<FilterItem, FilterEvent>,
    private val stringHelper: StringHelper,
    private val datePickerDialogFragmentHelper: FilterDatePickerFactory,
    private val fragmentManager: FragmentManager,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit,
) : BindingMviView<FilterMenuListBinding, FilterAction, FilterMenuViewState>(
    savedStateRegistry = savedStateRegistry,
    savedStateKey = SavedStateKeys.savedStateKey,
    exceptionHandler = exceptionHandler
) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FilterMenuListBinding =
        FilterMenuListBinding::inflate

    /**
     * Updated only when the main page renders, so while a group page is showing it still holds the
     * last main-page list.
     */
    private var filters: List<FilterItem> = emptyList()
    /**
     * Read at the moment back is pressed, so the action follows whichever page was rendered last.
     */
    private var isMainPage = true
    /**
     * Result subscription from the previous render. It is removed from the dialog before a new one
     * is attached, so repeated renders do not stack subscriptions on it.
     */
    private var lifecycleObserver: LifecycleObserver? = null

    /**
     * The map lambda reads filters on each click, so the list from the latest main-page render is
     * sent, not the list present at subscription.
     */
    private fun applyFiltersClicks() = getBinding().applyFiltersButton.clicks().map { FilterAction.ApplyFilters(filters) }
    /**
     * These match the system back press: ClearAll on a group page, ResetFilters on the main page,
     * where only the close button is visible.
     */
    private fun backButtonClicks() = getBinding().backButton.clicks().map { FilterAction.ClearAll }
    private fun closeButtonClicks() = getBinding().closeButton.clicks().map { FilterAction.ResetFilters }

    private fun List<FilterItem>.toAdapterItems(): List<AdapterItem<FilterItem, FilterEvent, *>> {
        return asSequence().map(::mapFilterToItem).toList()
    }

    private fun mapFilterToItem(filter: FilterItem): AdapterItem<FilterItem, FilterEvent, *> {
        return createPinwheelItem(filter)
    }

    /**
     * The RecyclerView can only be configured once the binding exists, so setup waits for this
     * callback.
     */
    override fun onBindingReady() {
        super.onBindingReady()
        setupRecyclerView()
    }

    /**
     * Besides the adapter, layout manager and divider, this turns off change animations when the
     * animator supports that.
     */
    private fun setupRecyclerView() = with(getBinding().recyclerView) {
        adapter = pinwheelAdapter
        layoutManager = LinearLayoutManager(context)
        val drawable = ContextCompat.getDrawable(context, FilterMenuDrawables.filterMenuBackground)
        addItemDecoration(FilterDividerDecoration(drawable))
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    private fun adapterActions(): Observable<FilterAction> {
        return pinwheelAdapter.events.map(::mapAdapterAction)
    }

    /**
     * The when is exhaustive over FilterEvent, so a new event type will not compile until it is
     * mapped here.
     */
    private fun mapAdapterAction(action: FilterEvent): FilterAction {
        return when (action) {
            is FilterEvent.SelectFilter -> FilterAction.FilterTapped(action.filter)
            is FilterEvent.OpenDatePickerDialog -> FilterAction.OpenDatePickerDialog(action.dialogData)
        }
    }

    private fun backPressActions(): Observable<FilterAction> {
        return backPressedRelay.map(::mapBackPress)
    }

    /**
     * For example, back on the main page gives ResetFilters, and back inside a group gives
     * ClearAll, which leaves that group page.
     */
    private fun mapBackPress(it: BackPressed): FilterAction {
        return if (isMainPage) {
            FilterAction.ResetFilters
        } else {
            FilterAction.ClearAll
        }
    }

    private fun dialogCancelActions(): Observable<FilterAction> {
        return dialogCancelledRelay.map(::mapDialogCancel)
    }

    /**
     * A home press cancels filtering on either page.
     */
    private fun mapDialogCancel(it: HomePressed): FilterAction {
        return FilterAction.CancelFilters
    }

    /**
     * Does nothing when no subscription was attached yet, as on the first render.
     */
    private fun DialogFragment.removeObserver(lifecycleObserver: LifecycleObserver?) {
        if (lifecycleObserver != null) {
            lifecycle.removeObserver(lifecycleObserver)
        }
    }

    /**
     * The helper returns the existing dialog for the tag, or a new one, together with its pending
     * result. Only a visible state with a dialog present re-subscribes and shows it. Any other
     * case dismisses whatever dialog exists.
     */
    private fun renderDateRangeDialog(viewState: FilterMenuViewState) {
        val (fragment, resultEvents) = datePickerDialogFragmentHelper.findOrCreateDialog(
            dialogTag = DATE_PICKER_DIALOG_TAG,
            datePickerDialogState = viewState.datePickerDialogState
        )
        if (viewState.datePickerDialogState is DatePickerDialogState.Visible && fragment != null) {
            fragment.removeObserver(lifecycleObserver)
            lifecycleObserver = resultEvents.observeDialogResults(fragment)
            fragment.showDialogFragment(tag = DATE_PICKER_DIALOG_TAG)
        } else {
            fragment?.dismiss()
        }
    }

    private fun submitFilters(filters: List<FilterItem>) {
        pinwheelAdapter.submitList(filters.toAdapterItems())
    }

    /**
     * Reset, close and apply show only on the main page, and back shows only on a group page.
     */
    private fun setMainPageVisibility(showingMainPage: Boolean) {
        with(getBinding()) {
            reset.setVisibleOrInvisible(showingMainPage)
            closeButton.setVisibleOrInvisible(showingMainPage)
            applyFiltersButton.setVisibleOrInvisible(showingMainPage)
            backButton.setVisibleOrInvisible(!showingMainPage)
        }
    }

    /**
     * A non-null groupFilter means a group page. Otherwise the main page is rendered with its
     * enabled flags.
     */
    override fun restoreState(viewState: FilterMenuViewState, savedState: Bundle?) {
        viewState.groupFilter?.let {
            isMainPage = false
            getBinding().titleText.text = it.title
            submitFilters(it.options)
            setMainPageVisibility(false)
        } ?: run {
            isMainPage = true
            getBinding().titleText.apply {
                text = stringHelper.getString(FilterMenuStrings.title)
                this.applyAccessibilityHeading()
            }
            filters = viewState.filterList
            getBinding().reset.apply {
                isEnabled = viewState.resetEnabled
                clearAccessibilityClickLabel()
            }
            getBinding().applyFiltersButton.isEnabled = viewState.applyFiltersEnabled
            submitFilters(filters)
            setMainPageVisibility(true)
        }
        // Runs after either branch, so the dialog follows the state whichever page is showing.
        renderDateRangeDialog(viewState)
    }

    override fun createIntentSources(): List<Observable<out FilterAction>> {
        return listOf(
            adapterActions(),
            applyFiltersClicks(),
            resetClicks(),
            backButtonClicks(),
            closeButtonClicks(),
            dialogCancelActions(),
            backPressActions()
        )
    }

    /**
     * The reset button sends DismissFilters, unlike the close button, which sends ResetFilters.
     */
    private fun resetClicks() = getBinding().reset.clicks().map { FilterAction.DismissFilters }

    companion object {
        /**
         * The same tag is used to find an existing dialog and to show a new one, so a recreated
         * dialog is found again.
         */
        const val DATE_PICKER_DIALOG_TAG = "DateRangePickerDialog"
    }

    /**
     * Skips dialogs already added or visible, so repeated renders never add the same fragment to
     * the FragmentManager twice.
     */
    private fun DialogFragment?.showDialogFragment(tag: String) {
        if (this != null && !isAdded && !isVisible) show(this@FilterFragmentView.fragmentManager, tag)
    }

    /**
     * Feeds the single dialog result into the intent stream for the dialog's lifecycle and returns
     * the observer so the next render can detach it.
     */
    private fun Single<FilterDialogEvent>.observeDialogResults(dialog: DialogFragment): LifecycleEventObserver {
        return map(::mapDialogResult).toObservable().observeIntents(dialog.lifecycle)
    }

    /**
     * Closing the dialog maps to DoneFilters, and a selection inside it is treated like a list
     * tap.
     */
    private fun mapDialogResult(it: FilterDialogEvent): FilterAction {
        return when (it) {
            is FilterDialogEvent.SelectFilter -> FilterAction.FilterTapped(it.filter)
            FilterDialogEvent.DismissEvent -> FilterAction.DoneFilters
        }
    }

    /**
     * Picks the layout from the filter subtype, for example a SelectableItem uses checkBoxLayout.
     * The cast assumes that the adapter registered for the layout handles FilterItem and
     * FilterEvent.
     */
    private fun createPinwheelItem(filter: FilterItem): AdapterItem<FilterItem, FilterEvent, *> {
        val type = when (filter) {
            is FilterItem.GroupItem -> FilterMenuLayouts.iconLayout
            is FilterItem.SelectableItem -> FilterMenuLayouts.checkBoxLayout
            is FilterItem.DateRangeItem -> FilterMenuLayouts.textLayout
            is FilterItem.YearRangeItem -> FilterMenuLayouts.spinnerLayout
        }
        @Suppress("UNCHECKED_CAST")
        val itemAdapter = pinwheelAdapter.findItemAdapter(type) as ItemAdapter<FilterItem, FilterEvent, *>
        return AdapterItem(filter, itemAdapter)
    }
}
