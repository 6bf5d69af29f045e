package com.evtetec.componentfeed.viewmodel

import com.evtetec.componentfeed.view.ComponentFeedEvent
import com.evtetec.mvi.MviPresenter
import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker

/**
 * This class is used for executing actions and side effects necessary to render the component feed.
 */
internal class FeedViewModel(
    resultFactory: ComponentFeedViewModel,
    /**
     * A [ViewStateFactory] useful for determining the next [ComponentFeedViewState] based on a user action.
     */
    viewStateFactory: ComponentFeedViewStateFactory,
    /**
     * Default [ViewState].
     */
    defaultViewState: ComponentFeedViewState,
    /**
     * A [ComponentFeedSideEffectFactory] capable of determining the necessary [ComponentFeedSideEffect] to execute, if necessary.
     */
    sideEffectFactory: ComponentFeedSideEffectFactory,
    /**
     * A [Function1] used for handling errors.
     */
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: MviTracker,
    viewStateEmissionStrategy: MviPresenter.EmissionStrategy
) : MviViewModel<ComponentFeedEvent, FeedAction, ComponentFeedViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber,
    viewStateEmissionStrategy
)
