/*
 * Supplies the FullscreenAudioSideEffectFactory returned by
 * FullscreenViewModelModule.createSideEffectFactory, which needs no inputs.
 * ProvideFullscreenViewModelFactory forwards a provider of this type unresolved. If it is wired
 * there, this get() runs only when provideViewModel resolves that provider. A null result throws
 * NullPointerException.
 */
package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.media.audio.fullscreen.viewmodel.FullscreenAudioSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideQueueViewModelFactory implements Factory<FullscreenAudioSideEffectFactory> {
  private final FullscreenViewModelModule component;

  public ProvideQueueViewModelFactory(FullscreenViewModelModule component) {
    this.component = component;
  }

  public static ProvideQueueViewModelFactory create(FullscreenViewModelModule component) {
    return new ProvideQueueViewModelFactory(component);
  }

  public static FullscreenAudioSideEffectFactory provideQueueViewModel(
      FullscreenViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createSideEffectFactory());
  }

  @Override
  public FullscreenAudioSideEffectFactory get() {
    return provideQueueViewModel(component);
  }
}
