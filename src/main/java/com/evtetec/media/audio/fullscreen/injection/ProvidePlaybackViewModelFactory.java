/*
 * Supplies the FullscreenAudioViewStateFactory made by
 * FullscreenViewModelModule.createViewStateFactory, which takes no inputs. Each get() calls the
 * module again, so any reuse of one instance has to come from the module or from scoping outside
 * this class. A null result throws NullPointerException.
 */
package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.media.audio.fullscreen.viewmodel.FullscreenAudioViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePlaybackViewModelFactory implements Factory<FullscreenAudioViewStateFactory> {
  private final FullscreenViewModelModule component;

  public ProvidePlaybackViewModelFactory(FullscreenViewModelModule component) {
    this.component = component;
  }

  public static ProvidePlaybackViewModelFactory create(FullscreenViewModelModule component) {
    return new ProvidePlaybackViewModelFactory(component);
  }

  public static FullscreenAudioViewStateFactory providePlaybackViewModel(
      FullscreenViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createViewStateFactory());
  }

  @Override
  public FullscreenAudioViewStateFactory get() {
    return providePlaybackViewModel(component);
  }
}
