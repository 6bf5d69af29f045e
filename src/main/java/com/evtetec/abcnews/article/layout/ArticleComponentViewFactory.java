/*
 * Supplies the article feed's ComponentFeedConfiguration by passing a ResourceHelper and a
 * VisibilityTracker, taken from their providers on each get, to the module's
 * createComponentFeedConfiguration. The static provideComponentView makes the call and turns a
 * null result into a NullPointerException, and get only resolves the two providers and delegates
 * to it.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.componentfeed.view.ComponentFeedConfiguration;
import com.evtetec.helper.app.ResourceHelper;
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleComponentViewFactory implements Factory<ComponentFeedConfiguration> {
    private final ArticleLayoutComponentFeedDependenciesModule module;
    private final Provider<ResourceHelper> helperApp;
    private final Provider<VisibilityTracker> visibilityEvents;

    public ArticleComponentViewFactory(ArticleLayoutComponentFeedDependenciesModule module, Provider<ResourceHelper> helperApp, Provider<VisibilityTracker> visibilityEvents) {
        this.module = module;
        this.helperApp = helperApp;
        this.visibilityEvents = visibilityEvents;
    }

    public static ArticleComponentViewFactory create(ArticleLayoutComponentFeedDependenciesModule module, Provider<ResourceHelper> helperApp, Provider<VisibilityTracker> visibilityEvents) {
        return new ArticleComponentViewFactory(module, helperApp, visibilityEvents);
    }

    /**
     * Usable without this class's providers when the caller already has both values.
     */
    public static ComponentFeedConfiguration provideComponentView(ArticleLayoutComponentFeedDependenciesModule instance, ResourceHelper helperApp, VisibilityTracker visibilityEvents) {
        return Preconditions.checkNotNullFromProvides(instance.createComponentFeedConfiguration(helperApp, visibilityEvents));
    }

    /**
     * Resolves helperApp before visibilityEvents. No result is cached, so each call builds through
     * the module again.
     */
    @Override
    public ComponentFeedConfiguration get() {
        return provideComponentView(module, helperApp.get(), visibilityEvents.get());
    }
}
