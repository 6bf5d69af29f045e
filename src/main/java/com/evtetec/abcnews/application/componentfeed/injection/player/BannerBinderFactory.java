/*
 * Produces the RegularCard renderer by letting PlayerBinderModule.selectRegularStackedBinder
 * choose between two candidate renderers. The candidates arrive as Providers and are passed
 * through unresolved, while the ServiceSubcomponent is resolved before the call. Building either
 * candidate is therefore left to the module, and a null selection is rejected with
 * NullPointerException.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.prism.card.RegularCard;
import com.evtetec.prism.cards.compose.StandardCardRenderer;
import com.evtetec.prism.cards.compose.ui.video.RegularStackedBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BannerBinderFactory implements Factory<StandardCardRenderer<RegularCard>> {
  private final PlayerBinderModule module;

  /**
   * Candidate renderer handed to the module as a Provider; get() never calls cardBinder.get()
   * itself.
   */
  private final Provider<StandardCardRenderer<RegularCard>> cardBinder;

  private final Provider<RegularStackedBinder> adapter;

  private final Provider<ServiceSubcomponent> appInjection;

  public BannerBinderFactory(PlayerBinderModule module,
      Provider<StandardCardRenderer<RegularCard>> cardBinder, Provider<RegularStackedBinder> adapter,
      Provider<ServiceSubcomponent> appInjection) {
    this.module = module;
    this.cardBinder = cardBinder;
    this.adapter = adapter;
    this.appInjection = appInjection;
  }

  public static BannerBinderFactory create(PlayerBinderModule module,
      Provider<StandardCardRenderer<RegularCard>> cardBinder, Provider<RegularStackedBinder> adapter,
      Provider<ServiceSubcomponent> appInjection) {
    return new BannerBinderFactory(module, cardBinder, adapter, appInjection);
  }

  public static StandardCardRenderer<RegularCard> provideBannerBinder(PlayerBinderModule module,
      Provider<StandardCardRenderer<RegularCard>> cardBinder, Provider<RegularStackedBinder> adapter,
      ServiceSubcomponent appInjection) {

    // Two parameters here are Providers, not instances, so adding .get() for them in get() would
    // force both candidates to be built on every call regardless of which one the module returns.
    return Preconditions.checkNotNullFromProvides(module.selectRegularStackedBinder(cardBinder, adapter, appInjection));
  }

  @Override
  public StandardCardRenderer<RegularCard> get() {
    return provideBannerBinder(module, cardBinder, adapter, appInjection.get());
  }
}
