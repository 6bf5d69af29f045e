/*
 * Builds a CollectionItem through SearchModule.provideEntityRepository. It feeds the module the
 * EntityApi, the SearchResponseMapper, the configuration component and a FilterItemTransformer.
 * get() resolves these four providers in that order and hands them to the static provideEntity.
 * The factory stores only the module and the providers, and builds a new result on every call.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.search.SearchResponseMapper;
import com.evtetec.api.unison.EntityApi;
import com.evtetec.filterMenu.data.transformer.FilterItemTransformer;
import com.evtetec.model.entity.CollectionItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntityFactory implements Factory<CollectionItem> {
  private final SearchModule instance;

  private final Provider<EntityApi> apiProvider;

  private final Provider<SearchResponseMapper> mapperProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  /**
   * The transformer reaches the module under the parameter name filterQueryParameterTransformer.
   */
  private final Provider<FilterItemTransformer> filterItemTransformerProvider;

  public EntityFactory(
      SearchModule instance,
      Provider<EntityApi> apiProvider,
      Provider<SearchResponseMapper> mapperProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<FilterItemTransformer> filterItemTransformerProvider) {
    this.instance = instance;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.filterItemTransformerProvider = filterItemTransformerProvider;
  }

  @Override
  public CollectionItem get() {
    // Arguments are evaluated left to right. A throwing provider stops the later ones from being
    // asked and the module from being called.
    return provideEntity(
        instance,
        apiProvider.get(),
        mapperProvider.get(),
        configurationComponentProvider.get(),
        filterItemTransformerProvider.get());
  }

  public static CollectionItem provideEntity(
      SearchModule instance,
      EntityApi api,
      SearchResponseMapper searchMapper,
      ConfigurationComponent configurationComponent,
      FilterItemTransformer filterQueryParameterTransformer) {
    // The module method provideEntityRepository supplies the CollectionItem. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEntityRepository(api, searchMapper, configurationComponent, filterQueryParameterTransformer));
  }
}
