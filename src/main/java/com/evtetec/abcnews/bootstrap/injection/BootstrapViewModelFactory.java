package com.evtetec.abcnews.bootstrap.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.libdeeplink.processing.UriTransformerChain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BootstrapViewModelFactory implements Factory<DeeplinkResolver> {
  private final BootstrapModule module;

  private final Provider<AppSubcomponent> activityDependencies;

  private final Provider<UriTransformerChain> deeplinkProcessorProvider;

  private final Provider<DeepLinkRouter> deeplinkExecutorProvider;

  public BootstrapViewModelFactory(BootstrapModule module,
      Provider<AppSubcomponent> activityDependencies,
      Provider<UriTransformerChain> deeplinkProcessorProvider,
      Provider<DeepLinkRouter> deeplinkExecutorProvider) {
    this.module = module;
    this.activityDependencies = activityDependencies;
    this.deeplinkProcessorProvider = deeplinkProcessorProvider;
    this.deeplinkExecutorProvider = deeplinkExecutorProvider;
  }

  public static BootstrapViewModelFactory create(BootstrapModule module,
      Provider<AppSubcomponent> activityDependencies,
      Provider<UriTransformerChain> deeplinkProcessorProvider,
      Provider<DeepLinkRouter> deeplinkExecutorProvider) {
    return new BootstrapViewModelFactory(module, activityDependencies, deeplinkProcessorProvider, deeplinkExecutorProvider);
  }

  public static DeeplinkResolver provideBootstrapViewModel(BootstrapModule module,
      AppSubcomponent activityDependencies, UriTransformerChain deeplinkProcessor,
      DeepLinkRouter deeplinkExecutor) {
    return Preconditions.checkNotNullFromProvides(module.provideDeeplinkNavigationFactory(activityDependencies, deeplinkProcessor, deeplinkExecutor));
  }

  @Override
  public DeeplinkResolver get() {
    return provideBootstrapViewModel(module, activityDependencies.get(), deeplinkProcessorProvider.get(), deeplinkExecutorProvider.get());
  }
}
