/*
 * Obtains a FilterItemTransformer from ComponentFeedRepositoryModule.provideFilterQueryTransformer
 * only through the static method, since the abstract class defines no get(). A null result raises
 * a NullPointerException.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.filterMenu.data.transformer.FilterItemTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FilterTransformerFactory implements Factory<FilterItemTransformer> {
    public static  FilterItemTransformer provideFilterTransformer(ComponentFeedRepositoryModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideFilterQueryTransformer());
    }
}
