/*
 * Provides the extended player's MVI view and the back-press stream it consumes.
 * createExtendedPlayerView, held once per MviScope, passes its injected values to a private
 * builder that creates ExtendedPlayerComposeView. That builder takes the view model factory and
 * interaction tracker from the compose player's component, along with the theme,
 * picture-in-picture subject and fullscreen flag. Errors the view reports go through
 * reportComposeError into the injected view-exception reporter. The back-press stream is derived
 * from the shared EventBus, so the view only sees BackPressed events.
 */
package com.evtetec.abcnews.extendedplayer.injection

import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import com.evtetec.dependencyinjection.MviScope
import javax.inject.Named
import com.evtetec.abcnews.extendedplayer.injection.compose.ExtendedPlayerComponent
import com.evtetec.abcnews.extendedplayer.view.ExtendedPlayerComposeView
import com.evtetec.abcnews.extendedplayer.viewmodel.ExtendedPlayerViewState
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.mvi.view.LifecycleMviView
import dagger.Module
import dagger.Provides

/**
 * Builds the extended player's MVI view: the compose view, which accepts PlayerIntent and renders
 * ExtendedPlayerViewState. (The legacy view this factory once chose by the
 * "compose-extended-player" feature is not part of the app.)
 */
@Module
class ExtendedPlayerViewFactory {

    /**
     * The compose view takes its view model and interaction tracker from the compose player's
     * component. It needs no fragment manager, saved-state registry, media relays, container id,
     * byline or courier.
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
        playerViewModel = extendedPlayerSubcomponent.viewModelFactory,
        activityHelper = activityHelper,
        customThemeConfiguration = customThemeConfiguration,
        telxMediaTracker = extendedPlayerSubcomponent.interactionTracker,
        backpressedRelay = relay,
        initialViewState = defaultViewState,
        articleEnteringFullscreen = articleEnteringFullscreen,
        exceptionHandler = { throwable: Throwable -> reportComposeError(exceptionHandler, throwable) },
        pictureInPictureSubject = pictureInPictureSubject
    )

    /**
     * Adapts the view's one-argument error callback to the injected two-argument reporter. The tag
     * comes from Class.getName, for example
     * "com.evtetec.abcnews.extendedplayer.view.ExtendedPlayerComposeView", so it is the fully
     * qualified name.
     */
    private fun reportComposeError(
        exceptionHandler: (String, Throwable) -> Unit,
        throwable: Throwable
    ) {
        // Errors are tagged with the compose view's class name.
        val className = ExtendedPlayerComposeView::class.java.name
        exceptionHandler(className, throwable)
    }

    /**
     * ofType lets only BackPressed events through, already cast. The binding is unscoped, so each
     * injection gets a new filtered Observable over the injected bus.
     */
    @Provides
    fun provideBackPressedRelay(relay: EventBus): io.reactivex.Observable<BackPressed> =
        relay.ofType(BackPressed::class.java)

    @Provides
    @MviScope
    @Suppress("LongParameterList")
    fun createExtendedPlayerView(
        activityHelper: ActivityHelper,
        defaultViewState: ExtendedPlayerViewState,
        extendedPlayerSubcomponent: ExtendedPlayerComponent,
        backPressedRelay: io.reactivex.Observable<BackPressed>,
        @Named(ARGUMENT_ARTICLE_ENTERING_FULLSCREEN) articleEnteringFullscreen: Boolean,
        @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        customThemeConfiguration: CustomThemeConfiguration,
        pictureInPictureSubject: io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>
    ): LifecycleMviView<PlayerIntent, ExtendedPlayerViewState> =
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
}
