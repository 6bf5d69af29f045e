/*
 * Supplies the list of ComponentActionHandler values for the blog feed by giving the activity to
 * the module's createActionHandlers. get resolves the activity and defers to
 * provideActionProcessors, which throws a NullPointerException on a null list; an empty list
 * passes through unchanged. The list type matches the last input of BlogComponentFeedFactory.
 */
package com.evtetec.abcnews.blog.layout;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class BlogActionProcessorsFactory implements Factory<List<ComponentActionHandler<?>>> {
    private final BlogLayoutComponentFeedDependenciesModule module;
    private final Provider<AppCompatActivity> activity;

    public BlogActionProcessorsFactory(BlogLayoutComponentFeedDependenciesModule module, Provider<AppCompatActivity> activity) {
        this.module = module;
        this.activity = activity;
    }

    public static BlogActionProcessorsFactory create(BlogLayoutComponentFeedDependenciesModule module, Provider<AppCompatActivity> activity) {
        return new BlogActionProcessorsFactory(module, activity);
    }

    public static List<ComponentActionHandler<?>> provideActionProcessors(BlogLayoutComponentFeedDependenciesModule instance, AppCompatActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.createActionHandlers(activity));
    }

    /**
     * The activity is requested on every call, so the handlers are built from whatever activity
     * the provider yields at that moment.
     */
    @Override
    public List<ComponentActionHandler<?>> get() {
        return provideActionProcessors(module, activity.get());
    }
}
