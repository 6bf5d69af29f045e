package com.evtetec.media.ui.feature.metadata

import com.evtetec.media.ui.feature.metadata.model.Metadata
import io.reactivex.Single

/**
 * The metadata repository.
 */
interface MetadataRepository {
    /**
     * Fetch metadata for a given identifier.
     *
     * @param id - ID of the metadata.
     */
    fun fetchMetadata(id: String): Single<Metadata>
}
