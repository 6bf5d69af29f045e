/*
 * Supplies the blog feed's ListRenderer by giving a PrismLayoutConfiguration and a card filter to
 * the module's createListFactory. The filter is a Kotlin Function1 from Card2 to Boolean; it is
 * passed on as an object and never called here, so no card is filtered or laid out during this
 * call. get resolves both providers and delegates to the static provideCardLayoutManager, which
 * rejects a null renderer.
 */
package com.evtetec.abcnews.blog.layout;

import com.evtetec.prism.card.Card2;
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer;
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class BlogCardLayoutManagerFactory implements Factory<ListRenderer> {
    private final BlogLayoutComponentFeedDependenciesModule module;
    private final Provider<PrismLayoutConfiguration> layoutManager;
    /**
     * Only forwarded. What a true or false result means is left to the module and the renderer it
     * builds.
     */
    private final Provider<Function1<Card2, Boolean>> cardFilter;

    public BlogCardLayoutManagerFactory(BlogLayoutComponentFeedDependenciesModule module, Provider<PrismLayoutConfiguration> layoutManager, Provider<Function1<Card2, Boolean>> cardFilter) {
        this.module = module;
        this.layoutManager = layoutManager;
        this.cardFilter = cardFilter;
    }

    public static BlogCardLayoutManagerFactory create(BlogLayoutComponentFeedDependenciesModule module, Provider<PrismLayoutConfiguration> layoutManager, Provider<Function1<Card2, Boolean>> cardFilter) {
        return new BlogCardLayoutManagerFactory(module, layoutManager, cardFilter);
    }

    public static ListRenderer provideCardLayoutManager(BlogLayoutComponentFeedDependenciesModule instance, PrismLayoutConfiguration layoutManager, Function1<Card2, Boolean> cardFilter) {
        return Preconditions.checkNotNullFromProvides(instance.createListFactory(layoutManager, cardFilter));
    }

    /**
     * Resolves layoutManager first, then cardFilter.
     */
    @Override
    public ListRenderer get() {
        return provideCardLayoutManager(module, layoutManager.get(), cardFilter.get());
    }
}
