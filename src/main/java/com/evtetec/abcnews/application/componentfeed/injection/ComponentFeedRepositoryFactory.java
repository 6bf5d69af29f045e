/*
 * Creates the ComponentDataRepository through ComponentFeedRepositoryModule from the feed API, a
 * FilterItemTransformer and an AssociatedStoreRegistry. Its ComponentFeedApi input has the type
 * that ComponentFeedApiFactory produces.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.api.unison.component.ComponentFeedApi;
import com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry;
import com.evtetec.componentfeed.viewmodel.repository.ComponentDataRepository;
import com.evtetec.filterMenu.data.transformer.FilterItemTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ComponentFeedRepositoryFactory implements Factory<ComponentDataRepository> {
  public static ComponentDataRepository provideRepository(ComponentFeedRepositoryModule instance,
      ComponentFeedApi componentFeedApi, FilterItemTransformer transformer,
      AssociatedStoreRegistry associatedStoreRegistry) {
    // The three dependencies are passed straight through, and only the returned repository is
    // null-checked.
    return Preconditions.checkNotNullFromProvides(instance.provideComponentFeedRepository( componentFeedApi, transformer,  associatedStoreRegistry));
  }
}
