package com.evtetec.abcnews.blog.layout;

import com.evtetec.cuento.layout.blog.BlogLayoutActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for BlogLayoutActivity; its Factory creates one per activity instance.
 */
public interface BlogLayoutActivitySubcomponent extends AndroidInjector<BlogLayoutActivity> {
    interface Factory extends AndroidInjector.Factory<BlogLayoutActivity> {
    }

}
