/*
 * Implements a read-through store whose conversions and side effects are all passed in as
 * constructor functions. A read serves the entity from storage when storage has it and access is
 * authorized. Otherwise it fetches over the network, maps the response to an API entity and writes
 * that entity. It then runs the response postprocessor and emits the feature model. The sealed
 * base holds only the write path, and DefaultStore adds the read path.
 */
package com.evtetec.store

import io.reactivex.Completable
import io.reactivex.Single

sealed class AbstractStore<ApiResponse, ApiEntityModel : Any, FeatureModel : Any, Identifier>(
    protected val networkFetch: (id: Identifier) -> Single<ApiResponse>,
    protected val apiResponseToApiEntity: (response: ApiResponse) -> ApiEntityModel,
    protected val apiEntityToFeature: (entity: ApiEntityModel) -> FeatureModel,
    protected val storage: Storage<FeatureModel, Identifier>,
    protected val apiResponsePostprocessor: (response: ApiResponse) -> Completable,
    protected val authorizeStorageContent: (id: Identifier) -> Single<Boolean>,
    private val writePreprocessor: (entity: FeatureModel) -> FeatureModel
) : Store<ApiEntityModel, FeatureModel, Identifier> {

    /**
     * The feature model passes through writePreprocessor before storage, so stored values carry
     * its changes.
     */
    override fun write(entity: ApiEntityModel): Completable =
        storage.put(writePreprocessor(apiEntityToFeature(entity)))

    class DefaultStore<ApiResponse : Any, ApiEntityModel : Any, FeatureModel : Any, Identifier : Any>(
        networkFetch: (id: Identifier) -> Single<ApiResponse>,
        apiResponseToApiEntity: (response: ApiResponse) -> ApiEntityModel,
        apiEntityToFeature: (entity: ApiEntityModel) -> FeatureModel,
        storage: Storage<FeatureModel, Identifier>,
        apiResponsePostprocessor: (response: ApiResponse) -> Completable = { Completable.complete() },
        authorizeStorageContent: (id: Identifier) -> Single<Boolean>,
        writePreprocessor: (entity: FeatureModel) -> FeatureModel = { it }
    ) : AbstractStore<ApiResponse, ApiEntityModel, FeatureModel, Identifier>(
        networkFetch,
        apiResponseToApiEntity,
        apiEntityToFeature,
        storage,
        apiResponsePostprocessor,
        authorizeStorageContent,
        writePreprocessor
    ) {
        // An id that storage holds is never fetched from the network, even when authorization
        // denies it; a denial becomes a StoreException error instead.
        override fun get(id: Identifier) =
            storage.contains(id)
                .flatMap { exists ->
                    if (exists) getFromStorage(id)
                    else fetchFromNetwork(id)
                }

        private fun getFromStorage(id: Identifier) =
            authorizeStorageContent(id)
                .flatMap { authorized ->
                    if (authorized) storage.get(id).toSingle()
                    else Single.error(StoreException("Access denied for entity with id: $id"))
                }

        private fun fetchFromNetwork(id: Identifier) =
            networkFetch(id)
                .flatMap { response ->
                    val newEntity = apiResponseToApiEntity(response)
                    // The emitted value is converted again from newEntity, so it lacks
                    // writePreprocessor's changes. It is emitted only after both the write and the
                    // postprocessor complete.
                    write(newEntity)
                        .andThen(apiResponsePostprocessor(response))
                        .toSingleDefault(apiEntityToFeature(newEntity))
                }
    }
}
