/*
 * Turns each screen intent into a stream of SelectionResult values for the reducer, calling the
 * selection service, writing the finished flag to shared preferences and dispatching telemetry
 * through the courier. Back reloads items, Skip and a successful save both persist the finished
 * flag, and selection changes are computed synchronously by re-tagging every card. Errors from the
 * service calls become results rather than stream errors: loading falls back to Empty and saving
 * to ErrorShown.
 */
package com.evtetec.entityselection.viewmodel

import com.evtetec.courier.EventChainNode
import com.evtetec.entityselection.data.ApplicationPreference
import com.evtetec.entityselection.data.EntitySelectionService
import com.evtetec.entityselection.data.EntitySelectionStateUpdater
import com.evtetec.entityselection.telemetry.BackTappedTelemetry
import com.evtetec.entityselection.telemetry.ContinueTappedTelemetry
import com.evtetec.entityselection.telemetry.ScreenViewedTelemetry
import com.evtetec.entityselection.telemetry.SkipTappedTelemetry
import com.evtetec.entityselection.view.EntitySelectionIntent
import com.evtetec.entityselection.view.EntitySelectionIntent.BackClickedIntent
import com.evtetec.entityselection.view.EntitySelectionIntent.ContinueClickedIntent
import com.evtetec.entityselection.view.EntitySelectionIntent.SaveSelection
import com.evtetec.entityselection.view.EntitySelectionIntent.SkipClickedIntent
import com.evtetec.entityselection.view.EntitySelectionIntent.UpdateSelected
import com.evtetec.extension.rx.justObservable
import com.evtetec.mvi.MviIntentProcessor
import com.evtetec.prism.card.CardState
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findModelDescriptor
import io.reactivex.Observable
import io.reactivex.Single

class SelectionResultFactory(
    private val entitySelectionService: EntitySelectionService,
    private val applicationPreference: ApplicationPreference,
    private val updateEntitySelectionState: EntitySelectionStateUpdater,
    private val courier: EventChainNode
) : MviIntentProcessor<EntitySelectionIntent, SelectionResult> {

    /**
     * Continue only emits Cleared, which the reducer uses to hide the error toast; nothing is
     * saved on that path.
     */
    override fun process(intent: EntitySelectionIntent): Observable<SelectionResult> =
        when (intent) {
            is BackClickedIntent -> {
                // Dispatched as soon as process runs, not on subscription, unlike the other
                // telemetry events here.
                courier.dispatch(BackTappedTelemetry)
                loadItems()
            }
            is SkipClickedIntent -> startSelection()

            is ContinueClickedIntent -> SelectionResult.Cleared.justObservable()

            is SaveSelection -> saveSelection(intent.entityItems, intent.selectedEntityItems)

            is UpdateSelected -> buildSelection(intent.entityItems, intent.selectedEntityItems).toSelectedResult()
        }

    /**
     * Skip-tapped telemetry fires on subscribe; the preference is written as Ready is emitted,
     * before the reducer sees it.
     */
    private fun startSelection(): Observable<SelectionResult> =
        Single.just<SelectionResult>(SelectionResult.Ready)
            .doOnSubscribe { courier.dispatch(SkipTappedTelemetry) }
            .toObservable()
            .doOnNext { persistFinished() }

    /**
     * Re-tags every card as SELECTED or UNSELECTED by its position; e.g. three items with selected
     * {1} give UNSELECTED, SELECTED, UNSELECTED. Items for which applySelectionTags returns null
     * are dropped, and the index set is passed on unchanged.
     */
    private fun buildSelection(
        entityItems: List<ComponentData<*>>,
        selected: Set<Int>
    ): Pair<List<ComponentData<*>>, Set<Int>> =
        entityItems.mapIndexedNotNull { index, item ->
            updateEntitySelectionState.applySelectionTags(
                item,
                statesFor(index in selected)
            )
        } to selected

    private fun Pair<List<ComponentData<*>>, Set<Int>>.toSelectedResult(): Observable<SelectionResult> =
        SelectionResult.UpdateSelected(first, second).justObservable()

    /**
     * Wraps the one state string in a list, the form applySelectionTags takes.
     */
    private fun statesFor(selected: Boolean): List<String> =
        when (selected) {
            true -> listOf(CardState.SELECTED.state)
            else -> listOf(CardState.UNSELECTED.state)
        }

    /**
     * Emits Started first so the reducer shows Loading, then Empty for an empty list or Initialize
     * with the items. Screen-viewed telemetry fires only when the service call succeeds, since
     * doOnComplete sits before onErrorReturn; on failure the stream ends with Empty.
     */
    private fun loadItems(): Observable<SelectionResult> =
        entitySelectionService.getSelectionState()
            .map<SelectionResult> {
                when (it.entityItems.isEmpty()) {
                    true -> SelectionResult.Empty
                    else -> SelectionResult.Initialize(it.entityItems)
                }
            }
            .toObservable()
            .startWith(SelectionResult.Started)
            .doOnComplete { courier.dispatch(ScreenViewedTelemetry) }
            .onErrorReturn {
                SelectionResult.Empty
            }

    // Marks the entity selection flow as done in the app preferences.
    private fun persistFinished() {
        applicationPreference
            .sharedPreferences
            .edit()
            .putBoolean(applicationPreference.key, true)
            .apply()
    }

    /**
     * Sends only the selected positions' model descriptors; e.g. four items with selected {0, 3}
     * send those of items 0 and 3, skipping any null descriptor. On completion the flag is written
     * and Finished follows; on failure ErrorShown is emitted and the flag stays unset.
     */
    private fun saveSelection(
        entityItems: List<ComponentData<*>>,
        selected: Set<Int>
    ): Observable<SelectionResult> =
        entitySelectionService.saveSelectedItems(
            entityItems.mapIndexedNotNull { index, item ->
                if (index in selected) item.findModelDescriptor() else null
            }
        )
            .doOnComplete { persistFinished() }
            .doOnSubscribe { courier.dispatch(ContinueTappedTelemetry) }
            .doOnComplete { persistFinished() }
            .andThen(Observable.just<SelectionResult>(SelectionResult.Finished))
            .onErrorReturn { SelectionResult.ErrorShown }
}
