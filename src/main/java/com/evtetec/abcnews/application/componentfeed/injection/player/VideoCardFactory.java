/*
 * Produces the VideoUriProvider through PlayerViewModelModule.createUriFactory, passing a
 * StringHelper resolved from its provider on every get(). This is the type both card binder
 * factories receive as videoCard.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.prism.cards.compose.ui.video.VideoUriProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCardFactory implements Factory<VideoUriProvider> {
  private final PlayerViewModelModule module;

  private final Provider<StringHelper> appHelper;

  public VideoCardFactory(PlayerViewModelModule module, Provider<StringHelper> appHelper) {
    this.module = module;
    this.appHelper = appHelper;
  }

  public static VideoCardFactory create(PlayerViewModelModule module,
      Provider<StringHelper> appHelper) {
    return new VideoCardFactory(module, appHelper);
  }

  public static VideoUriProvider provideVideoCard(PlayerViewModelModule module,
      StringHelper appHelper) {
    // A null VideoUriProvider from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createUriFactory(appHelper));
  }

  @Override
  public VideoUriProvider get() {
    return provideVideoCard(module, appHelper.get());
  }
}
