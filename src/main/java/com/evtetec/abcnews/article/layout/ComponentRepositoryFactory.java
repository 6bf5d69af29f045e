/*
 * Produces the VideoAutoPlayController by passing four dependencies, fetched from their Providers
 * on each get(), to ArticleServicesModule.provideAutoPlaySettingsRepository, and throws rather
 * than return null. Consumers receive the VideoAutoPlayController return type; ComponentsFactory,
 * for example, takes it as its repositoryProvider input.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.mvi.relay.PictureInPictureModeChanged;
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentRepositoryFactory implements Factory<VideoAutoPlayController> {
  private final ArticleServicesModule module;

  private final Provider<ServiceSubcomponent> applicationProvider;

  private final Provider<CastComponent> sessionProvider;

  /**
   * A BehaviorSubject, so a subscriber added later still receives the most recent
   * PictureInPictureModeChanged value, as RxJava defines for BehaviorSubject; this factory passes
   * the subject object itself to the module.
   */
  private final Provider<BehaviorSubject<PictureInPictureModeChanged>> relayProvider;

  /**
   * VisibilityEventsFactory, also built on ArticleServicesModule, produces a value of this type.
   */
  private final Provider<VisibilityTracker> visibilityEventsProvider;

  public ComponentRepositoryFactory(final ArticleServicesModule module,
      final Provider<ServiceSubcomponent> applicationProvider,
      final Provider<CastComponent> sessionProvider,
      final Provider<BehaviorSubject<PictureInPictureModeChanged>> relayProvider,
      final Provider<VisibilityTracker> visibilityEventsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sessionProvider = sessionProvider;
    this.relayProvider = relayProvider;
    this.visibilityEventsProvider = visibilityEventsProvider;
  }

  @Override
  public VideoAutoPlayController get() {
    // Resolves ServiceSubcomponent, CastComponent, the relay subject and the tracker in that
    // order; the factory stores no result, so each call asks the module again.
    return provideComponentRepository(module, applicationProvider.get(), sessionProvider.get(), relayProvider.get(), visibilityEventsProvider.get());
  }

  public static ComponentRepositoryFactory create(final ArticleServicesModule module,
      final Provider<ServiceSubcomponent> applicationProvider,
      final Provider<CastComponent> sessionProvider,
      final Provider<BehaviorSubject<PictureInPictureModeChanged>> relayProvider,
      final Provider<VisibilityTracker> visibilityEventsProvider) {
    return new ComponentRepositoryFactory(module, applicationProvider, sessionProvider, relayProvider, visibilityEventsProvider);
  }

  public static VideoAutoPlayController provideComponentRepository(
      final ArticleServicesModule instance, final ServiceSubcomponent applicationProvider,
      final CastComponent sessionProvider,
      final BehaviorSubject<PictureInPictureModeChanged> relayProvider,
      final VisibilityTracker visibilityEventsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAutoPlaySettingsRepository(applicationProvider, sessionProvider, relayProvider, visibilityEventsProvider));
  }
}
