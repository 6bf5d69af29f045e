/*
 * Marks, clears and observes completion progress for card components by delegating to a
 * CardProgressSource. Both write paths go through setProgressComplete. It reads the component's
 * current SummaryKey state and skips the write when that state already matches the target or is
 * still updating. Otherwise it runs the source action, followed by a Single that yields the
 * resulting StateValue. observeProgress separately turns each ProgressState emitted by the source
 * into a list of reference-to-value pairs.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.Progress2
import com.evtetec.model.core.ProgressState
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.prism.card.personalization.SummaryKey
import com.evtetec.throwable.illegalArgumentMaybe
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Utility api for marking, clearing and observing the progress values of components
 */
class CardProgressRepository(
    private val personalizationRepository: CardProgressSource
) {

    fun addProgressCompleted(componentData: ComponentData<*>): Maybe<StateKey.StateValue<Progress2>> {
        // markProgressComplete is passed as a function reference, so it is invoked only inside
        // setProgressComplete, after the state checks pass.
        val completed: (componentData: ComponentData<*>) -> Completable = personalizationRepository::markProgressComplete
        val isComplete = true
        // loadProgress is called here, but andThen only subscribes to its Maybe once
        // markProgressComplete has completed; an empty load falls back to Loading.
        val singleValue: Single<StateKey.StateValue<Progress2>> =
            personalizationRepository.loadProgress(componentData)
                .map<StateKey.StateValue<Progress2>> { StateKey.StateValue.Value(it) }
                .toSingle(StateKey.StateValue.Loading())
        return setProgressComplete(
            componentData = componentData,
            progressCompleteAction = completed,
            targetValue = isComplete,
            computeUpdatedValue = singleValue
        )
    }

    fun observeProgress(): Observable<List<Pair<ModelReference.TypedReference<*>, StateKey.StateValue<Progress2>>>> {
        // Each ProgressState becomes one list in the order of its keys. A key missing from
        // progressUpdates makes requireNotNull throw, which map turns into an error on the stream.
        return personalizationRepository.observeProgressChanges().map { progressChange ->
            progressChange.keys
                .map { key ->
                    val stateValue: StateKey.StateValue<Progress2> = when (progressChange) {
                        is ProgressState.UpdateProgressState ->
                            StateKey.StateValue.Value(requireNotNull(progressChange.progressUpdates[key]))
                    }
                    key to stateValue
                }
        }
    }

    fun removeProgressCompleted(componentData: ComponentData<*>): Maybe<StateKey.StateValue<Progress2>> {
        val completed: (componentData: ComponentData<*>) -> Completable = personalizationRepository::deleteProgress
        val isComplete = false
        // Clearing does not reload progress: after deleteProgress completes, the caller receives
        // Loading.
        val singleValue = Single.just<StateKey.StateValue<Progress2>>(StateKey.StateValue.Loading())
        return setProgressComplete(
            componentData = componentData,
            progressCompleteAction = completed,
            targetValue = isComplete,
            computeUpdatedValue = singleValue
        )
    }

    private fun setProgressComplete(
        componentData: ComponentData<*>,
        progressCompleteAction: (ComponentData<*>) -> Completable,
        targetValue: Boolean,
        computeUpdatedValue: Single<StateKey.StateValue<Progress2>>
    ): Maybe<StateKey.StateValue<Progress2>> {
        // Example: a Value state with isCompleted false and targetValue true runs the action and
        // emits the computed value. The same state with targetValue false returns an empty Maybe
        // without calling the source. A null state yields the illegalArgumentMaybe result instead.
        val progressCompleteState = componentData.findPersonalizationState(SummaryKey)
        return if (progressCompleteState != null) {
            if (isAlreadyInState(progressCompleteState, targetValue)) {
                Maybe.empty()
            } else {
                return progressCompleteAction(componentData)
                    .andThen(computeUpdatedValue).toMaybe()
            }
        } else {
            illegalArgumentMaybe(
                "Cannot set progress complete state to $targetValue for $componentData")
        }
    }

    private fun isAlreadyInState(
        progressCompleteState: StateKey.StateValue<Progress2>,
        targetValue: Boolean): Boolean {
        // Updating counts as already in state, so no second write starts; Loading and any other
        // state return false and let the action run.
        return when (progressCompleteState) {
            is StateKey.StateValue.Updating -> true
            is StateKey.StateValue.Value -> progressCompleteState.data.isCompleted == targetValue
            else -> false
        }
    }
}
