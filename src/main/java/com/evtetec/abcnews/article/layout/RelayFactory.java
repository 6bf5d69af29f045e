/*
 * Exposes the Observable of VolumeKeyPressed events by asking
 * ArticleServicesModule.provideVolumeKeyPressed for it, given the LayoutComponent fetched from its
 * Provider.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.cuento.entity.layout.injection.LayoutComponent;
import com.evtetec.mvi.relay.VolumeKeyPressed;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public final class RelayFactory implements Factory<Observable<VolumeKeyPressed>> {
  private final ArticleServicesModule module;

  /**
   * The LayoutComponent is read only when get() runs, so this factory can be created before it.
   */
  private final Provider<LayoutComponent> injectionProvider;

  public RelayFactory(final ArticleServicesModule module,
      final Provider<LayoutComponent> injectionProvider) {
    this.module = module;
    this.injectionProvider = injectionProvider;
  }

  @Override
  public Observable<VolumeKeyPressed> get() {
    return provideRelay(module, injectionProvider.get());
  }

  public static RelayFactory create(final ArticleServicesModule module,
      final Provider<LayoutComponent> injectionProvider) {
    return new RelayFactory(module, injectionProvider);
  }

  public static Observable<VolumeKeyPressed> provideRelay(final ArticleServicesModule instance,
      final LayoutComponent injectionProvider) {
    // The Observable is not subscribed here; it is returned as the module built it, after
    // checkNotNullFromProvides confirms it is not null.
    return Preconditions.checkNotNullFromProvides(instance.provideVolumeKeyPressed(injectionProvider));
  }
}
