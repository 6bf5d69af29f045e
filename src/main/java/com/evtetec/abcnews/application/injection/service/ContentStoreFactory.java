/*
 * Supplies the Storage of Video2 keyed by String from VideoModule.provideVideoStorage without any
 * dependencies, and get forwards to the static method on every call.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.model.media.Video2;
import com.evtetec.store.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentStoreFactory implements Factory<Storage<Video2, String>> {
    private final VideoModule module;

    public ContentStoreFactory(VideoModule module) {
        this.module = module;
    }

    public static ContentStoreFactory create(VideoModule module) {
        return new ContentStoreFactory(module);
    }

    /**
     * Nothing is cached here, and a null Storage from the module throws NullPointerException.
     */
    public static Storage<Video2, String> provideContentStore(VideoModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideVideoStorage());
    }

    @Override
    public Storage<Video2, String> get() {
        return provideContentStore(this.module);
    }
}
