package com.evtetec.abcnews.media.injection;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.dependencyinjection.ActivityDependencyModule;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.IntentModule;
import com.evtetec.media.audio.fullscreen.FullscreenAudioPlayerActivity;
import com.evtetec.media.audio.fullscreen.injection.ComponentBuilderModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects FullscreenAudioPlayerActivity members; Builder creates one from a given activity. The
 * audio player's dependencies (the media session's loader, the media repository, saved progress,
 * telemetry) come from {@link AudioPlayerModule}; the screen's component from
 * {@link ComponentBuilderModule}.
 */
@Subcomponent(modules = {
    FullscreenAudioSubcomponent.ActivityModule.class,
    AudioPlayerModule.class,
    ComponentBuilderModule.class,
    IntentModule.class,
    ActivityDependencyModule.class,
    ActivityHelperModule.class
})
public interface FullscreenAudioSubcomponent extends AndroidInjector<FullscreenAudioPlayerActivity> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<FullscreenAudioPlayerActivity> {

  }

  /**
   * The activity under the types the modules ask for.
   */
  @Module
  abstract class ActivityModule {
    @Binds
    abstract Activity bindActivity(FullscreenAudioPlayerActivity activity);

    @Binds
    abstract ComponentActivity bindComponentActivity(FullscreenAudioPlayerActivity activity);

    @Binds
    abstract FragmentActivity bindFragmentActivity(FullscreenAudioPlayerActivity activity);

    @Binds
    abstract AppCompatActivity bindAppCompatActivity(FullscreenAudioPlayerActivity activity);
  }
}
