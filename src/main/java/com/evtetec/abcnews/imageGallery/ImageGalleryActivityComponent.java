package com.evtetec.abcnews.imageGallery;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.gallery.ImageGalleryActivity;
import com.evtetec.gallery.injection.ImageGalleryComponentFactory;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for ImageGalleryActivity: the gallery's dependencies (ImageGalleryModule) and, from
 * them, the page's ImageGallerySubcomponent (ImageGalleryComponentFactory).
 */
@Subcomponent(modules = {
    ImageGalleryActivityComponent.ActivityModule.class,
    ActivityNavigationModule.class,
    ImageGalleryModule.class,
    ImageGalleryComponentFactory.class
})
public interface ImageGalleryActivityComponent extends AndroidInjector<ImageGalleryActivity> {

  /**
   * Factory that creates the injector for one ImageGalleryActivity instance.
   */
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ImageGalleryActivity> {
  }

  /**
   * The activity under the types the screen's modules ask for.
   */
  @Module
  abstract class ActivityModule {
    @Binds
    abstract Activity bindActivity(ImageGalleryActivity activity);

    @Binds
    abstract ComponentActivity bindComponentActivity(ImageGalleryActivity activity);

    @Binds
    abstract FragmentActivity bindFragmentActivity(ImageGalleryActivity activity);

    @Binds
    abstract AppCompatActivity bindAppCompatActivity(ImageGalleryActivity activity);

    @Binds
    abstract ViewModelStoreOwner bindViewModelStoreOwner(ImageGalleryActivity activity);
  }
}
