/*
 * Reads the SaveService from ExtendedPlayerDependencies.getSaveMediaService, throwing
 * NullPointerException if the getter returns null.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.media.ui.feature.save.service.SaveService;

public abstract class SaveServiceProvider implements dagger.internal.Factory<SaveService> {
  public static SaveService provideSaveService(
      ExtendedPlayerDependencies extendedPlayerDependencies) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerDependencies.getSaveMediaService());
  }
}
