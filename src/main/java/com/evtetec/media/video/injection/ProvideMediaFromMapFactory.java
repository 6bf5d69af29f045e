/*
 * Turns a HashMap of String keys to Object values into a MediaStoryContext through
 * VideoCourierModule.provideStoryContext, failing with NullPointerException if the module returns
 * null.
 */
package com.evtetec.media.video.injection;

import com.evtetec.dtci.cuento.telx.media.MediaStoryContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;

import javax.inject.Provider;

public final class ProvideMediaFromMapFactory implements Factory<MediaStoryContext> {
  private final VideoCourierModule module;

  /**
   * Typed HashMap rather than Map, and Dagger matches keys by exact type, so the binding it draws
   * from must be declared as HashMap<String, Object>.
   */
  private final Provider<HashMap<String, Object>> mapProvider;

  public ProvideMediaFromMapFactory(VideoCourierModule module, Provider<HashMap<String, Object>> mapProvider) {
    this.module = module;
    this.mapProvider = mapProvider;
  }

  public static ProvideMediaFromMapFactory create(VideoCourierModule module, Provider<HashMap<String, Object>> mapProvider) {
    return new ProvideMediaFromMapFactory(module, mapProvider);
  }

  public static MediaStoryContext provideStoryContext(VideoCourierModule instance, HashMap<String, Object> map) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoryContext(map));
  }

  @Override
  public MediaStoryContext get() {
    return provideStoryContext(module, mapProvider.get());
  }
}
