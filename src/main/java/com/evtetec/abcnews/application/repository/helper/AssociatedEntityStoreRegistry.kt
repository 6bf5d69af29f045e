/*
 * Builds an entity store that takes its first result from the network and links it to an
 * AssociatedEntityStoreRegistry in both directions. Data from each fetched result goes to the
 * registry through storeEntities. The new store is also registered, so Associated payloads handed
 * to the registry are converted to API entities and written into it.
 */
package com.evtetec.abcnews.application.repository.helper

import com.evtetec.abcnews.application.repository.RepositoryResult
import com.evtetec.api.unison.raw.Associated
import com.evtetec.store.CommonEntityStore
import com.evtetec.store.EntityStore
import com.evtetec.store.EntityStorage
import com.evtetec.store.storeApiEntities
import io.reactivex.Single

/**
 * Creates an entity store that takes its initial result directly from the network and registers it with
 * [associatedEntityStoreRegistry], so that entities converted from [Associated] responses are written to it.
 */
internal fun <ApiEntityModel, FeatureModel> createAssociatedEntityStore(
    networkFetch: (String) -> Single<RepositoryResult<ApiEntityModel>>,
    apiEntityToFeature: (ApiEntityModel) -> FeatureModel,
    storage: EntityStorage<FeatureModel, String>,
    headRequest: (String) -> Single<Boolean>,
    certificateAuthority: () -> Single<Boolean>,
    associatedToApiEntities: (Associated) -> List<ApiEntityModel>,
    associatedEntityStoreRegistry: AssociatedEntityStoreRegistry,
    writePreprocessor: (FeatureModel) -> FeatureModel
): EntityStore<ApiEntityModel, FeatureModel, String> =
    CommonEntityStore.InitialResultDirectFromNetwork(
        networkFetch,
        { response -> response.data },
        apiEntityToFeature,
        storage,
        { result ->
            associatedEntityStoreRegistry.storeEntities(result.data)
        },
        { entityId ->
            certificateAuthority().filter {
                // If certificateAuthority emits true, it passes the filter and becomes the result.
                // If it emits false, the filter leaves the stream empty, so the result of
                // headRequest(entityId) is used instead.
                it
            }.switchIfEmpty(headRequest(entityId))
        },
        writePreprocessor
    ).also {
        // Here `it` is the newly built store. The registered callback converts each Associated
        // value with associatedToApiEntities and stores the resulting list in that store.
        associatedEntityStoreRegistry.register { associated ->
            storeApiEntities(it, associatedToApiEntities(associated))
        }
    }
