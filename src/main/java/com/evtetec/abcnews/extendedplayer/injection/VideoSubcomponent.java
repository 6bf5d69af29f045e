/*
 * Dagger Android injector for VideoActivity, with a nested Builder that serves as its
 * AndroidInjector.Factory.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.media.video.VideoActivity;

import dagger.android.AndroidInjector;

public interface VideoSubcomponent extends AndroidInjector<VideoActivity> {
   interface Builder extends AndroidInjector.Factory<VideoActivity> {
   }
}
