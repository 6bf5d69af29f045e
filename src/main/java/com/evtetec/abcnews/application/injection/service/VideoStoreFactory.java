/*
 * Assembles the video Store, which maps a Pair of Video and ContentAuthorization to Video2 entries
 * keyed by String. get() resolves three inputs: a fetcher from an id string to a Single of
 * VideoResponse, the local Storage of Video2 and the AssociatedStoreRegistry. It passes them to
 * VideoModule's provideVideoStore, which rejects a null store. The result has the type
 * VideoStoreProviderFactory consumes.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.raw.ContentAuthorization;
import com.evtetec.api.unison.raw.Video;
import com.evtetec.api.unison.raw.VideoResponse;
import com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry;
import com.evtetec.model.media.Video2;
import com.evtetec.store.Storage;
import com.evtetec.store.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import javax.inject.Provider;

public final class VideoStoreFactory implements Factory<Store<Pair<Video, ContentAuthorization>, Video2, String>> {
  private final VideoModule module;

  /**
   * Maps a String key to a Single of VideoResponse and is passed to the module unchanged.
   */
  private final Provider<Function1<String, Single<VideoResponse>>> videoFetcherProvider;

  private final Provider<Storage<Video2, String>> videoStoreProvider;

  private final Provider<AssociatedStoreRegistry> helperProvider;

  public VideoStoreFactory(VideoModule module,
      Provider<Function1<String, Single<VideoResponse>>> videoFetcherProvider,
      Provider<Storage<Video2, String>> videoStoreProvider,
      Provider<AssociatedStoreRegistry> helperProvider) {
    this.module = module;
    this.videoFetcherProvider = videoFetcherProvider;
    this.videoStoreProvider = videoStoreProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public Store<Pair<Video, ContentAuthorization>, Video2, String> get() {
    // Here the fetcher comes first, then the storage and then the registry, unlike
    // ArticleStoreFactory2, whose fetcher is last; keep this order in mind when editing either
    // call.
    return provideVideoStore(module, videoFetcherProvider.get(), videoStoreProvider.get(), helperProvider.get());
  }

  public static VideoStoreFactory create(VideoModule module,
      Provider<Function1<String, Single<VideoResponse>>> videoFetcherProvider,
      Provider<Storage<Video2, String>> videoStoreProvider,
      Provider<AssociatedStoreRegistry> helperProvider) {
    return new VideoStoreFactory(module, videoFetcherProvider, videoStoreProvider, helperProvider);
  }

  /**
   * Parameter order must match provideVideoStore exactly, because the three arguments have
   * distinct types but easily confused names.
   */
  public static Store<Pair<Video, ContentAuthorization>, Video2, String> provideVideoStore(
      VideoModule instance, Function1<String, Single<VideoResponse>> videoFetcher,
      Storage<Video2, String> store, AssociatedStoreRegistry helper) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoStore(videoFetcher, store, helper));
  }
}
