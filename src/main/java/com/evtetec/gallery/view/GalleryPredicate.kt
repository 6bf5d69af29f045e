/*
 * Wraps a no-argument Boolean check; as a fun interface, a lambda can implement it.
 */
package com.evtetec.gallery.view

fun interface GalleryPredicate {
    operator fun invoke(): Boolean
}
