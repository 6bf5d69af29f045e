/*
 * Maps each FeedAction result to at most one side effect, given the view state before and after
 * the action. Navigation passes through the interceptor and is remembered, so returning from a
 * paywall replays it. A removal update looks up the removed component in the loaded feed and
 * unsubscribes from its updates. The factory holds mutable state, so sharing one instance across
 * feeds would replay another feed's navigation.
 */
package com.evtetec.componentfeed.viewmodel

import com.evtetec.componentfeed.data.ComponentActionInterceptor
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdate
import com.evtetec.extension.castOrNullKClass
import com.evtetec.mvi.SideEffectFactory

/**
 * This class is used for constructing [ComponentFeedSideEffect]s from a user action.
 */
internal class ComponentFeedSideEffectFactory(
    /**
     * A [ComponentActionInterceptor] to use when determining if the user interaction should be intercepted.
     */
    private val componentActionMapper: ComponentActionInterceptor
) : SideEffectFactory<FeedAction, ComponentFeedViewState> {

    /**
     * Most recent Navigate effect; it is null until the first navigation and never cleared, so
     * every later paywall return replays the same effect.
     */
    private var lastNavigation: ComponentFeedSideEffect? = null

    private fun resolveUnsubscribe(
        result: FeedAction.ComponentUpdateResult,
        currentViewState: ComponentFeedViewState
    ): ComponentFeedSideEffect? {
        // Yields null unless the update is a removal, the view and feed are both Loaded, the id is
        // found and its detail carries update info; any miss ends the chain.
        return result.update.castOrNullKClass(ComponentUpdate.RemoveComponent::class)?.let { update ->
            currentViewState.variant.castOrNullKClass(ComponentFeedViewState.Variant.Loaded::class)
                ?.feed.castOrNullKClass(FeedState.Loaded::class)
                ?.let { feed ->
                    findComponentById(feed.components, update.id)
                        ?.detail?.updates?.let {
                            ComponentFeedSideEffect.UnsubscribeFromComponentUpdates(it)
                        }
                }
        }
    }

    override fun createSideEffect(
        result: FeedAction,
        currentViewState: ComponentFeedViewState,
        nextViewState: ComponentFeedViewState
    ): ComponentFeedSideEffect? {
        return when (result) {

            is FeedAction.Navigate -> {
                ComponentFeedSideEffect.Navigate(
                    componentActionMapper.interceptAction(
                        result.cardAction,
                        nextViewState
                    ),
                    nextViewState
                ).also {
                    // Recorded after interception, so a later ReturnFromPaywall repeats the
                    // intercepted action rather than the raw one.
                    lastNavigation = it
                }
            }
            is FeedAction.ReturnFromPaywall -> {
                // Null when no navigation has happened yet.
                lastNavigation
            }
            is FeedAction.ShareIssue -> {
                ComponentFeedSideEffect.ShareIssue(result.share, result.contentReference)
            }
            is FeedAction.FeedLoaded -> {
                ComponentFeedSideEffect.FeedLoaded(result.components)
            }
            is FeedAction.ComponentUpdateResult -> {
                resolveUnsubscribe(result, currentViewState)
            }
            is FeedAction.OpenPaywall -> {
                // Returns a non-null empty effect, unlike the null returned for unmatched actions.
                ComponentFeedSideEffect.NoSideEffect
            }
            else -> null
        }
    }
}
