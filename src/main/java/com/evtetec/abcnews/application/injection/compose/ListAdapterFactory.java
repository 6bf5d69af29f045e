/*
 * Supplies the compose ListFactory built by ComposeModule.provideCarouselFactory from a
 * PrismLayoutConfiguration. get() reads layoutManagerProvider and calls the static proxyProvide,
 * which throws NullPointerException if the module returns null.
 */
package com.evtetec.abcnews.application.injection.compose;

import com.evtetec.prism.cards.compose.ui.lists.ListFactory;
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * ListFactory is the same type that ComposeViewFactory resolves from its listProvider.
 */
public final class ListAdapterFactory implements Factory<ListFactory> {
    private final Provider<PrismLayoutConfiguration> layoutManagerProvider;
    private final ComposeModule composeModule;

    public ListAdapterFactory(ComposeModule composeModule, Provider<PrismLayoutConfiguration> layoutManagerProvider) {
        this.composeModule = composeModule;
        this.layoutManagerProvider = layoutManagerProvider;
    }

    public static ListAdapterFactory create(ComposeModule composeModule, Provider<PrismLayoutConfiguration> layoutManagerProvider) {
        return new ListAdapterFactory(composeModule, layoutManagerProvider);
    }

    public static ListFactory proxyProvide(ComposeModule composeModule, PrismLayoutConfiguration prismLayoutConfiguration) {
        return Preconditions.checkNotNullFromProvides(composeModule.provideCarouselFactory(prismLayoutConfiguration));
    }

    @Override
    public ListFactory get() {
        // The layout configuration is requested again on each get(); nothing is kept between
        // calls.
        return proxyProvide(this.composeModule, this.layoutManagerProvider.get());
    }
}
