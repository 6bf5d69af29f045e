package com.evtetec.gallery.injection;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a FeatureContext.Builder made by the module from one string.
 * createFeatureContextBuilder runs anew on every get().
 */
public final class ModelFactory implements Factory<FeatureContext.Builder> {
  private final ImageGalleryModule module;

  private final Provider<String> stringProvider;

  public ModelFactory(ImageGalleryModule module, Provider<String> stringProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
  }

  public static ModelFactory create(ImageGalleryModule module, Provider<String> stringProvider) {
    return new ModelFactory(module, stringProvider);
  }

  public static FeatureContext.Builder proxyModel(ImageGalleryModule module, String text) {
    return Preconditions.checkNotNullFromProvides(module.createFeatureContextBuilder(text));
  }

  @Override
  public FeatureContext.Builder get() {
    // The string provider is read on each call, so a changed value shows up in the next builder.
    return proxyModel(module,stringProvider.get());
  }
}
