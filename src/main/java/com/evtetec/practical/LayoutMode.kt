package com.evtetec.practical

/**
 * How the children of the layout container will be laid out, either vertically,
 * horizontally, or as an overlay where all will be stacked on top of each other.
 */
enum class LayoutMode {
    /**
     * The contents will be laid out vertically.
     */
    VERTICAL,

    /**
     * The contents will be laid out horizontally.
     */
    HORIZONTAL,

    /**
     * The contents will be stacked on top of each other.
     */
    OVERLAY,
}
