/*
 * Renders the entity selection screen from EntitySelectionViewState and turns taps into
 * EntitySelectionIntents. restoreState either finishes the activity or switches on the content
 * state. A Visible state copies its items and selected positions into local fields, rebuilds the
 * recycler list and refreshes the title and primary button. Card actions from the Pinwheel
 * adapter, subscribed in onBindingReady, toggle positions in the local set, dispatch telemetry and
 * emit UpdateSelected.
 */
package com.evtetec.entityselection.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.EventChainNode
import com.evtetec.entityselection.EntitySelectionIds
import com.evtetec.entityselection.EntitySelectionStyleIds
import com.evtetec.entityselection.databinding.ActivityEntitySelectionBinding
import com.evtetec.entityselection.telemetry.CardActionTelemetry
import com.evtetec.entityselection.viewmodel.ContentState
import com.evtetec.entityselection.viewmodel.EntitySelectionViewState
import com.evtetec.extensions.applyAccessibilityHeading
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeInvisible
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.submitListWithCallback
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.mvi.view.BindingMviView
import com.evtetec.pinwheel.ComponentAdaptorFactory
import com.evtetec.pinwheel.buildComponentAdapters
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.getSelectUri
import com.evtetec.prism.card.getUnselectUri
import com.evtetec.prism.cards.ui.layoutmanager.RecyclerLayoutApplier
import com.jakewharton.rxbinding3.view.clicks

/**
 * Courier gets one CardActionTelemetry per card action; the saved-state registry, key and
 * exception handler go straight to BindingMviView.
 */
class EntitySelectionView(
    private val componentCatalog: ComponentCatalog,
    private val pinwheelAdapter: PinwheelAdapter<Component<*>, ComponentAction>,
    private val activityHelper: ActivityHelper,
    private val snackBarHelper: SnackBarHelper,
    private val groupRecyclerViewStylist: RecyclerLayoutApplier,
    private val prismContentConfiguration: PrismContentConfiguration,
    private val entitySelectionConfiguration: EntitySelectionConfiguration,
    private val componentToPinwheelItemMapper: ComponentAdaptorFactory?,
    private val courier: EventChainNode,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (throwable: Throwable) -> Unit,
) : BindingMviView<ActivityEntitySelectionBinding, EntitySelectionIntent, EntitySelectionViewState>(
    savedStateRegistry,
    savedStateKey,
    exceptionHandler
) {
    override val bindingInflater = ActivityEntitySelectionBinding::inflate
    /**
     * Last items rendered from a Visible state; selected positions index into this list.
     */
    private var entityItems: List<ComponentData<*>> = listOf()
    /**
     * Selected item positions, replaced by a fresh copy on each Visible render and changed in
     * place by card taps between renders.
     */
    private var selectedEntityItems: MutableSet<Int> = mutableSetOf()

    override fun restoreState(viewState: EntitySelectionViewState, savedState: Bundle?) {
        // A finished selection closes the activity and skips rendering the content state.
        if (viewState.selectionFinished) {
            activityHelper.finish()
        } else {
            // Loading runs stopLoading, which shows the spinner; Empty runs showLoading, which
            // shows the error container; both keep the recycler invisible.
            when (val contentState = viewState.contentState) {
                is ContentState.Loading -> stopLoading()

                is ContentState.Empty -> showLoading()

                is ContentState.Visible -> renderContent(contentState)
            }
        }
    }

    private fun renderContent(contentState: ContentState.Visible) {
        entityItems = contentState.entityItems
        // toMutableSet makes a new set, so later toggles change only this view's copy and not the
        // state's set.
        selectedEntityItems = contentState.selectedEntityItems.toMutableSet()

        updateEntityList()
        showSnackBarIfNeeded(contentState)
        updateButtons()
    }

    private fun updateEntityList() {
        // One-time setup on the first render; later renders reuse the attached adapter, and change
        // animations are turned off so a toggled card redraws without a cross-fade.
        if (binding.entitiesRecycler.adapter == null) {
            with(binding.entitiesRecycler) {
                adapter = pinwheelAdapter

                // The stylist gets a lookup from position to item data in the adapter's current
                // list, and a column count that is null when itemWidth is unset.
                groupRecyclerViewStylist.apply(
                    recyclerView = this,
                    style = prismContentConfiguration.groupStyle,
                    contentColumnCount = prismContentConfiguration.itemWidth?.value
                ) { position ->
                    pinwheelAdapter.currentList[position].data
                }

                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }

        // Maps each entity item through the component catalog; with no mapper, the
        // custom-component lambda yields null.
        val components = buildComponentAdapters(
            components = entityItems,
            componentCatalog = componentCatalog,
            adapter = pinwheelAdapter,
            mapCustomComponent = { componentToPinwheelItemMapper?.create(it, pinwheelAdapter) }
        )
        // Show the entities only once the adapter has committed the new list.
        pinwheelAdapter.submitListWithCallback(components) { showEntities() }
    }

    private fun showLoading() {
        binding.loadingSpinner.makeGone()

        binding.errorContainer.makeVisible()
        binding.entitiesRecycler.makeInvisible()
    }

    private fun stopLoading() {
        binding.loadingSpinner.show()

        binding.errorContainer.makeGone()
        binding.entitiesRecycler.makeInvisible()
    }

    private fun showSnackBarIfNeeded(contentState: ContentState.Visible) {
        // With displayErrorToast set, the snack bar shows and ContinueClickedIntent is emitted at
        // once, so the flow moves on without a tap.
        if (contentState.displayErrorToast) {
            snackBarHelper.showSnackBar(
                binding.rootLayout,
                EntitySelectionStyleIds.styleId
            )
            produceIntent(EntitySelectionIntent.ContinueClickedIntent)
        }
    }

    /**
     * Only marks the title as an accessibility heading; its text comes from updateButtons.
     */
    private fun showTitle() {
        binding.entitySelectionTitle.applyAccessibilityHeading()
    }

    private fun showEntities() {
        binding.loadingSpinner.makeGone()
        binding.errorContainer.makeGone()
        binding.entitiesRecycler.makeVisible()
    }

    private fun updateSelectionText(toolbarTitle: ToolbarTitle.Plurals, selectionCount: Int) {
        // For example, 0 selected shows emptyText unformatted, 1 formats singularText and 3
        // formats pluralText, so a %d pattern becomes 3.
        if (selectionCount == 0) {
            binding.entitySelectionTitle.text = toolbarTitle.emptyText
        } else {
            val text = if (selectionCount > 1) {
                toolbarTitle.pluralText
            } else {
                toolbarTitle.singularText
            }
            binding.entitySelectionTitle.text = String.format(text, selectionCount)
        }
    }

    /**
     * Finds the tapped card's position by matching detail.id in entityItems and uses that position
     * as the selection key.
     */
    private fun toggleSelection(cardAction: ComponentAction) {
        val cardDataId = cardAction.componentData.detail.id

        val index = entityItems.indexOfFirst {
            it.detail.id == cardDataId
        }

        // URIs other than select and unselect leave the set as it is, but telemetry is still
        // dispatched for every action.
        if (cardAction.uri == getSelectUri()) {
            selectedEntityItems.add(index)
        } else if (cardAction.uri == getUnselectUri()) {
            selectedEntityItems.remove(index)
        }

        courier.dispatch(CardActionTelemetry(cardAction))
    }

    private fun onCardSelected(cardAction: ComponentAction) {
        // The set is changed before the intent is built, so UpdateSelected carries the selection
        // including this tap.
        toggleSelection(cardAction)

        updateButtons()

        produceIntent(
            EntitySelectionIntent.UpdateSelected(
                entityItems,
                selectedEntityItems
            )
        )
    }

    /**
     * Runs on first binding and after every Visible render or card tap, so title and primary
     * button track the selection size.
     */
    private fun updateButtons() {
        val selectedSize = selectedEntityItems.size

        when (val toolbarTitle = entitySelectionConfiguration.toolbarTitle) {
            is ToolbarTitle.Plurals -> {
                updateSelectionText(toolbarTitle, selectedSize)
            }

            is ToolbarTitle.Text -> {
                binding.entitySelectionTitle.text = toolbarTitle.text
            }
        }

        binding.footerBinding.primaryButton.isEnabled = selectedSize > 0
        binding.titleText.text = entitySelectionConfiguration.screenTitle
    }

    override fun onBindingReady() {
        // map runs onCardSelected for each card action; its result is unused, and the subscription
        // is kept with the view's disposables.
        pinwheelAdapter.events.map {
            onCardSelected(it)
        }.subscribe().addDisposable()

        // Before any render the set is empty, so the primary button starts disabled.
        updateButtons()
        showTitle()
    }

    /**
     * Primary saves the current items and selection, secondary skips, and the back button, found
     * inside the error container, goes back.
     */
    override fun createIntentSources() = listOf(
        binding.footerBinding.primaryButton.clicks().map {
            EntitySelectionIntent.SaveSelection(
                entityItems,
                selectedEntityItems
            )
        },
        binding.footerBinding.secondaryButton.clicks().map { EntitySelectionIntent.SkipClickedIntent },
        binding.errorContainer.findViewById<View>(EntitySelectionIds.id_icon_button_back)
            .clicks().map {
                EntitySelectionIntent.BackClickedIntent
            }
    )
}
