/*
 * Reads a LayoutComponent from its provider and passes it to
 * ComponentFeedRepositoryModule3.provideMviRelayStream. get() and the static provideRelayStream
 * share that single path.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.cuento.entity.layout.injection.LayoutComponent;
import com.evtetec.mvi.relay.VolumeKeyPressed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the io.reactivex.Observable of VolumeKeyPressed that provideMviRelayStream derives from the
 * LayoutComponent.
 */
public final class RelayStreamFactory2 implements Factory<io.reactivex.Observable<VolumeKeyPressed>> {
  private final ComponentFeedRepositoryModule3 module;

  /**
   * Supplies the LayoutComponent; the static method receives it as activityMviComponent.
   */
  private final Provider<LayoutComponent> layoutProvider;

  public RelayStreamFactory2(ComponentFeedRepositoryModule3 module,
      Provider<LayoutComponent> layoutProvider) {
    this.module = module;
    this.layoutProvider = layoutProvider;
  }

  public static RelayStreamFactory2 create(ComponentFeedRepositoryModule3 module,
      Provider<LayoutComponent> layoutProvider) {
    return new RelayStreamFactory2(module, layoutProvider);
  }

  public static io.reactivex.Observable<VolumeKeyPressed> provideRelayStream(
      ComponentFeedRepositoryModule3 module, LayoutComponent activityMviComponent) {
    // A null Observable from the module causes a NullPointerException instead of reaching
    // subscribers.
    return Preconditions.checkNotNullFromProvides(module.provideMviRelayStream(activityMviComponent));
  }

  @Override
  public io.reactivex.Observable<VolumeKeyPressed> get() {
    // Each call resolves the LayoutComponent again and asks the module for the stream again, so
    // nothing here keeps a single stream instance.
    return provideRelayStream(module, layoutProvider.get());
  }
}
