package com.evtetec.abcnews.viewmore;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.abcnews.layout.injection.theme.DefaultLayoutThemeFactory;
import com.evtetec.abcnews.viewmore.layout.ViewMoreActivity;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.cuento.entity.layout.injection.LayoutComponentProvider;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.MviScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injects members into a ViewMoreActivity: its layout dependencies (ViewMoreModule), the layout
 * theme and, from them, the screen's LayoutComponent; Builder makes the injector from that
 * instance.
 */
@MviScope
@Subcomponent(modules = {
    ViewMoreActivitySubcomponent.ActivityModule.class,
    ViewMoreModule.class,
    ViewMoreActivitySubcomponent.FragmentModule.class,
    ActivityNavigationModule.class,
    ActivityHelperModule.class,
    DefaultLayoutThemeFactory.class,
    LayoutComponentProvider.class
})
public interface ViewMoreActivitySubcomponent extends AndroidInjector<ViewMoreActivity> {

  /**
   * Creates the injector for one ViewMoreActivity instance.
   */
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ViewMoreActivity> {
  }

  /**
   * The activity under the types the screen's modules ask for.
   */
  @Module
  abstract class ActivityModule {
    @Binds
    abstract Activity bindActivity(ViewMoreActivity activity);

    @Binds
    abstract ComponentActivity bindComponentActivity(ViewMoreActivity activity);

    @Binds
    abstract FragmentActivity bindFragmentActivity(ViewMoreActivity activity);

    @Binds
    abstract AppCompatActivity bindAppCompatActivity(ViewMoreActivity activity);
  }

  /**
   * The injector of the component feed the screen hosts, for its DispatchingAndroidInjector.
   */
  @Module(subcomponents = ComponentFeedActivitySubcomponent.class)
  abstract class FragmentModule {
    @Binds
    @IntoMap
    @ClassKey(ComponentFeedFragment.class)
    abstract AndroidInjector.Factory<?> bindComponentFeedFragmentInjectorFactory(ComponentFeedActivitySubcomponent.Builder factory);
  }
}
