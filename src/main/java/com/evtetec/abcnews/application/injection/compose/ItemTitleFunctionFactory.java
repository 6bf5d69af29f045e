/*
 * Provides a Kotlin Function1 from Contributor2 to String, built by
 * ComposeModule.provideContributorDestination from a LayoutUriBuilder. get() resolves the builder
 * and calls the static proxyProvide, which rejects a null function.
 */
package com.evtetec.abcnews.application.injection.compose;

import com.evtetec.cuento.entity.layout.view.LayoutUriBuilder;
import com.evtetec.model.core.Contributor2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

/**
 * This function type matches the contributor-to-String argument that ComposeViewHolderFactory
 * forwards as contributorDestination.
 */
public final class ItemTitleFunctionFactory implements Factory<Function1<Contributor2, String>> {
    private final ComposeModule composeModule;
    private final Provider<LayoutUriBuilder> viewProvider;

    public ItemTitleFunctionFactory(ComposeModule composeModule, Provider<LayoutUriBuilder> viewProvider) {
        this.composeModule = composeModule;
        this.viewProvider = viewProvider;
    }

    public static ItemTitleFunctionFactory create(ComposeModule composeModule, Provider<LayoutUriBuilder> viewProvider) {
        return new ItemTitleFunctionFactory(composeModule, viewProvider);
    }

    public static Function1<Contributor2, String> proxyProvide(ComposeModule composeModule, LayoutUriBuilder layoutUriBuilder) {
        return Preconditions.checkNotNullFromProvides(composeModule.provideContributorDestination(layoutUriBuilder));
    }

    @Override
    public Function1<Contributor2, String> get() {
        // A LayoutUriBuilder is fetched on each get(), and the returned function is not cached.
        return proxyProvide(this.composeModule, this.viewProvider.get());
    }
}
