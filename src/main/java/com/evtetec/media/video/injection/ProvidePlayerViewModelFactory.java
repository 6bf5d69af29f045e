package com.evtetec.media.video.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.media.common.progress.ProgressSource;
import com.evtetec.media.common.video.model.VideoPlayerConfiguration;
import com.evtetec.media.player.creation.repository.PlayerRepository;
import com.evtetec.media.video.config.VideoPlayerControlsConfig;
import com.evtetec.media.video.viewmodel.VideoViewModel;
import com.evtetec.model.core.FeatureContext;
import com.evtetec.model.core.repository.ContentRemover;
import com.evtetec.model.media.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Assembles the VideoViewModel from twelve collaborators through the module's
 * provideResultFactory.
 */
public final class ProvidePlayerViewModelFactory implements Factory<VideoViewModel> {
  private final VideoPlayerModule module;

  private final Provider<OneIdRepository> oneIdProvider;

  private final Provider<PlayerRepository> playerCreationRepositoryProvider;

  private final Provider<VideoRepository> mediaProvider;

  private final Provider<ContentRemover> coreRepositoryProvider;

  private final Provider<StringHelper> helperAppProvider;

  private final Provider<EventChainNode> courierProvider;

  private final Provider<FeatureContext.Builder> coreModelProvider;

  private final Provider<VideoPlayerControlsConfig> configProvider;

  private final Provider<VideoPlayerConfiguration> commonVideoModelProvider;

  private final Provider<ProgressSource> progressProvider;

  private final Provider<Function0<Single<Boolean>>> visibilityProvider;

  private final Provider<Function1<Boolean, io.reactivex.b>> closeProvider;

  /**
   * Providers are only stored here. None is resolved until get(), so creating this factory builds
   * no dependencies.
   */
  public ProvidePlayerViewModelFactory(VideoPlayerModule module, Provider<OneIdRepository> oneIdProvider, Provider<PlayerRepository> playerCreationRepositoryProvider, Provider<VideoRepository> mediaProvider, Provider<ContentRemover> coreRepositoryProvider, Provider<StringHelper> helperAppProvider, Provider<EventChainNode> courierProvider, Provider<FeatureContext.Builder> coreModelProvider, Provider<VideoPlayerControlsConfig> configProvider, Provider<VideoPlayerConfiguration> commonVideoModelProvider, Provider<ProgressSource> progressProvider, Provider<Function0<Single<Boolean>>> visibilityProvider, Provider<Function1<Boolean, io.reactivex.b>> closeProvider) {
    this.module = module;
    this.oneIdProvider = oneIdProvider;
    this.playerCreationRepositoryProvider = playerCreationRepositoryProvider;
    this.mediaProvider = mediaProvider;
    this.coreRepositoryProvider = coreRepositoryProvider;
    this.helperAppProvider = helperAppProvider;
    this.courierProvider = courierProvider;
    this.coreModelProvider = coreModelProvider;
    this.configProvider = configProvider;
    this.commonVideoModelProvider = commonVideoModelProvider;
    this.progressProvider = progressProvider;
    this.visibilityProvider = visibilityProvider;
    this.closeProvider = closeProvider;
  }

  public static ProvidePlayerViewModelFactory create(VideoPlayerModule module, Provider<OneIdRepository> oneIdProvider, Provider<PlayerRepository> playerCreationRepositoryProvider, Provider<VideoRepository> mediaProvider, Provider<ContentRemover> coreRepositoryProvider, Provider<StringHelper> helperAppProvider, Provider<EventChainNode> courierProvider, Provider<FeatureContext.Builder> coreModelProvider, Provider<VideoPlayerControlsConfig> configProvider, Provider<VideoPlayerConfiguration> commonVideoModelProvider, Provider<ProgressSource> progressProvider, Provider<Function0<Single<Boolean>>> visibilityProvider, Provider<Function1<Boolean, io.reactivex.b>> closeProvider) {
    return new ProvidePlayerViewModelFactory(module, oneIdProvider, playerCreationRepositoryProvider, mediaProvider, coreRepositoryProvider, helperAppProvider, courierProvider, coreModelProvider, configProvider, commonVideoModelProvider, progressProvider, visibilityProvider, closeProvider);
  }

  /**
   * The twelve parameter types are all distinct, so a misordered argument fails to compile rather
   * than silently swapping values. Some names do not match their types (coreRepository is a
   * ContentRemover, helperApp a StringHelper), so rely on the types.
   */
  public static VideoViewModel provideVideoViewModel(VideoPlayerModule instance,
                                                     OneIdRepository oneId,
                                                     PlayerRepository playerCreationRepository,
                                                     VideoRepository media,
                                                     ContentRemover coreRepository,
                                                     StringHelper helperApp,
                                                     EventChainNode courier,
                                                     FeatureContext.Builder coreModel,
                                                     VideoPlayerControlsConfig config,
                                                     VideoPlayerConfiguration commonVideoModel,
                                                     ProgressSource progress,
                                                     Function0<Single<Boolean>> visibility,
                                                     Function1<Boolean, io.reactivex.b> close) {
    // Delegates to provideResultFactory, not to a method named after this one. A null return
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideResultFactory(oneId, playerCreationRepository, media, coreRepository, helperApp, courier, coreModel, config, commonVideoModel, progress, visibility, close));
  }

  @Override
  public VideoViewModel get() {
    // Java evaluates these arguments left to right. If one provider throws, the providers after it
    // are never called and the module is not reached.
    return provideVideoViewModel(module, oneIdProvider.get(), playerCreationRepositoryProvider.get(), mediaProvider.get(), coreRepositoryProvider.get(), helperAppProvider.get(), courierProvider.get(), coreModelProvider.get(), configProvider.get(), commonVideoModelProvider.get(), progressProvider.get(), visibilityProvider.get(), closeProvider.get());
  }
}
