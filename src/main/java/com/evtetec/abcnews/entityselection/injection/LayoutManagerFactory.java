/*
 * Supplies the RecyclerLayoutApplier for entity selection by passing an item decorator
 * configuration and a layout configuration to the module's createLayoutManager; the applier is the
 * sixth input of EntitySelectionComponentFactory.
 */
package com.evtetec.abcnews.entityselection.injection;

import com.evtetec.prism.cards.ui.layoutmanager.PrismItemDecoratorConfiguration;
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration;
import com.evtetec.prism.cards.ui.layoutmanager.RecyclerLayoutApplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutManagerFactory implements Factory<RecyclerLayoutApplier> {
    private final EntitySelectionModule module;
    /**
     * managerProvider holds the PrismItemDecoratorConfiguration, which becomes
     * createLayoutManager's first argument.
     */
    private final Provider<PrismItemDecoratorConfiguration> managerProvider;
    /**
     * decoratorProvider holds the PrismLayoutConfiguration, which becomes the second argument.
     */
    private final Provider<PrismLayoutConfiguration> decoratorProvider;

    public LayoutManagerFactory(EntitySelectionModule module,
                                Provider<PrismItemDecoratorConfiguration> managerProvider,
                                Provider<PrismLayoutConfiguration> decoratorProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
        this.decoratorProvider = decoratorProvider;
    }

    public static LayoutManagerFactory create(EntitySelectionModule module,
                                              Provider<PrismItemDecoratorConfiguration> managerProvider,
                                              Provider<PrismLayoutConfiguration> decoratorProvider) {
        return new LayoutManagerFactory(module, managerProvider, decoratorProvider);
    }

    public static RecyclerLayoutApplier proxyProvideLayoutManager(EntitySelectionModule module,
                                                                  PrismItemDecoratorConfiguration itemDecoratorConfiguration,
                                                                  PrismLayoutConfiguration layoutConfiguration) {
        // Throws a NullPointerException if createLayoutManager returns null.
        return Preconditions.checkNotNullFromProvides(module.createLayoutManager(itemDecoratorConfiguration, layoutConfiguration));
    }

    @Override
    public RecyclerLayoutApplier get() {
        // Two reads, item decorator configuration first, then one module call; each request
        // repeats all three steps.
        return proxyProvideLayoutManager(module, managerProvider.get(), decoratorProvider.get());
    }
}
