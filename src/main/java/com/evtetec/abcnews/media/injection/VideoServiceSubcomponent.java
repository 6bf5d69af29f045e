/*
 * Same shape as VideoActivitySubcomponent: an injector for VideoActivity, with a Builder that
 * takes the activity.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.video.VideoActivity;

import dagger.android.AndroidInjector;

public interface VideoServiceSubcomponent extends AndroidInjector<VideoActivity> {

  interface Builder extends AndroidInjector.Factory<VideoActivity> {

  }
}
