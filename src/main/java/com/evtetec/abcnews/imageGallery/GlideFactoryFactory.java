/*
 * Supplies the function that maps a Context to a Glide RequestManager, as
 * ImageGalleryModule.provideGlideRequestFactory returns it. There are no providers: get() just
 * forwards to the module and rejects null.
 */
package com.evtetec.abcnews.imageGallery;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function1;

public final class GlideFactoryFactory implements Factory<Function1<Context, RequestManager>> {
  private final ImageGalleryModule module;

  public GlideFactoryFactory(ImageGalleryModule module) {
    this.module = module;
  }

  public static GlideFactoryFactory create(ImageGalleryModule module) {
    return new GlideFactoryFactory(module);
  }

  public static Function1<Context, RequestManager> provideGlideFactory(ImageGalleryModule instance) {
    // A null from provideGlideRequestFactory throws NullPointerException here, before any image
    // loader receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideGlideRequestFactory());
  }

  @Override
  public Function1<Context, RequestManager> get() {
    return provideGlideFactory(module);
  }
}
