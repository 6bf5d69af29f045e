/*
 * Produces a ListRenderer by passing a PrismLayoutConfiguration to
 * ManageInterestsComponentFeedModule.provideListFactory. get() resolves the configuration provider
 * on each call and delegates to the static method, which makes the module call and rejects a null
 * result.
 */
package com.evtetec.abcnews.manageinterests;

import com.evtetec.prism.cards.compose.ui.lists.ListRenderer;
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutManagerFactory implements Factory<ListRenderer> {
    private final ManageInterestsComponentFeedModule module;
    /**
     * Looked up inside get() rather than at construction, so each call receives whatever the
     * provider hands out at that moment.
     */
    private final Provider<PrismLayoutConfiguration> layoutConfigurationProvider;

    public LayoutManagerFactory(ManageInterestsComponentFeedModule module, Provider<PrismLayoutConfiguration> layoutConfigurationProvider) {
        this.module = module;
        this.layoutConfigurationProvider = layoutConfigurationProvider;
    }

    public static LayoutManagerFactory create(ManageInterestsComponentFeedModule module, Provider<PrismLayoutConfiguration> layoutConfigurationProvider) {
        return new LayoutManagerFactory(module, layoutConfigurationProvider);
    }

    @Override // javax.inject.Provider
    public ListRenderer get() {
        return provideListFactory(this.module, this.layoutConfigurationProvider.get());
    }

    public static ListRenderer provideListFactory(ManageInterestsComponentFeedModule manageInterestsComponentFeedModule, PrismLayoutConfiguration prismLayoutConfiguration) {
        // checkNotNullFromProvides throws a NullPointerException if provideListFactory returns
        // null.
        return Preconditions.checkNotNullFromProvides(manageInterestsComponentFeedModule.provideListFactory(prismLayoutConfiguration));
    }
}
