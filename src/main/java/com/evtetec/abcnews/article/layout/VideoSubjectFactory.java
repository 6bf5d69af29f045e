/*
 * Creates the Subject<VideoStickyAction> through the module's createStickyVideoRelay, given the
 * ServiceSubcomponent fetched from its Provider on each get().
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.prism.cards.compose.ui.video.VideoStickyAction;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

public final class VideoSubjectFactory implements Factory<Subject<VideoStickyAction>> {
  private final ArticleLayoutComponentFeedDependenciesModule component;

  private final Provider<ServiceSubcomponent> applicationProvider;

  public VideoSubjectFactory(final ArticleLayoutComponentFeedDependenciesModule component,
      final Provider<ServiceSubcomponent> applicationProvider) {
    this.component = component;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Subject<VideoStickyAction> get() {
    // Keeps no instance, so two get() calls mean two module calls; VideoCardFactory,
    // VideoListenerFactory and ComponentFeedFactory share one subject only if scoping outside this
    // class provides it.
    return provideVideoSubject(component, applicationProvider.get());
  }

  public static VideoSubjectFactory create(
      final ArticleLayoutComponentFeedDependenciesModule component,
      final Provider<ServiceSubcomponent> applicationProvider) {
    return new VideoSubjectFactory(component, applicationProvider);
  }

  public static Subject<VideoStickyAction> provideVideoSubject(
      final ArticleLayoutComponentFeedDependenciesModule instance,
      final ServiceSubcomponent applicationProvider) {
    // A null from createStickyVideoRelay throws NullPointerException here rather than leaving
    // consumers with a null subject.
    return Preconditions.checkNotNullFromProvides(instance.createStickyVideoRelay(applicationProvider));
  }
}
