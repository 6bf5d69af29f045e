package com.evtetec.gallery.telemetry

/**
 * State of image gallery.
 *
 * @param size Full size count of the gallery.
 * @param selectedIndex Current selected index of the gallery.
 * @param title Title of the gallery.
 * @param name Name of the gallery.
 */
data class ImageGalleryContext(
    private val size: Int,
    private val selectedIndex: Int,
    private val title: String,
    private val name: String,
)

{

    /**
     * Unset fields build as size 0, index 0 and empty strings. Nothing checks that selectedIndex
     * is below size.
     */
    class ImageGalleryContextBuilder {

        private var size: Int = 0
        private var selectedIndex: Int = 0
        private var title: String = ""
        private var name: String = ""

        /**
         * Each call returns a new snapshot, so the builder can be reused after building.
         */
        fun build() = ImageGalleryContext(
            size = size,
            selectedIndex = selectedIndex,
            title = title,
            name = name
        )

        /**
         * Setters return the same builder so calls can be chained. A later call overwrites an
         * earlier one.
         */
        fun setName(name: String): ImageGalleryContextBuilder = this.also { this@ImageGalleryContextBuilder.name = name }

        fun setSelectedIndex(selectedIndex: Int): ImageGalleryContextBuilder =
            this.also { this@ImageGalleryContextBuilder.selectedIndex = selectedIndex }

        fun setSize(size: Int): ImageGalleryContextBuilder =
            this.also { this@ImageGalleryContextBuilder.size = size }

        fun setTitle(galleryTitle: String): ImageGalleryContextBuilder =
            this.also { this@ImageGalleryContextBuilder.title = galleryTitle }

    }
}
