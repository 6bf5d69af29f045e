package com.evtetec.abcnews.entity.podcast;

import com.evtetec.cuento.entity.podcast.PodcastEntityActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for PodcastEntityActivity. Builder is a plain AndroidInjector.Factory and adds no
 * bindings.
 */
public interface PodcastActivitySubcomponent extends AndroidInjector<PodcastEntityActivity> {
    interface Builder extends AndroidInjector.Factory<PodcastEntityActivity> {
    }
}
