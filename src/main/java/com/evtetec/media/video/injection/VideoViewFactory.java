/*
 * Assembles a VideoPlayerView by calling VideoPlayerModule2.createPlayerView with ten
 * dependencies: view helpers, the device and prism configs, NetworkStatus, EventChainNode,
 * VideoPlayerConfiguration, SavedStateRegistry, an error callback, a FragmentManager and a
 * ControlsProvider. Sibling factories produce several of these types: ViewStateFactory the
 * helpers, VideoConfigFactory and PlayerConfigFactory the two configs, ApplicationLoggerFactory
 * the NetworkStatus, CourierFactory the EventChainNode and ControlsFactory the ControlsProvider.
 * get() pulls one value from every provider per call, so this factory keeps no state between views
 * beyond what the providers hold.
 */
package com.evtetec.media.video.injection;

import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

import com.evtetec.NetworkStatus;
import com.evtetec.courier.EventChainNode;
import com.evtetec.media.common.video.model.VideoPlayerConfiguration;
import com.evtetec.media.controls.ControlsProvider;
import com.evtetec.media.video.config.VideoPlayerDeviceConfig;
import com.evtetec.media.video.config.VideoPlayerPrismConfig;
import com.evtetec.media.video.view.VideoPlayerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoViewFactory implements Factory<VideoPlayerView> {
    private final Provider<NetworkStatus> connectivityService;
    private final Provider<ControlsProvider> controls;
    private final Provider<EventChainNode> courier;
    /**
     * The error callback takes a String and a Throwable and returns Unit. It is only passed on,
     * never called in this file.
     */
    private final Provider<Function2<String, Throwable, Unit>> errorHandler;
    private final Provider<FragmentManager> fragmentManager;
    /**
     * VideoPlayerConfiguration is a separate type from the two config classes in
     * com.evtetec.media.video.config, so it cannot be confused with them at a call site.
     */
    private final Provider<VideoPlayerConfiguration> videoPlayerConfiguration;
    /**
     * Holds the VideoPlayerModule2 whose createPlayerView builds the view. It is the first
     * argument on every call and, being final, is never replaced.
     */
    private final VideoPlayerModule2 module;
    private final Provider<VideoPlayerPrismConfig> playerConfig;
    private final Provider<SavedStateRegistry> savedState;
    private final Provider<VideoPlayerDeviceConfig> videoConfig;
    /**
     * VideoPlayerViewHelpers is the type ViewStateFactory builds from ActivityHelper,
     * StringHelper, ColorProvider, SnackBarHelper and Resources. get() resolves this provider
     * first.
     */
    private final Provider<VideoPlayerViewHelpers> viewHelpers;

    /**
     * Parameter order here must match create and provideVideoView. Swapping the two config
     * providers fails to compile because their types differ. The field order is no guide.
     */
    public VideoViewFactory(VideoPlayerModule2 videoPlayerModule2, Provider<VideoPlayerViewHelpers> viewHelpers, Provider<VideoPlayerDeviceConfig> videoConfig, Provider<VideoPlayerPrismConfig> playerConfig, Provider<NetworkStatus> connectivityService, Provider<EventChainNode> courier, Provider<VideoPlayerConfiguration> videoPlayerConfiguration, Provider<SavedStateRegistry> savedState, Provider<Function2<String, Throwable, Unit>> errorHandler, Provider<FragmentManager> fragmentManager, Provider<ControlsProvider> controls) {
        this.module = videoPlayerModule2;
        this.viewHelpers = viewHelpers;
        this.videoConfig = videoConfig;
        this.playerConfig = playerConfig;
        this.connectivityService = connectivityService;
        this.courier = courier;
        this.videoPlayerConfiguration = videoPlayerConfiguration;
        this.savedState = savedState;
        this.errorHandler = errorHandler;
        this.fragmentManager = fragmentManager;
        this.controls = controls;
    }

    public static VideoViewFactory create(VideoPlayerModule2 videoPlayerModule2, Provider<VideoPlayerViewHelpers> viewHelpers, Provider<VideoPlayerDeviceConfig> videoConfig, Provider<VideoPlayerPrismConfig> playerConfig, Provider<NetworkStatus> connectivityService, Provider<EventChainNode> courier, Provider<VideoPlayerConfiguration> videoPlayerConfiguration, Provider<SavedStateRegistry> savedState, Provider<Function2<String, Throwable, Unit>> errorHandler, Provider<FragmentManager> fragmentManager, Provider<ControlsProvider> controls) {
        return new VideoViewFactory(videoPlayerModule2, viewHelpers, videoConfig, playerConfig, connectivityService, courier, videoPlayerConfiguration, savedState, errorHandler, fragmentManager, controls);
    }

    /**
     * Works on values already resolved, either by get() or by any caller that holds them. A null
     * VideoPlayerView from createPlayerView throws NullPointerException through
     * checkNotNullFromProvides.
     */
    public static VideoPlayerView provideVideoView(VideoPlayerModule2 videoPlayerModule2, VideoPlayerViewHelpers videoPlayerViewHelpers, VideoPlayerDeviceConfig videoPlayerDeviceConfig, VideoPlayerPrismConfig videoPlayerPrismConfig, NetworkStatus networkStatus, EventChainNode eventChainNode, VideoPlayerConfiguration videoPlayerConfiguration, SavedStateRegistry savedStateRegistry, Function2<String, Throwable, Unit> errorHandler, FragmentManager fragmentManager, ControlsProvider controlsProvider) {
        return Preconditions.checkNotNullFromProvides(videoPlayerModule2.createPlayerView(videoPlayerViewHelpers, videoPlayerDeviceConfig, videoPlayerPrismConfig, networkStatus, eventChainNode, videoPlayerConfiguration, savedStateRegistry, errorHandler, fragmentManager, controlsProvider));
    }

    @Override
    public VideoPlayerView get() {
        // Providers are resolved left to right in argument order, viewHelpers first and controls
        // last. Any side effects they have run in that order.
        return provideVideoView(this.module, this.viewHelpers.get(), this.videoConfig.get(), this.playerConfig.get(), this.connectivityService.get(), this.courier.get(), this.videoPlayerConfiguration.get(), this.savedState.get(), this.errorHandler.get(), this.fragmentManager.get(), this.controls.get());
    }
}
