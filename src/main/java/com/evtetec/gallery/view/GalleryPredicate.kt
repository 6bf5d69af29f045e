package com.evtetec.gallery.view

/**
 * The invoke operator lets an instance be called like a function.
 */
interface GalleryPredicate {
    operator fun invoke(): Boolean
}
