package com.evtetec.prism.card

/**
 * Vertical position of a card's image.
 */
enum class ImageAlignment {
    CENTER
}
