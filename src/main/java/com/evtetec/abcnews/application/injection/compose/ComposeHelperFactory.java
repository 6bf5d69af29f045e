/*
 * Supplies a ComponentToComposeRender by passing the compose ComponentCatalog from composeProvider
 * to ComposeModule.provideComponentHelper. get() resolves the catalog and calls the static
 * proxyProvide, which turns a null helper into a NullPointerException. Callers that already hold a
 * catalog can call proxyProvide directly.
 */
package com.evtetec.abcnews.application.injection.compose;

import com.evtetec.prism.cards.compose.ComponentCatalog;
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposeHelperFactory implements Factory<ComponentToComposeRender> {
    private final Provider<ComponentCatalog> composeProvider;
    private final ComposeModule composeModule;

    public ComposeHelperFactory(ComposeModule composeModule, Provider<ComponentCatalog> composeProvider) {
        this.composeModule = composeModule;
        this.composeProvider = composeProvider;
    }

    public static ComposeHelperFactory create(ComposeModule composeModule, Provider<ComponentCatalog> composeProvider) {
        return new ComposeHelperFactory(composeModule, composeProvider);
    }

    public static ComponentToComposeRender proxyProvide(ComposeModule composeModule, ComponentCatalog componentCatalog) {
        return Preconditions.checkNotNullFromProvides(composeModule.provideComponentHelper(componentCatalog));
    }

    @Override
    public ComponentToComposeRender get() {
        // The catalog is requested on every get(), so the helper always receives whatever instance
        // composeProvider returns at that moment.
        return proxyProvide(this.composeModule, this.composeProvider.get());
    }
}
