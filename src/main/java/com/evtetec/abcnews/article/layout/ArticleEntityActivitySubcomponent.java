package com.evtetec.abcnews.article.layout;

import android.app.Activity;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentFeedScope;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.application.componentfeed.injection.ComponentComposeModule;
import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.abcnews.layout.injection.theme.DefaultLayoutThemeFactory;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.cuento.entity.article.ArticleEntityActivity;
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
 * Injector for ArticleEntityActivity: the article's layout dependencies (ArticleLayoutModule), the
 * layout theme and, from them, the screen's LayoutComponent. The nested factory adds no members of
 * its own.
 */
@MviScope
@ComponentFeedScope
@Subcomponent(modules = {
    ArticleEntityActivitySubcomponent.ActivityModule.class,
    ArticleEntityActivitySubcomponent.FragmentModule.class,
    ActivityNavigationModule.class,
    ActivityHelperModule.class,
    ComponentComposeModule.class,
    ArticleLayoutModule.class,
    DefaultLayoutThemeFactory.class,
    LayoutComponentProvider.class
})
public interface ArticleEntityActivitySubcomponent extends AndroidInjector<ArticleEntityActivity> {
  /**
   * Creates the injector for one ArticleEntityActivity instance.
   */
  @Subcomponent.Factory
  interface ArticleEntityActivitySubcomponentBuilder extends AndroidInjector.Factory<ArticleEntityActivity> {
  }

  /**
   * The activity under the types the screen's modules ask for.
   */
  @Module
  abstract class ActivityModule {
    @Binds
    abstract Activity bindActivity(ArticleEntityActivity activity);

    @Binds
    abstract ComponentActivity bindComponentActivity(ArticleEntityActivity activity);

    @Binds
    abstract FragmentActivity bindFragmentActivity(ArticleEntityActivity activity);

    @Binds
    abstract AppCompatActivity bindAppCompatActivity(ArticleEntityActivity activity);
  }

  /**
   * The injector of the component feed that holds the article body, for the activity's
   * DispatchingAndroidInjector.
   */
  @Module(subcomponents = ComponentFeedFragmentSubcomponent.class)
  abstract class FragmentModule {
    @Binds
    @IntoMap
    @ClassKey(ComponentFeedFragment.class)
    abstract AndroidInjector.Factory<?> bindComponentFeedFragmentInjectorFactory(
        ComponentFeedFragmentSubcomponent.ComponentFeedFragmentSubcomponentBuilder factory);
  }
}
