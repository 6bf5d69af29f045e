/*
 * Holds a player's view state and passes each action to a set of bound features. The media-player
 * feature view model and the view binder always come first, followed by the supplied features. All
 * of them are bound at construction and unbound when the view model is cleared. Actions reach
 * every feature synchronously and are then re-emitted on a shared flow for UI collectors. Features
 * write back through applyModifier, which routes each modifier to the view-state, progress or
 * ad-progress flow.
 */
package com.evtetec.media.ui.feature.core.viewmodel

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Immutable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.viewmodel.AdProgressStateModifier
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.ProgressStateModifier
import com.evtetec.media.ui.buildingblocks.viewmodel.StateModifier
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.core.InitialContentLoader
import com.evtetec.media.ui.feature.core.MediaPlayerFeatureViewModel
import com.evtetec.media.ui.feature.core.PlayerViewBinder
import com.evtetec.mvi.relay.EventBus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Immutable
class PlayerViewModelImpl(
    private val composeMediaPlayerViewsProvider: PlayerViewBinder,
    private val mediaPlayerFeatureViewModel: MediaPlayerFeatureViewModel,
    features: Set<ViewModelLifecycle>,
    playerViewState: PlayerViewState = PlayerViewState(),
    private val debug: Boolean = false
) : ViewModel(), FeatureViewModel {

    /**
     * Set union keeps the two fixed entries ahead of the supplied ones in iteration order, and a
     * feature that is already present appears only once.
     */
    val features = setOf<ViewModelLifecycle>(mediaPlayerFeatureViewModel, composeMediaPlayerViewsProvider) + features

    private val playerViewStateFlow = MutableStateFlow(playerViewState)
    private val eventFlow = MutableSharedFlow<Action2>()
    private val progressFlow = MutableStateFlow(0)
    private val adProgressFlow = MutableStateFlow(-1)

    override val events
        get() = eventFlow.asSharedFlow()

    override val adProgress: StateFlow<Int>
        get() = adProgressFlow

    override val progress: StateFlow<Int>
        get() = progressFlow

    override val id
        get() = mediaPlayerFeatureViewModel.mediaId

    override val viewStateFlow: StateFlow<PlayerViewState>
        get() = playerViewStateFlow

    override val playerViewState: PlayerViewState
        get() = playerViewStateFlow.value

    init {
        // This uses the merged set rather than the constructor parameter, so the two fixed
        // features are bound too.
        this.features.forEach { it.bind(this) }
    }

    override fun sendEvent(event: Action2) {
        features.forEach { feature ->
            feature.onEvent(event)
        }
        // emit suspends until current collectors take the event, so it runs in viewModelScope.
        // Collectors see the event only after every feature has handled it. With no collectors the
        // event is lost, because the flow has no replay.
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    override fun attachViews(surface: SurfaceView?, subtitleView: View?, adsViewGroup: ViewGroup?) {
        composeMediaPlayerViewsProvider.bindViews(surface, subtitleView, adsViewGroup)
    }

    override fun onCleared() {
        features.forEach {
            it.unbind()
        }
        super.onCleared()
    }

    override fun applyModifier(modifier: StateModifier) {
        // View-state updates go through update, which reruns the function if the state changed
        // concurrently, so apply should have no side effects.
        when (modifier) {
            is FeatureStateUpdate -> playerViewStateFlow.update { modifier.apply(it) }
            is ProgressStateModifier -> progressFlow.value = modifier.progress
            is AdProgressStateModifier -> adProgressFlow.value = modifier.progress
        }
    }

    /**
     * Only features that also implement InitialContentLoader start initial loading, and each
     * receives the same relay and load action.
     */
    fun bindSystemEvents(systemEventRelay: EventBus, loadContent: PlayerActions.LoadContent) {
        features.filterIsInstance<InitialContentLoader>()
            .forEach { feature ->
                feature.loadInitialContent(systemEventRelay, loadContent)
            }
    }

    companion object
}
