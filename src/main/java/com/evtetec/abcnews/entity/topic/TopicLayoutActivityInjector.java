package com.evtetec.abcnews.entity.topic;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.abcnews.layout.injection.theme.DefaultLayoutThemeFactory;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.cuento.entity.layout.injection.LayoutComponentProvider;
import com.evtetec.cuento.entity.topic.TopicLayoutActivity;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.dependencyinjection.MviScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector for TopicLayoutActivity: the topic layout dependencies
 * (TopicLayoutActivityDependenciesModule), the layout theme and, from them, the screen's
 * LayoutComponent.
 */
@MviScope
@Subcomponent(modules = {
    TopicLayoutActivityInjector.ActivityModule.class,
    TopicLayoutActivityInjector.FragmentModule.class,
    ActivityNavigationModule.class,
    ActivityHelperModule.class,
    TopicLayoutActivityDependenciesModule.class,
    DefaultLayoutThemeFactory.class,
    LayoutComponentProvider.class
})
public interface TopicLayoutActivityInjector extends AndroidInjector<TopicLayoutActivity> {
  /**
   * Creates the injector for one TopicLayoutActivity instance.
   */
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<TopicLayoutActivity> {
  }

  /**
   * The activity under the types the screen's modules ask for.
   */
  @Module
  abstract class ActivityModule {
    @Binds
    abstract Activity bindActivity(TopicLayoutActivity activity);

    @Binds
    abstract ComponentActivity bindComponentActivity(TopicLayoutActivity activity);

    @Binds
    abstract FragmentActivity bindFragmentActivity(TopicLayoutActivity activity);

    @Binds
    abstract AppCompatActivity bindAppCompatActivity(TopicLayoutActivity activity);
  }

  /**
   * The injector of the component feed the screen hosts, for its DispatchingAndroidInjector.
   */
  @Module(subcomponents = ComponentFeedInjector.class)
  abstract class FragmentModule {
    @Binds
    @IntoMap
    @ClassKey(ComponentFeedFragment.class)
    abstract AndroidInjector.Factory<?> bindComponentFeedFragmentInjectorFactory(ComponentFeedInjector.Builder factory);
  }
}
