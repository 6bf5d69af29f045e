/*
 * Creates a VideoAutoPlayController through ComponentFeedRepositoryModule3.createFeedRepository.
 * Its inputs are a ServiceSubcomponent, a CastComponent, a BehaviorSubject of
 * PictureInPictureModeChanged and a VisibilityTracker. The same module type backs
 * VisibilityEventsFactory3, whose VisibilityTracker result matches the tracker input here, and
 * RelayStreamFactory2. get() resolves the four providers and defers to the static
 * provideVideoAutoPlayController.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.mvi.relay.PictureInPictureModeChanged;
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComponentFeedRepositoryFactory2 implements Factory<VideoAutoPlayController> {
  private final ComponentFeedRepositoryModule3 module;

  private final Provider<ServiceSubcomponent> sessionProvider;

  /**
   * Typed as Provider<CastComponent>; supplies the second module argument.
   */
  private final Provider<CastComponent> configProvider;

  /**
   * Provider of io.reactivex.subjects.BehaviorSubject over PictureInPictureModeChanged. It is passed to the
   * module unchanged.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>> relaySubject;

  /**
   * Supplies the VisibilityTracker, which is the last module argument. This is the same type that
   * ComponentFeedViewFactory2 also consumes.
   */
  private final Provider<VisibilityTracker> visibilityEvents;

  public ComponentFeedRepositoryFactory2(ComponentFeedRepositoryModule3 module,
      Provider<ServiceSubcomponent> sessionProvider, Provider<CastComponent> configProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>> relaySubject,
      Provider<VisibilityTracker> visibilityEvents) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.relaySubject = relaySubject;
    this.visibilityEvents = visibilityEvents;
  }

  public static ComponentFeedRepositoryFactory2 create(
      ComponentFeedRepositoryModule3 module, Provider<ServiceSubcomponent> sessionProvider,
      Provider<CastComponent> configProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>> relaySubject,
      Provider<VisibilityTracker> visibilityEvents) {
    return new ComponentFeedRepositoryFactory2(module, sessionProvider, configProvider, relaySubject, visibilityEvents);
  }

  public static VideoAutoPlayController provideVideoAutoPlayController(
      ComponentFeedRepositoryModule3 module, ServiceSubcomponent sessionProvider,
      CastComponent configProvider, io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged> relaySubject,
      VisibilityTracker visibilityEvents) {
    // A BehaviorSubject replays its latest value to each new subscriber, so the controller sees
    // any mode already emitted only when it is given the same subject instance that receives those
    // emissions. A null controller is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createFeedRepository(sessionProvider, configProvider, relaySubject, visibilityEvents));
  }

  @Override
  public VideoAutoPlayController get() {
    // The four providers are read in order on every call, from sessionProvider to
    // visibilityEvents, so each get() builds a separate controller.
    return provideVideoAutoPlayController(module, sessionProvider.get(), configProvider.get(), relaySubject.get(), visibilityEvents.get());
  }
}
