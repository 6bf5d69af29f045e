/*
 * Supplies the ComponentDataRepository for the article component feed by passing a
 * ServiceSubcomponent and an AppCompatActivity to
 * ArticleLayoutComponentFeedDependenciesModule.createArticleComponentFeedRepository. Both are held
 * as Providers and resolved in get().
 */
package com.evtetec.abcnews.article.layout;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.componentfeed.viewmodel.repository.ComponentDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentFeedRepositoryProvider implements Factory<ComponentDataRepository> {
    private final Provider<AppCompatActivity> activityProvider;
    /**
     * This Provider yields a ServiceSubcomponent, which reaches the module as the application
     * argument.
     */
    private final Provider<ServiceSubcomponent> appProvider;
    private final ArticleLayoutComponentFeedDependenciesModule module;

    public ComponentFeedRepositoryProvider(ArticleLayoutComponentFeedDependenciesModule module, Provider<ServiceSubcomponent> appProvider, Provider<AppCompatActivity> activityProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.activityProvider = activityProvider;
    }

    public static ComponentFeedRepositoryProvider create(ArticleLayoutComponentFeedDependenciesModule module, Provider<ServiceSubcomponent> appProvider, Provider<AppCompatActivity> activityProvider) {
        return new ComponentFeedRepositoryProvider(module, appProvider, activityProvider);
    }

    /**
     * The ServiceSubcomponent comes first and the activity second, matching
     * createArticleComponentFeedRepository. A null repository throws NullPointerException.
     */
    public static ComponentDataRepository provideComponentFeedRepository(ArticleLayoutComponentFeedDependenciesModule module, ServiceSubcomponent application, AppCompatActivity activity) {
        return Preconditions.checkNotNullFromProvides(module.createArticleComponentFeedRepository(application, activity));
    }

    /**
     * Resolves the service component before the activity, then builds a repository through the
     * module on each call.
     */
    @Override // javax.inject.Provider
    public ComponentDataRepository get() {
        return provideComponentFeedRepository(this.module, this.appProvider.get(), this.activityProvider.get());
    }
}
