package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

/**
 * A component carrying a photo.
 *
 * @param type The component type.
 * @param data [PhotoData] for the photo.
 * @param refresh The [Updates], if any.
 * @param tags The tags of the component.
 */
@JsonClass(generateAdapter = true)
public data class PhotoComponent(
    public val type: String,
    public override val data: PhotoData,
    public val refresh: Updates? = null,
    public val tags: List<String> = listOf()
): Component<PhotoData>
