package com.evtetec.abcnews.imageGallery;

import com.evtetec.gallery.ImageGalleryActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ImageGalleryActivity; it only adds the Builder below.
 */
public interface ImageGalleryActivityComponent extends AndroidInjector<ImageGalleryActivity> {

    /**
     * Factory that creates the injector for one ImageGalleryActivity instance.
     */
    interface Builder extends AndroidInjector.Factory<ImageGalleryActivity> {
    }

}
