/*
 * Dagger factory whose get first resolves a ComponentDiffCallback, then has the module wrap it in
 * a PrefetchingAdapter over Component<?> items and ComponentAction events, null-checking the
 * result.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.pinwheel.ComponentDiffCallback;
import com.evtetec.pinwheel.v2.PrefetchingAdapter;
import com.evtetec.prism.card.Component;
import com.evtetec.prism.card.ComponentAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the paged adapter for components and actions from the ComponentDiffCallback that
 * diffUtilCallbackProvider supplies.
 */
public final class CardPresenterFactory implements Factory<PrefetchingAdapter<Component<?>, ComponentAction>> {
    /**
     * Only its createPagedAdapter method is used by this factory.
     */
    private final BrowseLandingModule module;
    /**
     * Queried inside get, not at construction, so the callback is obtained no earlier than an
     * adapter is requested.
     */
    private final javax.inject.Provider<ComponentDiffCallback> diffUtilCallbackProvider;

    public CardPresenterFactory(BrowseLandingModule module,
                                javax.inject.Provider<ComponentDiffCallback> diffUtilCallbackProvider) {
        this.module = module;
        this.diffUtilCallbackProvider = diffUtilCallbackProvider;
    }

    public static CardPresenterFactory create(
            BrowseLandingModule module, javax.inject.Provider<ComponentDiffCallback> diffUtilCallbackProvider) {
        return new CardPresenterFactory(module, diffUtilCallbackProvider);
    }

    /**
     * Static entry for callers with a callback already in hand; throws NullPointerException if
     * createPagedAdapter returns null.
     */
    public static PrefetchingAdapter<Component<?>, ComponentAction> provideCardPresenter(
            BrowseLandingModule module, ComponentDiffCallback diffUtilCallback) {
        return Preconditions.checkNotNullFromProvides(module.createPagedAdapter(diffUtilCallback));
    }

    @Override
    public PrefetchingAdapter<Component<?>, ComponentAction> get() {
        // Each get resolves diffUtilCallbackProvider and calls the module again; no adapter is kept.
        return provideCardPresenter(module, diffUtilCallbackProvider.get());
    }
}
