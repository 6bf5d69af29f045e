/*
 * Turns bookmark actions and bookmark change events into bookmark state values, delegating all
 * storage work to a BookmarkRepositoryApi. Calls that take a content reference pass straight
 * through. Calls that take component data first read that component's current bookmark state. If
 * the state already matches the target or is still updating, nothing is done; otherwise the action
 * runs and the new state is emitted. Change events are flattened into one reference-to-state pair
 * for each reference they carry.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.extension.rx.andThenJust
import com.evtetec.model.core.BookmarkChange
import com.evtetec.model.core.ModelReference.TypedReference
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.personalization.BookmarkState
import com.evtetec.prism.card.personalization.BookmarkStateKey
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.throwable.illegalArgumentMaybe
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

class BookmarkRepository(
    private val personalizationRepository: BookmarkRepositoryApi
) {
    fun <Reference : TypedReference<*>> addContentBookmark(contentReference: Reference): Completable =
        personalizationRepository.addContentBookmark(contentReference)

    fun addBookmark(
        componentData: ComponentData<*>
    ): Maybe<StateKey.StateValue<BookmarkState>> =
        setBookmarkState(componentData, personalizationRepository::addBookmark, true)

    fun observeBookmarkStates(): Observable<List<Pair<TypedReference<*>, StateKey.StateValue<BookmarkState>>>> =
        personalizationRepository.observeBookmarkChanges().map(::mapBookmarkChanges)

    fun <Reference : TypedReference<*>> removeContentBookmark(contentReference: Reference): Completable =
        personalizationRepository.removeContentBookmark(contentReference)

    fun removeBookmark(
        componentData: ComponentData<*>
    ): Maybe<StateKey.StateValue<BookmarkState>> =
        setBookmarkState(componentData, personalizationRepository::removeBookmark, false)

    /**
     * Each reference in the change gets its own pair. A removal maps every reference to not
     * bookmarked. An update reads each flag from bookmarkUpdates, and requireNotNull throws if a
     * reference has no entry there, which errors the observed stream.
     */
    private fun mapBookmarkChanges(bookmarkChange: BookmarkChange) =
        bookmarkChange.references.map { reference ->
            reference to when (bookmarkChange) {
                is BookmarkChange.RemoveBookmark -> StateKey.StateValue.Value(BookmarkState(false))
                is BookmarkChange.UpdateBookmark -> StateKey.StateValue.Value(
                    BookmarkState(requireNotNull(bookmarkChange.bookmarkUpdates[reference]))
                )
            }
        }

    /**
     * Three outcomes: an empty Maybe when no change is needed, the new state once the action is
     * done, or the Maybe from illegalArgumentMaybe when the component carries no bookmark state at
     * all.
     */
    private fun setBookmarkState(
        componentData: ComponentData<*>,
        bookmarkAction: (ComponentData<*>) -> Completable,
        targetValue: Boolean
    ): Maybe<StateKey.StateValue<BookmarkState>> =
        componentData.findPersonalizationState(BookmarkStateKey)
            ?.let {
                // For example, a target of true with a current Value(bookmarked = true) returns
                // Maybe.empty, and the repository action is never called.
                if (isAlreadyInState(it, targetValue)) {
                    Maybe.empty()
                } else {
                    // The action only receives the component data; the emitted value is built here
                    // from targetValue and is chained after the action's Completable through
                    // andThenJust.
                    bookmarkAction(componentData).andThenJust(
                        StateKey.StateValue.Value(BookmarkState(targetValue))
                    )
                }
            }
            ?: illegalArgumentMaybe("Cannot set bookmark state to $targetValue for $componentData")

    // A pending update counts as already being in the target state.
    private fun isAlreadyInState(bookmarkState: StateKey.StateValue<BookmarkState>, targetValue: Boolean) =
        bookmarkState is StateKey.StateValue.Updating ||
            (bookmarkState is StateKey.StateValue.Value && bookmarkState.data.bookmarked == targetValue)
}
