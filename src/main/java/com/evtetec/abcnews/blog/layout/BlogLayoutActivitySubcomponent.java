package com.evtetec.abcnews.blog.layout;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.abcnews.layout.injection.theme.DefaultLayoutThemeFactory;
import com.evtetec.cuento.entity.layout.injection.LayoutComponentProvider;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.cuento.layout.blog.BlogLayoutActivity;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.MviScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector for BlogLayoutActivity: the live blog's layout dependencies (BlogLayoutModule), the
 * layout theme and, from them, the screen's LayoutComponent; its Factory creates one per activity
 * instance.
 */
@MviScope
@Subcomponent(modules = {
    BlogLayoutActivitySubcomponent.ActivityModule.class,
    BlogLayoutActivitySubcomponent.FragmentModule.class,
    BlogLayoutModule.class,
    ActivityNavigationModule.class,
    ActivityHelperModule.class,
    DefaultLayoutThemeFactory.class,
    LayoutComponentProvider.class
})
public interface BlogLayoutActivitySubcomponent extends AndroidInjector<BlogLayoutActivity> {

  /**
   * Creates the injector for one BlogLayoutActivity instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BlogLayoutActivity> {
  }

  /**
   * The activity under the types the screen's modules ask for.
   */
  @Module
  abstract class ActivityModule {
    @Binds
    abstract Activity bindActivity(BlogLayoutActivity activity);

    @Binds
    abstract ComponentActivity bindComponentActivity(BlogLayoutActivity activity);

    @Binds
    abstract FragmentActivity bindFragmentActivity(BlogLayoutActivity activity);

    @Binds
    abstract AppCompatActivity bindAppCompatActivity(BlogLayoutActivity activity);
  }

  /**
   * The injector of the component feed that holds the blog's posts, for the activity's
   * DispatchingAndroidInjector.
   */
  @Module(subcomponents = ComponentFeedSubcomponent.class)
  abstract class FragmentModule {
    @Binds
    @IntoMap
    @ClassKey(ComponentFeedFragment.class)
    abstract AndroidInjector.Factory<?> bindComponentFeedFragmentInjectorFactory(ComponentFeedSubcomponent.Factory factory);
  }
}
