/*
 * Builds a FeatureContext.Builder for a content id through
 * ImageGalleryModule.createFeatureContextBuilder, and CourierWithModelFactory takes a provider of
 * this builder type. proxyModel is static, so a caller that already holds an id can skip the
 * provider. A null builder from the module throws NullPointerException.
 */
package com.evtetec.gallery.injection;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModelFactory implements Factory<FeatureContext.Builder> {
  private final ImageGalleryModule module;

  private final Provider<String> contentIdProvider;

  public ModelFactory(ImageGalleryModule module, Provider<String> contentIdProvider) {
    this.module = module;
    this.contentIdProvider = contentIdProvider;
  }

  public static ModelFactory create(ImageGalleryModule module, Provider<String> contentIdProvider) {
    return new ModelFactory(module, contentIdProvider);
  }

  public static FeatureContext.Builder proxyModel(ImageGalleryModule module, String contentId) {
    return Preconditions.checkNotNullFromProvides(module.createFeatureContextBuilder(contentId));
  }

  @Override
  public FeatureContext.Builder get() {
    // The content id provider is read on each call, so a changed value shows up in the next builder.
    return proxyModel(module,contentIdProvider.get());
  }
}
