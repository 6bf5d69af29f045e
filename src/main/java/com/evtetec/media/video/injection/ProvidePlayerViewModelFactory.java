/*
 * Builds the VideoViewModel from twelve collaborators, among them repositories, a courier, a
 * feature context builder, two configuration objects, a progress source and two Kotlin functions.
 * The constructor stores a provider for each. get() resolves all twelve in parameter order and
 * passes them to the static provideVideoViewModel, which forwards them to
 * VideoPlayerModule.provideResultFactory and null-checks the result. Nothing is cached, so every
 * get() resolves every provider again and makes a fresh module call.
 */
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

public final class ProvidePlayerViewModelFactory implements Factory<VideoViewModel> {
  private final VideoPlayerModule module;

  private final Provider<OneIdRepository> oneIdProvider;

  private final Provider<PlayerRepository> playerCreationRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  /**
   * Supplies the ContentRemover that is passed fourth to the module.
   */
  private final Provider<ContentRemover> meteringRepositoryProvider;

  private final Provider<StringHelper> stringHelperProvider;

  /**
   * Receives whatever EventChainNode the component binds; this factory does not choose among the
   * courier factories in this package.
   */
  private final Provider<EventChainNode> courierProvider;

  /**
   * The module gets the unbuilt FeatureContext.Builder itself.
   */
  private final Provider<FeatureContext.Builder> featureContextProvider;

  private final Provider<VideoPlayerControlsConfig> configProvider;

  /**
   * ProvideVideoConfigFactory also takes a VideoPlayerConfiguration to build a
   * VideoPlayerControlsConfig, so the module may receive the same configuration both raw and
   * inside the controls config, depending on wiring.
   */
  private final Provider<VideoPlayerConfiguration> videoPlayerConfigurationProvider;

  private final Provider<ProgressSource> progressProvider;

  /**
   * A function that returns a Single of Boolean, so the module receives something it can call
   * later rather than a fixed value.
   */
  private final Provider<Function0<Single<Boolean>>> authenticationPredicateProvider;

  /**
   * A function from Boolean to io.reactivex.b, carried through unchanged to the module.
   */
  private final Provider<Function1<Boolean, io.reactivex.b>> dismissBannerActionProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public ProvidePlayerViewModelFactory(VideoPlayerModule module, Provider<OneIdRepository> oneIdProvider, Provider<PlayerRepository> playerCreationRepositoryProvider, Provider<VideoRepository> videoRepositoryProvider, Provider<ContentRemover> meteringRepositoryProvider, Provider<StringHelper> stringHelperProvider, Provider<EventChainNode> courierProvider, Provider<FeatureContext.Builder> featureContextProvider, Provider<VideoPlayerControlsConfig> configProvider, Provider<VideoPlayerConfiguration> videoPlayerConfigurationProvider, Provider<ProgressSource> progressProvider, Provider<Function0<Single<Boolean>>> authenticationPredicateProvider, Provider<Function1<Boolean, io.reactivex.b>> dismissBannerActionProvider) {
    this.module = module;
    this.oneIdProvider = oneIdProvider;
    this.playerCreationRepositoryProvider = playerCreationRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.meteringRepositoryProvider = meteringRepositoryProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.courierProvider = courierProvider;
    this.featureContextProvider = featureContextProvider;
    this.configProvider = configProvider;
    this.videoPlayerConfigurationProvider = videoPlayerConfigurationProvider;
    this.progressProvider = progressProvider;
    this.authenticationPredicateProvider = authenticationPredicateProvider;
    this.dismissBannerActionProvider = dismissBannerActionProvider;
  }

  /**
   * Forwards all twelve providers to the constructor in the same order; keep the two parameter
   * lists aligned when adding an input.
   */
  public static ProvidePlayerViewModelFactory create(VideoPlayerModule module, Provider<OneIdRepository> oneIdProvider, Provider<PlayerRepository> playerCreationRepositoryProvider, Provider<VideoRepository> videoRepositoryProvider, Provider<ContentRemover> meteringRepositoryProvider, Provider<StringHelper> stringHelperProvider, Provider<EventChainNode> courierProvider, Provider<FeatureContext.Builder> featureContextProvider, Provider<VideoPlayerControlsConfig> configProvider, Provider<VideoPlayerConfiguration> videoPlayerConfigurationProvider, Provider<ProgressSource> progressProvider, Provider<Function0<Single<Boolean>>> authenticationPredicateProvider, Provider<Function1<Boolean, io.reactivex.b>> dismissBannerActionProvider) {
    return new ProvidePlayerViewModelFactory(module, oneIdProvider, playerCreationRepositoryProvider, videoRepositoryProvider, meteringRepositoryProvider, stringHelperProvider, courierProvider, featureContextProvider, configProvider, videoPlayerConfigurationProvider, progressProvider, authenticationPredicateProvider, dismissBannerActionProvider);
  }

  /**
   * The twelve parameter types are all distinct, so a misordered argument fails to compile rather
   * than silently swapping values.
   */
  public static VideoViewModel provideVideoViewModel(VideoPlayerModule instance,
                                                     OneIdRepository oneId,
                                                     PlayerRepository playerCreationRepository,
                                                     VideoRepository videoRepository,
                                                     ContentRemover meteringRepository,
                                                     StringHelper stringHelper,
                                                     EventChainNode courier,
                                                     FeatureContext.Builder featureContext,
                                                     VideoPlayerControlsConfig config,
                                                     VideoPlayerConfiguration videoPlayerConfiguration,
                                                     ProgressSource progress,
                                                     Function0<Single<Boolean>> authenticationPredicate,
                                                     Function1<Boolean, io.reactivex.b> dismissBannerAction) {
    // The static method and the module method have different names, provideVideoViewModel and
    // provideResultFactory. Only the returned view model is null-checked, not any of the twelve
    // inputs.
    return Preconditions.checkNotNullFromProvides(instance.provideResultFactory(oneId, playerCreationRepository, videoRepository, meteringRepository, stringHelper, courier, featureContext, config, videoPlayerConfiguration, progress, authenticationPredicate, dismissBannerAction));
  }

  @Override
  public VideoViewModel get() {
    // Arguments evaluate left to right, so providers run from oneIdProvider through
    // dismissBannerActionProvider; a provider that throws stops all later ones from running.
    return provideVideoViewModel(module, oneIdProvider.get(), playerCreationRepositoryProvider.get(), videoRepositoryProvider.get(), meteringRepositoryProvider.get(), stringHelperProvider.get(), courierProvider.get(), featureContextProvider.get(), configProvider.get(), videoPlayerConfigurationProvider.get(), progressProvider.get(), authenticationPredicateProvider.get(), dismissBannerActionProvider.get());
  }
}
