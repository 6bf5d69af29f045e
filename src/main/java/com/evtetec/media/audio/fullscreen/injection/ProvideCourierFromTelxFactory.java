/*
 * Builds an EventChainNode from a base courier and a MediaPlayerManager through
 * AudioPlayerModule.createCourierWithBuilderContext. It has the same shape as
 * ProvideCourierFromModelFactory and differs only in the second input. A null result from the
 * module throws NullPointerException.
 */
package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCourierFromTelxFactory implements Factory<EventChainNode> {
  private final AudioPlayerModule component;

  private final Provider<EventChainNode> courierProvider;

  /**
   * Although this is named builderContextProvider, it is typed MediaPlayerManager, and its value
   * reaches the module's telx parameter.
   */
  private final Provider<MediaPlayerManager> builderContextProvider;

  public ProvideCourierFromTelxFactory(AudioPlayerModule component,
      Provider<EventChainNode> courierProvider, Provider<MediaPlayerManager> builderContextProvider) {
    this.component = component;
    this.courierProvider = courierProvider;
    this.builderContextProvider = builderContextProvider;
  }

  public static ProvideCourierFromTelxFactory create(AudioPlayerModule component,
      Provider<EventChainNode> courierProvider, Provider<MediaPlayerManager> builderContextProvider) {
    return new ProvideCourierFromTelxFactory(component, courierProvider, builderContextProvider);
  }

  public static EventChainNode provideCourierFromTelx(AudioPlayerModule instance,
      EventChainNode courier, MediaPlayerManager telx) {
    return Preconditions.checkNotNullFromProvides(instance.createCourierWithBuilderContext(courier, telx));
  }

  @Override
  public EventChainNode get() {
    // courierProvider is resolved before builderContextProvider, and both are resolved again on
    // every call.
    return provideCourierFromTelx(component, courierProvider.get(), builderContextProvider.get());
  }
}
