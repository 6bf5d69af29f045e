/*
 * Declares the dagger.android injector for ImageGalleryActivity, built from the modules listed in
 * its Subcomponent annotation. Its Builder takes the activity instance. ActivityModule then
 * exposes that one instance under each supertype those modules request, and exposes the intent
 * extras as the named arguments Bundle.
 */
package com.evtetec.abcnews.imageGallery;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.dependencyinjection.ActivityDependencyModule;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.IntentModule;
import com.evtetec.dependencyinjection.MviViewHelperModule;
import com.evtetec.gallery.ImageGalleryActivity;
import com.evtetec.gallery.injection.ImageGalleryComponentFactory;
import com.evtetec.mvi.MviToolbarActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import javax.inject.Named;

/**
 * Injector for ImageGalleryActivity: the gallery's dependencies (ImageGalleryModule) and, from
 * them, the page's ImageGallerySubcomponent (ImageGalleryComponentFactory).
 */
@Subcomponent(modules = {
    ImageGalleryActivityComponent.ActivityModule.class,
    ActivityNavigationModule.class,
    IntentModule.class,
    ActivityDependencyModule.class,
    ActivityHelperModule.class,
    MviViewHelperModule.class,
    ImageGalleryModule.class,
    ImageGalleryComponentFactory.class
})
public interface ImageGalleryActivityComponent extends AndroidInjector<ImageGalleryActivity> {

  // AndroidInjector.Factory's create takes the ImageGalleryActivity and binds it into the graph;
  // every binding in ActivityModule starts from that instance.
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ImageGalleryActivity> {
  }

  /**
   * The activity under the types the screen's modules ask for.
   */
  @Module
  abstract class ActivityModule {
    /**
     * Each Binds method here returns the same activity object under another declared type and
     * creates nothing new; a module asking for a supertype not listed gets no binding.
     */
    @Binds
    abstract Activity bindActivity(ImageGalleryActivity activity);

    @Binds
    abstract ComponentActivity bindComponentActivity(ImageGalleryActivity activity);

    @Binds
    abstract FragmentActivity bindFragmentActivity(ImageGalleryActivity activity);

    @Binds
    abstract AppCompatActivity bindAppCompatActivity(ImageGalleryActivity activity);

    /**
     * Bound with a wildcard type argument, so consumers see MviToolbarActivity<?> and cannot rely
     * on a specific state type.
     */
    @Binds
    abstract MviToolbarActivity<?> bindMviToolbarActivity(ImageGalleryActivity activity);

    /** The gallery's arguments (CONTENT_ID, TYPE, ...) are the extras of its intent. */
    @Binds
    @Named("arguments")
    abstract Bundle bindArguments(Bundle extras);
  }
}
