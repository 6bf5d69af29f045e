/*
 * Creates an ImageSubcomponent by fetching an ImageSubcomponent.Builder from its provider and
 * handing it to AppModule.provideImageLoader. Deferring the builder to get() keeps construction of
 * the factory from touching the builder at all.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.abcnews.application.image.ImageSubcomponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageLoaderFactory implements Factory<ImageSubcomponent> {
  private final AppModule module;

  private final Provider<ImageSubcomponent.Builder> builderProvider;

  public ImageLoaderFactory(AppModule module, Provider<ImageSubcomponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static ImageLoaderFactory create(AppModule module,
      Provider<ImageSubcomponent.Builder> builderProvider) {
    return new ImageLoaderFactory(module, builderProvider);
  }

  public static ImageSubcomponent proxyProvideImageLoader(AppModule instance,
      ImageSubcomponent.Builder builder) {
    // Rejects a null subcomponent with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader(builder));
  }

  @Override
  public ImageSubcomponent get() {
    // A new builder request is made on each call.
    return proxyProvideImageLoader(module, builderProvider.get());
  }
}
