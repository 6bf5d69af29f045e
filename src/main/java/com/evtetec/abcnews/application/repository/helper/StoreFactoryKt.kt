/*
 * Builds a DefaultStore from the given fetch, mapping and storage functions, then registers it in
 * the shared registry. A response with null data fails through requireNotNull. Each response's
 * associated entities go to mergeStores, which writes them into every registered store. Stored
 * content counts as authorized when the certificate authority emits true; otherwise the head
 * request for the id decides.
 */
package com.evtetec.abcnews.application.repository.helper

import com.evtetec.abcnews.application.repository.RepositoryResponse
import com.evtetec.api.unison.raw.Associated
import com.evtetec.store.AbstractStore
import com.evtetec.store.Store
import com.evtetec.store.Storage
import com.evtetec.store.writeAll
import io.reactivex.Single

/**
 * Creates a store and registers it with [associatedEntityStoreRegistry] so that associated
 * entities of other responses are written to it.
 */
@Suppress("LongParameterList")
fun <ApiEntityModel : Any, FeatureModel : Any> createStore(
    networkFetch: (String) -> Single<RepositoryResponse<ApiEntityModel>>,
    apiEntityToFeature: (ApiEntityModel) -> FeatureModel,
    storage: Storage<FeatureModel, String>,
    headRequest: (String) -> Single<Boolean>,
    certificateAuthority: () -> Single<Boolean>,
    associatedToApiEntities: (Associated) -> List<ApiEntityModel>,
    associatedEntityStoreRegistry: AssociatedStoreRegistry,
    writePreprocessor: (FeatureModel) -> FeatureModel
): Store<ApiEntityModel, FeatureModel, String> = AbstractStore.DefaultStore(
    networkFetch,
    { requireNotNull(it.data) },
    apiEntityToFeature,
    storage,
    apiResponsePostprocessor = { response -> associatedEntityStoreRegistry.mergeStores(response.associated) },
    authorizeStorageContent = { id ->
        // Falls back to the head request unless the certificate authority answers true
        certificateAuthority()
            .filter { it }
            .switchIfEmpty(headRequest(id))
    },
    writePreprocessor = writePreprocessor
).also {
    // Registration happens after construction. Associated entities are mapped into this store's
    // API entities and written with writeAll, so responses from any store sharing the registry
    // also fill this one.
    associatedEntityStoreRegistry.addStore { associated: Associated ->
        it.writeAll(associatedToApiEntities(associated))
    }
}
