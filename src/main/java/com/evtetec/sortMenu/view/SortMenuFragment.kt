/*
 * Renders the sort menu as a RecyclerView list and turns user input into intents. Clicks on list
 * items arrive as adapter events and become ApplySortOption intents, and each HomePressed from the
 * cancel relay becomes DialogDismissed. Both streams are handed to the base view through
 * createIntentSources. When a view state arrives in restoreState, its sort options are wrapped as
 * adapter items and submitted to the PinwheelAdapter that setupRecyclerView attaches to the list
 * once the binding is ready.
 */
package com.evtetec.sortMenu.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.cuento.sortmenu.SortMenuDrawables
import com.evtetec.cuento.sortmenu.databinding.SortMenuBinding
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.mvi.relay.HomePressed
import com.evtetec.mvi.view.BindingMviView
import com.evtetec.pinwheel.v2.AdapterItem
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.sortMenu.data.SortMenuItem
import com.evtetec.sortMenu.data.SortMenuItemDelegate
import com.evtetec.sortMenu.data.SortMenuItemViewHolder
import com.evtetec.sortMenu.viewmodel.SortMenuViewState
import io.reactivex.Observable

class SortMenuView(
    private val pinwheelAdapter: PinwheelAdapter<SortOptionSelectionState, SortMenuItem>,
    private val dialogCancelledRelay: Observable<HomePressed>,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (throwable: Throwable) -> Unit
) : BindingMviView<SortMenuBinding, SortMenuIntent, SortMenuViewState>(savedStateRegistry, savedStateKey = SAVED_STATE_KEY, exceptionHandler = exceptionHandler) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SortMenuBinding = SortMenuBinding::inflate

    override fun createIntentSources(): List<Observable<out SortMenuIntent>> = listOf(
        adapterActions(), dialogDismissActions()
    )

    override fun onBindingReady() {
        super.onBindingReady()
        setupRecyclerView()
    }

    /**
     * Rebuilds the whole list from viewState alone; the savedState bundle is not read here.
     */
    override fun restoreState(viewState: SortMenuViewState, savedState: Bundle?) {
        val items = viewState.toItems()
        pinwheelAdapter.submitList(items)
    }

    private fun setupRecyclerView() = with(getBinding().optionsList) {
        adapter = pinwheelAdapter
        layoutManager = LinearLayoutManager(context)

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the decoration is added without a custom drawable.
        ContextCompat.getDrawable(context, SortMenuDrawables.sortMenuIcon)?.let {
            dividerItemDecoration.setDrawable(it)
        }

        addItemDecoration(dividerItemDecoration)
    }

    /**
     * Every adapter event is mapped to an ApplySortOption intent carrying that item's selection
     * state, selected flag included.
     */
    private fun adapterActions(): Observable<SortMenuIntent> = pinwheelAdapter.events
        .map { it.toApplyIntent() }

    private fun SortMenuItem.toApplyIntent(): SortMenuIntent = SortMenuIntent.ApplySortOption(sortOption)

    private fun dialogDismissActions(): Observable<SortMenuIntent> = dialogCancelledRelay.map { it.toDismissIntent() }

    private fun HomePressed.toDismissIntent(): SortMenuIntent = SortMenuIntent.DialogDismissed

    private fun SortMenuViewState.toItems(): List<AdapterItem<SortOptionSelectionState, SortMenuItem, SortMenuItemViewHolder>> = sortOptions.map { it.toPinwheelItem() }

    private fun SortOptionSelectionState.toPinwheelItem(): AdapterItem<SortOptionSelectionState, SortMenuItem, SortMenuItemViewHolder> = this.createItem()

    /**
     * Each call builds a new SortMenuItemDelegate and registers it with the adapter before
     * wrapping the state, so every restoreState pass registers one delegate per option.
     */
    private fun SortOptionSelectionState.createItem(): AdapterItem<SortOptionSelectionState, SortMenuItem, SortMenuItemViewHolder> = SortMenuItemDelegate().let {
        pinwheelAdapter.registerItemAdapter(it)
        AdapterItem(this, it)
    }
}
