/*
 * Supplies the podcast page's AbcPodcastLeadComponentBinder by calling
 * PodcastEntityModule.provideHeaderComponentBinder, which needs no other input, so get() and the
 * static provideComponents do the same work.
 */
package com.evtetec.abcnews.entity.podcast;

import com.evtetec.cuento.compose.abcnews.components.AbcPodcastLeadComponentBinder;

import dagger.internal.Factory;

public final class PodcastComponentsFactory implements Factory<AbcPodcastLeadComponentBinder> {
  private final PodcastEntityModule module;

  public PodcastComponentsFactory(PodcastEntityModule module) {
    this.module = module;
  }

  public static PodcastComponentsFactory create(PodcastEntityModule module) {
    return new PodcastComponentsFactory(module);
  }

  public static AbcPodcastLeadComponentBinder provideComponents(PodcastEntityModule module) {
    // A null from the module becomes a NullPointerException here, and each call asks the module
    // anew.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHeaderComponentBinder());
  }

  @Override
  public AbcPodcastLeadComponentBinder get() {
    return provideComponents(module);
  }
}
