/*
 * Declares a scoped child graph that injects a single ComponentFeedFragment. Its bindings come
 * from the listed feed, update, configuration, view, visibility, card-filter, ad, navigation,
 * compose, theme and optionals modules. The nested Builder's create takes the fragment, and the
 * returned injector's inject fills that fragment's injectable members. A binding marked
 * @ComponentFeedScope is created at most once per subcomponent instance, so fragments built
 * through separate create calls do not share it. Two modules here binding the same key make the
 * graph fail to build.
 */
package com.evtetec.abcnews.manageinterests;

import com.evtetec.abcnews.application.componentfeed.injection.AdRepositoryModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentFeedScope;
import com.evtetec.abcnews.application.componentfeed.injection.CardFilterInjectionModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentComposeModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentConfigurationModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentFeedOptionalsModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentFeedThemeModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentFeedViewModule;
import com.evtetec.abcnews.application.componentfeed.injection.ComponentUpdatesModule;
import com.evtetec.abcnews.application.componentfeed.injection.NavigationModule;
import com.evtetec.abcnews.application.componentfeed.injection.VisibilityEventsInjectionModule;
import com.evtetec.abcnews.application.componentfeed.injection.theme.ComponentFeedThemeProvider;
import com.evtetec.abcnews.application.injection.theme.CuentoThemeProvider;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.injection.ComponentFeedComponentProvider;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for a ComponentFeedFragment instance, obtained through Builder: the feed of one section
 * of the Manage Interests screen (ManageInterestsComponentFeedModule).
 */
@ComponentFeedScope
@Subcomponent(modules = {
    ManageInterestsComponentFeedModule.class,
    ComponentFeedComponentProvider.class,
    ComponentUpdatesModule.class,
    ComponentConfigurationModule.class,
    ComponentFeedViewModule.class,
    VisibilityEventsInjectionModule.class,
    CardFilterInjectionModule.class,
    AdRepositoryModule.class,
    NavigationModule.class,
    ComponentComposeModule.class,
    ComponentFeedThemeProvider.class,
    ComponentFeedThemeModule.class,
    CuentoThemeProvider.class,
    ComponentFeedOptionalsModule.class
})
public interface FeedSubcomponent extends AndroidInjector<ComponentFeedFragment> {

    // create(fragment) binds the passed instance into this graph. Any binding here that requires a
    // ComponentFeedFragment therefore receives that same fragment.
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<ComponentFeedFragment> {
    }
}
