/*
 * Assembles a PlayerIntent from sixteen inputs via VideoInjection.createVideoIntent. The inputs
 * are three strings, a PlayerLocation, a CardStyle, a parameter map, four flags, a
 * PlaybackStartReason, a binge count, an ImmersiveType, a CastState, an AccessibilityManager and a
 * VideoPlayerConfiguration. The constructor and create only store the providers. get() resolves
 * all sixteen in parameter order, unboxes the Boolean and Integer values into the primitive
 * parameters of createVideoIntent, and the static method null-checks the module's result. No
 * intent is cached, so each get() builds a new one from current provider values.
 */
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

public final class ProvideVideoViewFactory implements Factory<PlayerIntent> {
  private final VideoInjection module;

  /**
   * playerIdProvider, videoIdProvider and videoTypeProvider share the type Provider<String>.
   * Swapping any two still compiles and passes the wrong string without any error.
   */
  private final Provider<String> playerIdProvider;

  private final Provider<String> videoIdProvider;

  private final Provider<PlayerLocation> videoPlayerOriginProvider;

  private final Provider<CardStyle> mediaPageViewTypeProvider;

  private final Provider<String> videoTypeProvider;

  /**
   * Typed HashMap rather than Map, so the binding must match that exact type, the same one
   * ProvideMediaFromMapFactory consumes.
   */
  private final Provider<HashMap<String, Object>> videoParamsProvider;

  /**
   * The four Boolean providers also share one type. Their meaning (skipNextEnabled,
   * skipPreviousEnabled, isMuted, isOverlayEnabled) is kept only by position, so reordering them
   * compiles silently.
   */
  private final Provider<Boolean> skipNextEnabledProvider;

  private final Provider<Boolean> skipPreviousEnabledProvider;

  private final Provider<Boolean> isMutedProvider;

  private final Provider<Boolean> isOverlayEnabledProvider;

  private final Provider<PlaybackStartReason> startTypeProvider;

  /**
   * Declared as Integer but unboxed to int in get(), so a null from this provider throws
   * NullPointerException before the module is reached.
   */
  private final Provider<Integer> bingeCountProvider;

  /**
   * Its type is ImmersiveType, not Boolean, so it cannot be swapped with the four flag providers
   * without a compile error.
   */
  private final Provider<ImmersiveType> isImmersiveProvider;

  /**
   * Supplies the same CastState type that ProvideVideoViewSingleFromCastFactory consumes.
   */
  private final Provider<CastState> castConnectionServiceProvider;

  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  private final Provider<VideoPlayerConfiguration> videoPlayerConfigurationProvider;

  /**
   * Stores each provider without calling it, so nothing is created until get() runs.
   */
  public ProvideVideoViewFactory(VideoInjection module, Provider<String> playerIdProvider,
                                 Provider<String> videoIdProvider, Provider<PlayerLocation> videoPlayerOriginProvider,
                                 Provider<CardStyle> mediaPageViewTypeProvider, Provider<String> videoTypeProvider,
                                 Provider<HashMap<String, Object>> videoParamsProvider,
                                 Provider<Boolean> skipNextEnabledProvider, Provider<Boolean> skipPreviousEnabledProvider,
                                 Provider<Boolean> isMutedProvider, Provider<Boolean> isOverlayEnabledProvider,
                                 Provider<PlaybackStartReason> startTypeProvider,
                                 Provider<Integer> bingeCountProvider,
                                 Provider<ImmersiveType> isImmersiveProvider,
                                 Provider<CastState> castConnectionServiceProvider,
                                 Provider<AccessibilityManager> accessibilityManagerProvider,
                                 Provider<VideoPlayerConfiguration> videoPlayerConfigurationProvider) {
    this.module = module;
    this.playerIdProvider = playerIdProvider;
    this.videoIdProvider = videoIdProvider;
    this.videoPlayerOriginProvider = videoPlayerOriginProvider;
    this.mediaPageViewTypeProvider = mediaPageViewTypeProvider;
    this.videoTypeProvider = videoTypeProvider;
    this.videoParamsProvider = videoParamsProvider;
    this.skipNextEnabledProvider = skipNextEnabledProvider;
    this.skipPreviousEnabledProvider = skipPreviousEnabledProvider;
    this.isMutedProvider = isMutedProvider;
    this.isOverlayEnabledProvider = isOverlayEnabledProvider;
    this.startTypeProvider = startTypeProvider;
    this.bingeCountProvider = bingeCountProvider;
    this.isImmersiveProvider = isImmersiveProvider;
    this.castConnectionServiceProvider = castConnectionServiceProvider;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
    this.videoPlayerConfigurationProvider = videoPlayerConfigurationProvider;
  }

  /**
   * Passes its sixteen providers to the constructor in the same order; keep both lists aligned
   * when adding an input.
   */
  public static ProvideVideoViewFactory create(VideoInjection module, Provider<String> playerIdProvider,
                                               Provider<String> videoIdProvider,
                                               Provider<PlayerLocation> videoPlayerOriginProvider,
                                               Provider<CardStyle> mediaPageViewTypeProvider,
                                               Provider<String> videoTypeProvider,
                                               Provider<HashMap<String, Object>> videoParamsProvider,
                                               Provider<Boolean> skipNextEnabledProvider,
                                               Provider<Boolean> skipPreviousEnabledProvider, Provider<Boolean> isMutedProvider,
                                               Provider<Boolean> isOverlayEnabledProvider,
                                               Provider<PlaybackStartReason> startTypeProvider,
                                               Provider<Integer> bingeCountProvider,
                                               Provider<ImmersiveType> isImmersiveProvider,
                                               Provider<CastState> castConnectionServiceProvider,
                                               Provider<AccessibilityManager> accessibilityManagerProvider,
                                               Provider<VideoPlayerConfiguration> videoPlayerConfigurationProvider) {

    return new ProvideVideoViewFactory(module, playerIdProvider, videoIdProvider, videoPlayerOriginProvider,
        mediaPageViewTypeProvider, videoTypeProvider, videoParamsProvider, skipNextEnabledProvider, skipPreviousEnabledProvider,
        isMutedProvider, isOverlayEnabledProvider, startTypeProvider, bingeCountProvider,
        isImmersiveProvider, castConnectionServiceProvider, accessibilityManagerProvider, videoPlayerConfigurationProvider);
  }

  /**
   * The flags and binge count are primitives, which is why get() must unbox them. For example,
   * skipNextEnabled=true and isMuted=false arrive as the seventh and ninth module arguments.
   */
  public static PlayerIntent createVideoIntent(VideoInjection instance, String playerId,
                                               String videoId, PlayerLocation videoPlayerOrigin,
                                               CardStyle mediaPageViewType, String videoType, HashMap<String, Object> videoParams,
                                               boolean skipNextEnabled, boolean skipPreviousEnabled, boolean isMuted,
                                               boolean isOverlayEnabled, PlaybackStartReason startType, int bingeCount,
                                               ImmersiveType isImmersive, CastState castConnectionService,
                                               AccessibilityManager accessibilityManager, VideoPlayerConfiguration videoPlayerConfiguration) {
    // Only the returned PlayerIntent is null-checked; all inputs pass through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.createVideoIntent(playerId, videoId,
        videoPlayerOrigin, mediaPageViewType, videoType,
        videoParams, skipNextEnabled, skipPreviousEnabled, isMuted, isOverlayEnabled,
        startType, bingeCount, isImmersive,
        castConnectionService, accessibilityManager,
        videoPlayerConfiguration));
  }

  @Override
  public PlayerIntent get() {
    // Left-to-right evaluation fixes the provider call order, and each Boolean or Integer is
    // unboxed as it is passed. So a null from skipNextEnabledProvider, for instance, throws
    // NullPointerException after the first six providers have already run.
    return createVideoIntent(module, playerIdProvider.get(), videoIdProvider.get(),
        videoPlayerOriginProvider.get(), mediaPageViewTypeProvider.get(), videoTypeProvider.get(),
        videoParamsProvider.get(), skipNextEnabledProvider.get(), skipPreviousEnabledProvider.get(), isMutedProvider.get(),
        isOverlayEnabledProvider.get(), startTypeProvider.get(), bingeCountProvider.get(),
        isImmersiveProvider.get(), castConnectionServiceProvider.get(), accessibilityManagerProvider.get(),
        videoPlayerConfigurationProvider.get());
  }
}
