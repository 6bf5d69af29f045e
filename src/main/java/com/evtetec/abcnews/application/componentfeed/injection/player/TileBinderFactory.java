/*
 * Produces the EnhancedCard renderer by passing PlayerBinderModule.selectEnhancedStackedBinder a
 * candidate renderer provider and a StackedVideoCardBinder provider, both unresolved, along with a
 * resolved ServiceSubcomponent. The module therefore decides which candidates get built. It
 * follows the same shape as BannerBinderFactory but for the EnhancedCard type, and its result is
 * null-checked.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.prism.card.EnhancedCard;
import com.evtetec.prism.cards.compose.StandardCardRenderer;
import com.evtetec.prism.cards.compose.ui.video.StackedVideoCardBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TileBinderFactory implements Factory<StandardCardRenderer<EnhancedCard>> {
    private final PlayerBinderModule module;

    /**
     * Passed through as a Provider, so resolving it stays the module's decision.
     */
    private final Provider<StandardCardRenderer<EnhancedCard>> cardBinder;

    private final Provider<StackedVideoCardBinder> videoList;

    private final Provider<ServiceSubcomponent> appInjection;

    public TileBinderFactory(PlayerBinderModule module,
        Provider<StandardCardRenderer<EnhancedCard>> cardBinder, Provider<StackedVideoCardBinder> videoList,
        Provider<ServiceSubcomponent> appInjection) {
        this.module = module;
        this.cardBinder = cardBinder;
        this.videoList = videoList;
        this.appInjection = appInjection;
    }

    public static TileBinderFactory create(PlayerBinderModule module,
        Provider<StandardCardRenderer<EnhancedCard>> cardBinder, Provider<StackedVideoCardBinder> videoList,
        Provider<ServiceSubcomponent> appInjection) {
        return new TileBinderFactory(module, cardBinder, videoList, appInjection);
    }

    public static StandardCardRenderer<EnhancedCard> provideTileBinder(PlayerBinderModule module,
        Provider<StandardCardRenderer<EnhancedCard>> cardBinder, Provider<StackedVideoCardBinder> videoList,
        ServiceSubcomponent appInjection) {
        // Two of the three arguments are Providers; replacing them with resolved values would
        // build both candidates on every call.
        return Preconditions.checkNotNullFromProvides(
            module.selectEnhancedStackedBinder(cardBinder, videoList, appInjection)
        );
    }

    @Override
    public StandardCardRenderer<EnhancedCard> get() {
        // Only appInjection is resolved here; cardBinder and videoList are passed through
        // untouched.
        return provideTileBinder(module, cardBinder, videoList, appInjection.get());
    }
}
