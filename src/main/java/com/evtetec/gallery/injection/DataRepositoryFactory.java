package com.evtetec.gallery.injection;

import com.evtetec.gallery.data.BannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BannerRepository from getImageGalleryBannerRepository() on the dependencies. It takes
 * no providers.
 */
public final class DataRepositoryFactory implements Factory<BannerRepository> {
  private final ImageGalleryDependencies dependencies;

  public DataRepositoryFactory(ImageGalleryDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static DataRepositoryFactory create(ImageGalleryDependencies dependencies) {
    return new DataRepositoryFactory(dependencies);
  }

  public static BannerRepository proxyDataRepository(ImageGalleryDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getImageGalleryBannerRepository());
  }

  @Override
  public BannerRepository get() {
    // Nothing is stored, and every get() asks the dependencies again.
    return proxyDataRepository(dependencies);
  }
}
