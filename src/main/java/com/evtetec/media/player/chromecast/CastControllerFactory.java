/*
 * Supplies CastSessionListener objects: get and newInstance each build a new one, while create
 * returns one shared factory.
 */
package com.evtetec.media.player.chromecast;

import dagger.internal.Factory;

/** Supplies {@link CastSessionListener} instances. */
public final class CastControllerFactory implements Factory<CastSessionListener> {
  @Override
  public CastSessionListener get() {
    return newInstance();
  }

  public static CastControllerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CastSessionListener newInstance() {
    return new CastSessionListener();
  }

  /**
   * The holder class is initialized on its first use, so the shared factory is built only when
   * create is first called.
   */
  private static final class InstanceHolder {
    private static final CastControllerFactory INSTANCE = new CastControllerFactory();
  }
}
