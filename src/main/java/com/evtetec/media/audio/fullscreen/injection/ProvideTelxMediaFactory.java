/*
 * Exposes the MediaPlayerManager returned by FullscreenDependencies.getMediaPlayerBuilderContext,
 * asked again on every get(). ProvideCourierFromTelxFactory takes this type as its second input.
 * The static provideTelxMedia throws NullPointerException rather than return a null manager.
 */
package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTelxMediaFactory implements Factory<MediaPlayerManager> {
  private final FullscreenDependencies component;

  public ProvideTelxMediaFactory(FullscreenDependencies component) {
    this.component = component;
  }

  public static ProvideTelxMediaFactory create(FullscreenDependencies component) {
    return new ProvideTelxMediaFactory(component);
  }

  public static MediaPlayerManager provideTelxMedia(FullscreenDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getMediaPlayerBuilderContext());
  }

  @Override
  public MediaPlayerManager get() {
    return provideTelxMedia(component);
  }
}
