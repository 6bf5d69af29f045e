/*
 * Exposes the SaveService that MediaDependencies returns from getSaveMediaService to the graph. It
 * throws NullPointerException if none is returned.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.media.ui.feature.save.service.SaveService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SaveServiceFactory implements Factory<SaveService> {
    public static SaveService provideSaveService(MediaDependencies mediaDependencies) {
        return Preconditions.checkNotNullFromProvides(mediaDependencies.getSaveMediaService());
    }
}
