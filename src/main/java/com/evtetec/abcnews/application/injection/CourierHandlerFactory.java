/*
 * Builds an EventChainNode from an upstream node and an RxJava Observable of
 * MediaApplicationContext, both taken from providers when get() runs, via
 * TelemetryModule.provideMediaCourier. The static provideCourierHandler performs the same module
 * call for values already resolved, and both paths reject a null result.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.dtci.cuento.telx.media.MediaApplicationContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This is the factory that creates instances of {@link EventChainNode}
 * based on information provided by the {@link TelemetryModule} module.
 */
public final class CourierHandlerFactory implements Factory<EventChainNode> {
  private final TelemetryModule module;

  private final Provider<EventChainNode> courierProvider;

  /**
   * Stream of media context values; the factory passes the Observable object itself, not any
   * emitted item, and never subscribes to it.
   */
  private final Provider<io.reactivex.Observable<MediaApplicationContext>> mediaApplicationContextProvider;

  public CourierHandlerFactory(TelemetryModule module, Provider<EventChainNode> courierProvider,
      Provider<io.reactivex.Observable<MediaApplicationContext>> mediaApplicationContextProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.mediaApplicationContextProvider = mediaApplicationContextProvider;
  }

  public static CourierHandlerFactory create(TelemetryModule module,
      Provider<EventChainNode> courierProvider,
      Provider<io.reactivex.Observable<MediaApplicationContext>> mediaApplicationContextProvider) {
    return new CourierHandlerFactory(module, courierProvider, mediaApplicationContextProvider);
  }

  /**
   * Static entry for pre-resolved inputs; it throws NullPointerException if the module returns
   * null.
   */
  public static EventChainNode provideCourierHandler(
      TelemetryModule instance, EventChainNode courier,
      io.reactivex.Observable<MediaApplicationContext> mediaApplicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaCourier(courier, mediaApplicationContext));
  }

  @Override
  public EventChainNode get() {
    // The courier is resolved before the context stream, then both go to the module; neither is
    // cached between calls.
    return provideCourierHandler(module, courierProvider.get(), mediaApplicationContextProvider.get());
  }
}
