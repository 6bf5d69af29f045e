package com.evtetec.model.core

/**
 * A feature context built from the specified parameters.
 *
 * @param pageName The name of the page where the feature is being used.
 * @param contentType The type of content being used.
 * @param contentId The ID of the featured content.
 * @param contentName The name or title of the featured content.
 * @param mediaPlacement The placement of the media, "not applicable" by default.
 */
data class FeatureContext(
    val pageName: String,
    val contentType: String,
    val contentId: String,
    val contentName: String,
    private val mediaPlacement: String = "not applicable"
) : TemporalValue, ContentKeyed, Nameable {
    override val key: ContentKey
        get() = ContentKey.ContentKeyValue(contentId)

    /**
     * The name is built from mediaPlacement, not contentName.
     */
    override val name: NamedContent
        get() = NamedContent.NamedContentItem(mediaPlacement)

    override val context: Label
        get() = Label.NamedLabel(pageName)

    class Builder {
        // Initialize properties with default values
        private var pageName: String = ""
        private var contentType: String = ""
        // Unlike the other fields, contentId defaults to "not applicable", so a build() without
        // setContentId yields that key.
        private var contentId: String = "not applicable"
        private var contentName: String = ""
        private var mediaPlacement: String = "not applicable"
        // resetMediaPlacement needs at least one earlier setMediaPlacement call, otherwise reading
        // this lateinit throws.
        private lateinit var initialMediaPlacement: String // Declare initialMediaPlacement

        fun setPageName(pageName: String) = apply { this.pageName = pageName }

        fun setContentType(contentType: String) = apply { this.contentType = contentType }

        fun setContentId(contentId: String) = apply { this.contentId = contentId }

        fun setContentName(contentName: String) = apply { this.contentName = contentName }

        fun setMediaPlacement(mediaPlacement: String) = apply {
            // Only the first call records the initial value; later calls change just the current
            // one.
            if (!::initialMediaPlacement.isInitialized) {
                initialMediaPlacement = mediaPlacement
            }
            this.mediaPlacement = mediaPlacement
        }

        // Resets mediaPlacement to its initial value
        fun resetMediaPlacement() = apply { this.mediaPlacement = initialMediaPlacement }

        // Each call creates a new instance from the current values, so the builder can be reused.
        fun build() = FeatureContext(
            pageName,
            contentType,
            contentId,
            contentName,
            mediaPlacement
        )

    }
}

/** The earlier name of [FeatureContext]. */
typealias DefaultFeatureContext = FeatureContext
