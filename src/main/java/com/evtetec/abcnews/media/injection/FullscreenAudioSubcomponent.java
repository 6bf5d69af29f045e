package com.evtetec.abcnews.media.injection;

import com.evtetec.media.audio.fullscreen.FullscreenAudioPlayerActivity;

import dagger.android.AndroidInjector;

/**
 * Injects FullscreenAudioPlayerActivity members; Builder creates one from a given activity.
 */
public interface FullscreenAudioSubcomponent extends AndroidInjector<FullscreenAudioPlayerActivity> {

  interface Builder extends AndroidInjector.Factory<FullscreenAudioPlayerActivity> {

  }
}
