package com.evtetec.gallery.injection

import javax.inject.Scope

/**
 * Scope of one image gallery page: the bindings of its subcomponent live as long as the page.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ImageGalleryPageScope
