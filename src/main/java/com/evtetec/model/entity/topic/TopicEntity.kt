/*
 * Holds a topic's id, name, metadata and optional thumbnail, and exposes only the id through
 * Identifiable.
 */
package com.evtetec.model.entity.topic

import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Metadata2

data class TopicEntity(
    override val id: String,
    private val name: String,
    private val metadata: Metadata2,
    private val thumbnail: Image2?
) : Identifiable
