package com.evtetec.abcnews.search;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.application.injection.ActivityNavigationModule;
import com.evtetec.dependencyinjection.ActivityDependencyModule;
import com.evtetec.dependencyinjection.ActivityHelperModule;
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper;
import com.evtetec.search.libsearch.search.SearchActivity;
import com.evtetec.search.libsearch.search.injection.SearchComponentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into a SearchActivity; Builder makes one injector from that activity instance.
 * It builds the screen's SearchComponent (SearchComponentProvider) from the SearchDependencies
 * that SearchResultsComponentFactory makes from the app-level subcomponents.
 */
@Subcomponent(modules = {
    SearchActivitySubcomponent.ActivityModule.class,
    ActivityDependencyModule.class,
    ActivityHelperModule.class,
    ActivityNavigationModule.class,
    SearchComponentProvider.class,
    SearchResultsComponentFactory.class
})
public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<SearchActivity> {}

  /**
   * The activity under the types the search modules ask for, and the helper of its toolbar.
   */
  @Module
  abstract class ActivityModule {
    @Binds
    abstract Activity bindActivity(SearchActivity activity);

    @Binds
    abstract ComponentActivity bindComponentActivity(SearchActivity activity);

    @Binds
    abstract FragmentActivity bindFragmentActivity(SearchActivity activity);

    @Binds
    abstract AppCompatActivity bindAppCompatActivity(SearchActivity activity);

    @Provides
    static ActivityToolbarHelper provideToolbarHelper(SearchActivity activity) {
      return new ActivityToolbarHelper(activity);
    }
  }
}
