package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import com.evtetec.abcnews.fullscreenplayer.FullscreenPlayerActivity;

import dagger.android.AndroidInjector;

/**
 * Injects members into one FullscreenPlayerActivity; its nested Builder is the factory that
 * creates this injector.
 */
public interface FullscreenPlayerSubcomponent extends AndroidInjector<FullscreenPlayerActivity> {
    interface Builder extends AndroidInjector.Factory<FullscreenPlayerActivity> {}
}
