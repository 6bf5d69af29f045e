/*
 * Supplies the show page's AbcShowLeadComponentBinder by calling
 * ShowEntityActivityDependenciesModule.provideHeaderComponentBinder, which needs no input;
 * ShowLayoutFactory asks for this type as its header binder.
 */
package com.evtetec.abcnews.entity.shows;

import com.evtetec.cuento.compose.abcnews.components.AbcShowLeadComponentBinder;

import dagger.internal.Factory;

public final class ShowComponentsFactory implements Factory<AbcShowLeadComponentBinder> {
  private final ShowEntityActivityDependenciesModule module;

  public ShowComponentsFactory(ShowEntityActivityDependenciesModule module) {
    this.module = module;
  }

  public static ShowComponentsFactory create(ShowEntityActivityDependenciesModule module) {
    return new ShowComponentsFactory(module);
  }

  public static AbcShowLeadComponentBinder provideComponents(ShowEntityActivityDependenciesModule module) {
    // A null binder throws a NullPointerException here. Each call asks the module again, so this
    // class shares no instance.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHeaderComponentBinder());
  }

  @Override
  public AbcShowLeadComponentBinder get() {
    return provideComponents(module);
  }
}
