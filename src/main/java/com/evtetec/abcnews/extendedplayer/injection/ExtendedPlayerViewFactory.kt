package com.evtetec.abcnews.extendedplayer.injection

import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import javax.inject.Named
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.configuration.feature.firstTypedFeature
import com.evtetec.abcnews.configuration.feature.active
import com.evtetec.abcnews.extendedplayer.injection.compose.ExtendedPlayerComponent
import com.evtetec.abcnews.extendedplayer.view.ExtendedPlayerComposeView
import com.evtetec.abcnews.extendedplayer.view.ExtendedPlayerView
import com.evtetec.abcnews.extendedplayer.viewmodel.ExtendedPlayerViewState
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.media.common.relay.PlayerCommandRelay
import com.evtetec.media.common.relay.PlayerEventRelay
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.mvi.MviView

/**
 * Builds the extended player's MVI view. It picks the compose view or the legacy view from a
 * feature flag, and both accept PlayerIntent and render ExtendedPlayerViewState.
 */
class ExtendedPlayerViewFactory {

    /**
     * The compose view takes its view model factory and interaction tracker from the subcomponent.
     * It needs no fragment manager, saved-state registry, media relays, container id, byline or
     * courier.
     */
    private fun createComposeExtendedPlayer(
        activityHelper: ActivityHelper,
        defaultViewState: ExtendedPlayerViewState,
        extendedPlayerSubcomponent: ExtendedPlayerComponent,
        relay: io.reactivex.Observable<BackPressed>,
        customThemeConfiguration: CustomThemeConfiguration,
        pictureInPictureSubject: io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>,
        exceptionHandler: (String, Throwable) -> Unit,
        articleEnteringFullscreen: Boolean
    ): ExtendedPlayerComposeView = ExtendedPlayerComposeView(
        viewModelFactory = extendedPlayerSubcomponent.viewModelFactory,
        activityHelper = activityHelper,
        customTheme = customThemeConfiguration,
        interactionTracker = extendedPlayerSubcomponent.interactionTracker,
        backPressedRelay = relay,
        defaultViewState = defaultViewState,
        isFullscreenFromArticle = articleEnteringFullscreen,
        reportError = { throwable -> reportComposeError(exceptionHandler, throwable) },
        pictureInPictureEvents = pictureInPictureSubject
    )

    private fun reportComposeError(
        exceptionHandler: (String, Throwable) -> Unit,
        throwable: Throwable
    ) {
        // Errors are tagged with the compose view's class name, so the handler can tell which
        // implementation failed.
        val className = ExtendedPlayerComposeView::class.java.name
        exceptionHandler(className, throwable)
    }

    /**
     * The legacy view drives playback through the command and event relays and the fragment
     * manager. The theme, default view state and picture-in-picture subject are not passed to it.
     */
    @Suppress("LongParameterList")
    private fun createLegacyPlayer(
        activityHelper: ActivityHelper,
        savedStateRegistry: SavedStateRegistry,
        fragmentManager: FragmentManager,
        backPressedRelay: io.reactivex.Observable<BackPressed>,
        mediaPlayerCommandRelay: PlayerCommandRelay,
        mediaPlayerEventRelay: PlayerEventRelay,
        containerId: String?,
        containerByline: String?,
        exceptionHandler: (String, Throwable) -> Unit,
        courier: EventChainNode
    ): ExtendedPlayerView = ExtendedPlayerView(
        fragmentManager = fragmentManager,
        activityHelper = activityHelper,
        mediaPlayerCommandRelay = mediaPlayerCommandRelay,
        mediaPlayerEventRelay = mediaPlayerEventRelay,
        sourceContainerId = containerId,
        sourceContainerByline = containerByline,
        backPressedRelay = backPressedRelay,
        savedStateRegistry = savedStateRegistry,
        reportError = { throwable -> reportError(exceptionHandler, throwable) },
        courier = courier
    )

    private fun reportError(exceptionHandler: (String, Throwable) -> Unit, throwable: Throwable) {
        // Errors are tagged with the legacy view's class name, not the compose view's, so reports
        // from the two stay apart.
        val className = ExtendedPlayerView::class.java.name
        exceptionHandler(className, throwable)
    }

    /**
     * Narrows the shared event bus to BackPressed events; every other event type is filtered out
     * of the returned stream.
     */
    fun provideBackPressedRelay(relay: EventBus): io.reactivex.Observable<BackPressed> =
        relay.ofType(BackPressed::class.java)

    /**
     * Takes the union of both implementations' inputs so callers need not know which one is
     * active. Inputs the chosen branch does not use are ignored. The flag is read on every call,
     * so a view created after the flag changes can be the other kind.
     */
    @Suppress("LongParameterList")
    fun createExtendedPlayerView(
        activityHelper: ActivityHelper,
        defaultViewState: ExtendedPlayerViewState,
        extendedPlayerSubcomponent: ExtendedPlayerComponent,
        savedStateRegistry: SavedStateRegistry,
        fragmentManager: FragmentManager,
        backPressedRelay: io.reactivex.Observable<BackPressed>,
        mediaPlayerCommandRelay: PlayerCommandRelay,
        mediaPlayerEventRelay: PlayerEventRelay,
        containerId: String?,
        containerByline: String?,
        articleEnteringFullscreen: Boolean,
        @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        courier: EventChainNode,
        serviceSubcomponent: ServiceSubcomponent,
        customThemeConfiguration: CustomThemeConfiguration,
        pictureInPictureSubject: io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>
    ): MviView<PlayerIntent, ExtendedPlayerViewState> {
        // The compose player replaces the legacy view while the "compose-extended-player" feature is active.
        return if (serviceSubcomponent.featureConfiguration.getConfigurations("compose-extended-player").firstTypedFeature().active) {
            createComposeExtendedPlayer(
                activityHelper = activityHelper,
                defaultViewState = defaultViewState,
                extendedPlayerSubcomponent = extendedPlayerSubcomponent,
                relay = backPressedRelay,
                customThemeConfiguration = customThemeConfiguration,
                pictureInPictureSubject = pictureInPictureSubject,
                exceptionHandler = exceptionHandler,
                articleEnteringFullscreen = articleEnteringFullscreen
            )
        } else {
            createLegacyPlayer(
                activityHelper = activityHelper,
                savedStateRegistry = savedStateRegistry,
                fragmentManager = fragmentManager,
                backPressedRelay = backPressedRelay,
                mediaPlayerCommandRelay = mediaPlayerCommandRelay,
                mediaPlayerEventRelay = mediaPlayerEventRelay,
                containerId = containerId,
                containerByline = containerByline,
                exceptionHandler = exceptionHandler,
                courier = courier
            )
        }
    }
}
