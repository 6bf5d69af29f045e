/*
 * Shows the view menu's selectable options in a RecyclerView backed by a PinwheelAdapter and turns
 * user input into ViewMenuAction intents. On restoreState, the view state's SelectableItem list is
 * flattened into adapter rows. Each row is paired with the item adapter registered for its kind:
 * checkbox for options, text for group headers. Taps from the adapter become ApplyViewOption
 * actions carrying the tapped option's filter data. Each emission of the cancel relay becomes
 * DialogCancelled.
 */
package com.evtetec.viewMenu.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.cuento.viewmenu.ViewMenuDrawables
import com.evtetec.cuento.viewmenu.ViewMenuIds
import com.evtetec.cuento.viewmenu.databinding.ViewMenuBinding
import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.model.core.SelectableItem
import com.evtetec.mvi.relay.HomePressed
import com.evtetec.mvi.view.BindingMviView
import com.evtetec.pinwheel.v2.AdapterItem
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.pinwheel.v2.ItemAdapter
import com.evtetec.viewMenu.data.ViewTapAction
import com.evtetec.viewMenu.viewmodel.ViewMenuViewState
import io.reactivex.Observable

/**
 * The base class constructor registers saved state under savedStateKey.
 */
class ViewMenuView(
        private val pinwheelAdapter: PinwheelAdapter<SelectableItem, ViewTapAction>,
        private val dialogCancelledRelay: Observable<HomePressed>,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (Throwable) -> Unit
) : BindingMviView<ViewMenuBinding, ViewMenuAction, ViewMenuViewState>(
        savedStateRegistry,
        savedStateKey,
        exceptionHandler
) {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewMenuBinding = ViewMenuBinding::inflate

    /**
     * Configures the RecyclerView only after the base class setup has run, because
     * setUpRecyclerView reads getBinding().
     */
    override fun onBindingReady() {
        super.onBindingReady()
        setUpRecyclerView()
    }

    /**
     * Replaces the adapter's whole list from the view state on every call; the saved Bundle is not
     * read here.
     */
    override fun restoreState(viewState: ViewMenuViewState, savedState: Bundle?) {
        pinwheelAdapter.submitList(viewState.viewOptions.toPinwheelItems())
    }

    override fun createIntentSources(): List<Observable<out ViewMenuAction>> = listOf(
            applyActionStream(),
            dialogCancelStream()
    )

    /**
     * Each row is paired with the item adapter found under its pinwheelId, cast to the shared
     * SelectableItem/ViewTapAction item type.
     */
    private fun List<SelectableItem>.toPinwheelItems(): List<AdapterItem<SelectableItem, ViewTapAction, *>> {
        return this.asSequence()
                .flatMap {
                    // A group's title row appears only when the title is non-blank. A group titled
                    // "Sort" with two options yields three rows; an untitled group yields just its
                    // two option rows.
                    when (it) {
                        is SelectableItem.SelectableOption -> it.singleOrEmptySequence()
                        is SelectableItem.SelectableGroup -> {
                            (if (it.title.isNullOrBlank()) emptySequence() else it.singleOrEmptySequence())
                                .plus(
                                        it.options.asSequence()
                                )
                        }
                    }
                }
                .map { viewOption ->
                    (pinwheelAdapter.findItemAdapter(viewOption.pinwheelId()) as ItemAdapter<SelectableItem, ViewTapAction, *>)
                            .let { itemAdapter ->
                                AdapterItem(viewOption, itemAdapter)
                            }
                }
                .toList()
    }

    private fun SelectableItem.pinwheelId() =
            when (this) {
                is SelectableItem.SelectableOption -> ViewMenuIds.viewMenuCheckBoxItemId
                is SelectableItem.SelectableGroup -> ViewMenuIds.viewMenuTextItemId
            }

    private fun setUpRecyclerView() {
        with(getBinding().recyclerView) {
            adapter = pinwheelAdapter
            layoutManager = LinearLayoutManager(context)
            val dividerItemDecoration = DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
            ).apply {
                // The custom divider drawable is set only if it resolves; otherwise the decoration
                // keeps its default divider.
                ContextCompat.getDrawable(context, ViewMenuDrawables.viewMenuIcon)?.let {
                    setDrawable(it)
                }
            }
            addItemDecoration(dividerItemDecoration)
        }
    }

    /**
     * Unwraps each tap event down to the option's CheckBox filter, which is the type
     * ApplyViewOption requires.
     */
    private fun applyActionStream(): Observable<out ViewMenuAction> = pinwheelAdapter.events.map {
        ViewMenuAction.ApplyViewOption(it.data.data)
    }

    /**
     * Every home-press emission cancels the dialog; the emitted value itself is ignored.
     */
    private fun dialogCancelStream(): Observable<out ViewMenuAction> = dialogCancelledRelay.map {
        ViewMenuAction.DialogCancelled
    }
}
