/*
 * Narrows the video Store to a Reader over Video2 keyed by String through VideoModule's
 * provideVideoStoreOutput. The Store input has the type VideoStoreFactory returns. get() pulls it
 * from its provider on each call and forwards it to the static method, which rejects a null
 * reader.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.raw.ContentAuthorization;
import com.evtetec.api.unison.raw.Video;
import com.evtetec.model.media.Video2;
import com.evtetec.store.Reader;
import com.evtetec.store.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

import javax.inject.Provider;

public final class VideoStoreProviderFactory implements Factory<Reader<Video2, String>> {
  private final VideoModule module;

  /**
   * Resolving this provider builds the store's fetcher, storage and registry inputs as well.
   */
  private final Provider<Store<Pair<Video, ContentAuthorization>, Video2, String>> videoStoreProvider;

  public VideoStoreProviderFactory(VideoModule module,
      Provider<Store<Pair<Video, ContentAuthorization>, Video2, String>> videoStoreProvider) {
    this.module = module;
    this.videoStoreProvider = videoStoreProvider;
  }

  @Override
  public Reader<Video2, String> get() {
    return provideVideoStoreProvider(module, videoStoreProvider.get());
  }

  public static VideoStoreProviderFactory create(VideoModule module,
      Provider<Store<Pair<Video, ContentAuthorization>, Video2, String>> videoStoreProvider) {
    return new VideoStoreProviderFactory(module, videoStoreProvider);
  }

  /**
   * Throws NullPointerException if the module returns no reader.
   */
  public static Reader<Video2, String> provideVideoStoreProvider(VideoModule instance,
      Store<Pair<Video, ContentAuthorization>, Video2, String> videoStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoStoreOutput(videoStore));
  }
}
