package com.evtetec.media.ui.feature.metadata

import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.feature.metadata.model.Metadata

/** New metadata for the player's current media, applied by [MetadataViewModel]. */
data class MetadataUpdated(val metadata: Metadata) : Action2

/** A new thumbnail url for the player's current media, applied by [MetadataViewModel]. */
data class ThumbnailUpdated(val url: String?) : Action2
