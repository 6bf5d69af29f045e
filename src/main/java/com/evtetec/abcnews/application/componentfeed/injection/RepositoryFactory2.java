/*
 * Builds the VideoAutoPlayController for the feed via
 * ComponentFeedFragmentModule.provideFeedRepository, from services, a CastComponent, a
 * picture-in-picture event subject and a VisibilityTracker. The four providers are stored at
 * construction and resolved only inside get(), which forwards their values through the static
 * provideRepository. The VisibilityTracker input has the type that VisibilityEventsFactory and
 * VisibilityEventsProvider produce.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.mvi.relay.PictureInPictureModeChanged;
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory2 implements Factory<VideoAutoPlayController> {
  private final ComponentFeedFragmentModule module;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  private final Provider<CastComponent> castComponentProvider;

  /**
   * A BehaviorSubject replays its latest item to each new subscriber. A subscriber therefore sees
   * the most recent picture-in-picture change, if one was emitted, as well as later ones.
   */
  private final Provider<BehaviorSubject<PictureInPictureModeChanged>> pictureInPictureSubjectProvider;

  private final Provider<VisibilityTracker> visibilityTrackerProvider;

  public RepositoryFactory2(ComponentFeedFragmentModule module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<CastComponent> castComponentProvider,
      Provider<BehaviorSubject<PictureInPictureModeChanged>> pictureInPictureSubjectProvider,
      Provider<VisibilityTracker> visibilityTrackerProvider) {
    this.module = module;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.castComponentProvider = castComponentProvider;
    this.pictureInPictureSubjectProvider = pictureInPictureSubjectProvider;
    this.visibilityTrackerProvider = visibilityTrackerProvider;
  }

  public static RepositoryFactory2 create(ComponentFeedFragmentModule module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<CastComponent> castComponentProvider,
      Provider<BehaviorSubject<PictureInPictureModeChanged>> pictureInPictureSubjectProvider,
      Provider<VisibilityTracker> visibilityTrackerProvider) {
    return new RepositoryFactory2(module, serviceSubcomponentProvider, castComponentProvider, pictureInPictureSubjectProvider, visibilityTrackerProvider);
  }

  /**
   * The parameter named visibilityScrollListener receives the VisibilityTracker. Arguments reach
   * the module in the same order as they are declared here.
   */
  public static VideoAutoPlayController provideRepository(ComponentFeedFragmentModule instance,
      ServiceSubcomponent serviceSubcomponent, CastComponent castComponent,
      BehaviorSubject<PictureInPictureModeChanged> pictureInPictureSubject, VisibilityTracker visibilityScrollListener) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedRepository( serviceSubcomponent,  castComponent,  pictureInPictureSubject,  visibilityScrollListener));
  }

  @Override
  public VideoAutoPlayController get() {
    // Providers are asked left to right, the service subcomponent first. Each get() resolves all
    // four again, and this class caches no result.
    return provideRepository(module, serviceSubcomponentProvider.get(), castComponentProvider.get(), pictureInPictureSubjectProvider.get(), visibilityTrackerProvider.get());
  }
}
