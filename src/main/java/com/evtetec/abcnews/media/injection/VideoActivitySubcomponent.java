/*
 * Declares an injector for VideoActivity members, with a Builder that creates it from an activity.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.video.VideoActivity;

import dagger.android.AndroidInjector;

public interface VideoActivitySubcomponent extends AndroidInjector<VideoActivity> {

  interface Builder extends AndroidInjector.Factory<VideoActivity> {

  }
}
