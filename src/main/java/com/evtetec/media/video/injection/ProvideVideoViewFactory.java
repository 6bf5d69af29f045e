package com.evtetec.media.video.injection;

import android.view.accessibility.AccessibilityManager;

import com.evtetec.media.common.analytics.PlaybackStartReason;
import com.evtetec.media.common.video.model.ImmersiveType;
import com.evtetec.media.common.video.model.VideoPlayerConfiguration;
import com.evtetec.media.player.creation.cast.CastState;
import com.evtetec.media.video.model.CardStyle;
import com.evtetec.media.video.model.PlayerLocation;
import com.evtetec.media.video.view.PlayerIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;

import javax.inject.Provider;

/**
 * Builds one PlayerIntent from sixteen provided values through the module's createVideoIntent.
 */
public final class ProvideVideoViewFactory implements Factory<PlayerIntent> {
  private final VideoInjection module;

  /**
   * titleProvider, subtitleProvider and labelProvider share the type Provider<String>. Swapping
   * any two still compiles and passes the wrong text without any error.
   */
  private final Provider<String> titleProvider;

  private final Provider<String> subtitleProvider;

  private final Provider<PlayerLocation> playerModelProvider;

  private final Provider<CardStyle> contentModelProvider;

  private final Provider<String> labelProvider;

  private final Provider<HashMap<String, Object>> extrasProvider;

  /**
   * The four Boolean providers also share one type. Their meaning (autoPlay, mute, loop,
   * fullscreen) is kept only by position, so reordering them compiles silently.
   */
  private final Provider<Boolean> autoPlayProvider;

  private final Provider<Boolean> muteProvider;

  private final Provider<Boolean> loopProvider;

  private final Provider<Boolean> fullscreenProvider;

  private final Provider<PlaybackStartReason> analyticsProvider;

  /**
   * Yields a boxed Integer, while createVideoIntent takes an int.
   */
  private final Provider<Integer> bitrateProvider;

  private final Provider<ImmersiveType> videoContentModelProvider;

  private final Provider<CastState> castProvider;

  private final Provider<AccessibilityManager> accessibilityProvider;

  private final Provider<VideoPlayerConfiguration> videoProvider;

  /**
   * Every argument is stored untouched. Nothing is resolved until get().
   */
  public ProvideVideoViewFactory(VideoInjection module, Provider<String> titleProvider,
                                 Provider<String> subtitleProvider, Provider<PlayerLocation> playerModelProvider,
                                 Provider<CardStyle> contentModelProvider, Provider<String> labelProvider,
                                 Provider<HashMap<String, Object>> extrasProvider,
                                 Provider<Boolean> autoPlayProvider, Provider<Boolean> muteProvider,
                                 Provider<Boolean> loopProvider, Provider<Boolean> fullscreenProvider,
                                 Provider<PlaybackStartReason> analyticsProvider,
                                 Provider<Integer> bitrateProvider,
                                 Provider<ImmersiveType> videoContentModelProvider,
                                 Provider<CastState> castProvider,
                                 Provider<AccessibilityManager> accessibilityProvider,
                                 Provider<VideoPlayerConfiguration> videoProvider) {
    this.module = module;
    this.titleProvider = titleProvider;
    this.subtitleProvider = subtitleProvider;
    this.playerModelProvider = playerModelProvider;
    this.contentModelProvider = contentModelProvider;
    this.labelProvider = labelProvider;
    this.extrasProvider = extrasProvider;
    this.autoPlayProvider = autoPlayProvider;
    this.muteProvider = muteProvider;
    this.loopProvider = loopProvider;
    this.fullscreenProvider = fullscreenProvider;
    this.analyticsProvider = analyticsProvider;
    this.bitrateProvider = bitrateProvider;
    this.videoContentModelProvider = videoContentModelProvider;
    this.castProvider = castProvider;
    this.accessibilityProvider = accessibilityProvider;
    this.videoProvider = videoProvider;
  }

  public static ProvideVideoViewFactory create(VideoInjection module, Provider<String> titleProvider,
                                               Provider<String> subtitleProvider,
                                               Provider<PlayerLocation> playerModelProvider,
                                               Provider<CardStyle> contentModelProvider,
                                               Provider<String> labelProvider,
                                               Provider<HashMap<String, Object>> extrasProvider,
                                               Provider<Boolean> autoPlayProvider,
                                               Provider<Boolean> muteProvider, Provider<Boolean> loopProvider,
                                               Provider<Boolean> fullscreenProvider,
                                               Provider<PlaybackStartReason> analyticsProvider,
                                               Provider<Integer> bitrateProvider,
                                               Provider<ImmersiveType> videoContentModelProvider,
                                               Provider<CastState> castProvider,
                                               Provider<AccessibilityManager> accessibilityProvider,
                                               Provider<VideoPlayerConfiguration> videoProvider) {

    return new ProvideVideoViewFactory(module, titleProvider, subtitleProvider, playerModelProvider,
        contentModelProvider, labelProvider, extrasProvider, autoPlayProvider, muteProvider,
        loopProvider, fullscreenProvider, analyticsProvider, bitrateProvider,
        videoContentModelProvider, castProvider, accessibilityProvider, videoProvider);
  }

  /**
   * The boolean and int parameters make get() unbox the values from the Boolean and Integer
   * providers. A null from any of them throws NullPointerException before the module is called.
   */
  public static PlayerIntent createVideoIntent(VideoInjection instance, String title,
                                               String subtitle, PlayerLocation playerModel,
                                               CardStyle contentModel, String label, HashMap<String, Object> extras,
                                               boolean autoPlay, boolean mute, boolean loop,
                                               boolean fullscreen, PlaybackStartReason analytics, int bitrate,
                                               ImmersiveType videoContentModel, CastState cast,
                                               AccessibilityManager accessibility, VideoPlayerConfiguration video) {
    // A null PlayerIntent from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createVideoIntent(title, subtitle,
        playerModel, contentModel, label,
        extras, autoPlay, mute, loop, fullscreen,
        analytics, bitrate, videoContentModel,
        cast, accessibility,
        video));
  }

  @Override
  public PlayerIntent get() {
    // Providers are resolved left to right. An exception from one provider skips the remaining
    // providers and the module call.
    return createVideoIntent(module, titleProvider.get(), subtitleProvider.get(),
        playerModelProvider.get(), contentModelProvider.get(), labelProvider.get(),
        extrasProvider.get(), autoPlayProvider.get(), muteProvider.get(), loopProvider.get(),
        fullscreenProvider.get(), analyticsProvider.get(), bitrateProvider.get(),
        videoContentModelProvider.get(), castProvider.get(), accessibilityProvider.get(),
        videoProvider.get());
  }
}
