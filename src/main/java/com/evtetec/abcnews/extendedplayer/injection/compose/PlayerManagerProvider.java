/*
 * Creates the PlayerBindListener by passing a CourierRepository to
 * ExtendedPlayerModule.provideBindListener. It raises NullPointerException if the module returns
 * null, so consumers never receive a null listener from this path.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.media.player.creation.repository.manager.PlayerBindListener;
import com.evtetec.media.player.telx.analytics.CourierRepository;

public abstract class PlayerManagerProvider implements dagger.internal.Factory<PlayerBindListener> {
  public static PlayerBindListener providePlayerManager(ExtendedPlayerModule extendedPlayerModule,
      CourierRepository courierRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerModule.provideBindListener(courierRepository));
  }
}
