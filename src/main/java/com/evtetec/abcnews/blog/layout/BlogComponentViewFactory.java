/*
 * Supplies a ComponentFeedConfiguration for the blog feed by passing a ResourceHelper and a
 * VisibilityTracker to createFeedConfiguration on a ComponentFeedConfigFactory module. It has the
 * same shape as ArticleComponentViewFactory but uses a different module type and module method.
 * get resolves both providers, and the static provideComponentView rejects a null configuration.
 */
package com.evtetec.abcnews.blog.layout;

import com.evtetec.componentfeed.view.ComponentFeedConfiguration;
import com.evtetec.helper.app.ResourceHelper;
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlogComponentViewFactory implements Factory<ComponentFeedConfiguration> {
    /**
     * Held as a ComponentFeedConfigFactory instance rather than a provider, and reused for every
     * call.
     */
    private final ComponentFeedConfigFactory module;
    private final Provider<ResourceHelper> helperApp;
    private final Provider<VisibilityTracker> visibilityEvents;

    public BlogComponentViewFactory(ComponentFeedConfigFactory module, Provider<ResourceHelper> helperApp, Provider<VisibilityTracker> visibilityEvents) {
        this.module = module;
        this.helperApp = helperApp;
        this.visibilityEvents = visibilityEvents;
    }

    public static BlogComponentViewFactory create(ComponentFeedConfigFactory module, Provider<ResourceHelper> helperApp, Provider<VisibilityTracker> visibilityEvents) {
        return new BlogComponentViewFactory(module, helperApp, visibilityEvents);
    }

    public static ComponentFeedConfiguration provideComponentView(ComponentFeedConfigFactory instance, ResourceHelper helperApp, VisibilityTracker visibilityEvents) {
        return Preconditions.checkNotNullFromProvides(instance.createFeedConfiguration(helperApp, visibilityEvents));
    }

    /**
     * No caching: each call resolves helperApp, then visibilityEvents, and builds a new
     * configuration through the module.
     */
    @Override
    public ComponentFeedConfiguration get() {
        return provideComponentView(module, helperApp.get(), visibilityEvents.get());
    }
}
