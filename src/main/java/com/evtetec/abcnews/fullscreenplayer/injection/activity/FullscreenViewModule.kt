/*
 * Builds the fullscreen player view once per component from the media subcomponent's view model,
 * the theme, three feature flags and an exception reporter keyed by the view's class name.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity

import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.dependencyinjection.MviScope
import com.evtetec.abcnews.configuration.feature.firstTypedFeature
import com.evtetec.abcnews.configuration.feature.active
import com.evtetec.abcnews.fullscreenplayer.injection.media.MediaComponent
import com.evtetec.abcnews.fullscreenplayer.view.FullscreenPlayerView
import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerViewState
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Immersive mode control is on only when both the compose-extended-player and playerReuse flags
 * are active; if either is inactive it is off. The playlist follows the videoPlaylist flag alone.
 * The initial view state FullscreenPlayerViewState(false) equals the default state provided in
 * ViewModelModule.
 */
@Module
class FullscreenViewModule {

    /**
     * This defines our view class and how we should pass it dependencies.
     */
    @Provides
    @MviScope
    fun createFullscreenPlayerView(
            fullscreenPlayerSubcomponent: MediaComponent,
            customThemeConfiguration: CustomThemeConfiguration,
            serviceSubcomponent: ServiceSubcomponent,
            @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (key: String, Throwable) -> Unit
    ): FullscreenPlayerView = FullscreenPlayerView(
            customThemeConfiguration = customThemeConfiguration,
            playerViewModel = fullscreenPlayerSubcomponent.viewModel,
            initialViewState = FullscreenPlayerViewState(false),
            immersiveModeControl = serviceSubcomponent.featureFlags.getConfigurations("compose-extended-player").firstTypedFeature().active &&
                    serviceSubcomponent.featureFlags.getConfigurations("playerReuse").firstTypedFeature().active,
            videoPlaylist = serviceSubcomponent.featureFlags.getConfigurations("videoPlaylist").firstTypedFeature().active,
            exceptionHandler = { throwable: Throwable ->
                exceptionHandler(FullscreenPlayerView::class.java.name, throwable)
            }
        )

}
