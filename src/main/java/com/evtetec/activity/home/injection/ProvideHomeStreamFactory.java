package com.evtetec.activity.home.injection;

import com.evtetec.activity.home.view.HomeAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.s;
import io.reactivex.subjects.g;
import javax.inject.Provider;

/**
 * Builds the HomeAction stream from a String subject through HomeSubjectModule.tabSelectionStream.
 */
public final class ProvideHomeStreamFactory implements Factory<s<HomeAction>> {
    private final HomeSubjectModule module;
    private final Provider<g<String>> provider;

    public ProvideHomeStreamFactory(HomeSubjectModule homeSubjectModule, Provider<g<String>> subjectProvider) {
        this.module = homeSubjectModule;
        this.provider = subjectProvider;
    }

    public static ProvideHomeStreamFactory create(HomeSubjectModule homeSubjectModule, Provider<g<String>> subjectProvider) {
        return new ProvideHomeStreamFactory(homeSubjectModule, subjectProvider);
    }

    public static s<HomeAction> provideHomeStream(HomeSubjectModule homeSubjectModule, g<String> subject) {
        // A null stream from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(homeSubjectModule.tabSelectionStream(subject));
    }

    @Override
    public s<HomeAction> get() {
        // The subject is fetched on every get(), so each stream is built from whatever instance
        // the provider returns.
        return provideHomeStream(this.module, this.provider.get());
    }
}
