/*
 * Wraps a FollowPersonalizationRepository to produce follow StateValues for components. Follow and
 * unfollow go through setFollowState, which reads the FollowStateKey state and skips redundant or
 * pending changes. After a successful backend call, setFollowState runs the doOnFollowUpdate hook
 * and emits the new FollowState. Reference-based add and remove pass straight through.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.extension.rx.andThenJust
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.FollowAction
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.personalization.FollowState
import com.evtetec.prism.card.personalization.FollowStateKey
import com.evtetec.prism.card.personalization.StateKey.StateValue
import com.evtetec.throwable.illegalArgumentMaybe
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * doOnFollowUpdate defaults to a no-op and runs only after follow or unfollow completes, never for
 * the reference-based calls.
 */
class FollowRepository(
    private val personalizationRepository: FollowPersonalizationRepository,
    private val doOnFollowUpdate: () -> Unit = {}
) {
    fun <Reference : ModelReference.TypedReference<*>> addFollowReference(contentReference: Reference): Completable =
        personalizationRepository.addFollowReference(contentReference)

    fun follow(componentData: ComponentData<*>) =
        componentData.setFollowState(personalizationRepository::addFollow, targetValue = true)

    // One action can cover several references, so each emission is a list. For UpdateFollow, a
    // reference missing from followUpdates makes requireNotNull throw, and the stream errors.
    fun observeFollowStates(): Observable<List<Pair<ModelReference.TypedReference<*>, StateValue<FollowState>>>> =
        personalizationRepository.observeFollowActions().map { followChange ->
            followChange.references.map { reference ->
                reference to when (followChange) {
                    is FollowAction.RemoveFollow -> StateValue.Value(FollowState(false))
                    is FollowAction.UpdateFollow -> StateValue.Value(FollowState(requireNotNull(followChange.followUpdates[reference])))
                }
            }
        }

    fun <Reference : ModelReference.TypedReference<*>> removeFollowReference(contentReference: Reference): Completable =
        personalizationRepository.removeFollowReference(contentReference)

    fun unfollow(componentData: ComponentData<*>) =
        componentData.setFollowState(personalizationRepository::removeFollow, targetValue = false)

    // Emits nothing when the follow state is already updating or already equals the target value.
    private fun <Detail : Card2, Data : ComponentData<Detail>> Data.setFollowState(
        followAction: (Data) -> Completable,
        targetValue: Boolean
    ): Maybe<StateValue<FollowState>> =
        findPersonalizationState(FollowStateKey)?.let { followState ->
            if (isFollowed(followState, targetValue)) Maybe.empty() else followAction(this)
                    .doOnComplete { doOnFollowUpdate() }.andThenJust(
                StateValue.Value(FollowState(targetValue))
            )
        } ?: illegalArgumentMaybe("Cannot set follow state to $targetValue for $this")

    // Example: Value(followed = true) with target true returns true, so the call is skipped.
    // Updating always counts as done, while Empty and Loading never do.
    private fun isFollowed(followState: StateValue<FollowState>, targetValue: Boolean) =
        followState is StateValue.Updating || followState is StateValue.Value && followState.data.followed == targetValue
}
