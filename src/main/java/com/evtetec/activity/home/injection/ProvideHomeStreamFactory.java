/*
 * Dagger factory that turns the String Subject into a HomeAction stream through
 * HomeSubjectModule.tabSelectionStream.
 */
package com.evtetec.activity.home.injection;

import com.evtetec.activity.home.view.HomeAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;
import javax.inject.Provider;

public final class ProvideHomeStreamFactory implements Factory<Observable<HomeAction>> {
    private final HomeSubjectModule module;
    /**
     * Supplies the Subject given to tabSelectionStream; it comes from the constructor's
     * subjectProvider argument.
     */
    private final Provider<Subject<String>> relayProvider;

    public ProvideHomeStreamFactory(HomeSubjectModule homeSubjectModule, Provider<Subject<String>> subjectProvider) {
        this.module = homeSubjectModule;
        this.relayProvider = subjectProvider;
    }

    public static ProvideHomeStreamFactory create(HomeSubjectModule homeSubjectModule, Provider<Subject<String>> subjectProvider) {
        return new ProvideHomeStreamFactory(homeSubjectModule, subjectProvider);
    }

    public static Observable<HomeAction> provideHomeStream(HomeSubjectModule homeSubjectModule, Subject<String> subject) {
        // A null from tabSelectionStream becomes a NullPointerException at provision.
        return Preconditions.checkNotNullFromProvides(homeSubjectModule.tabSelectionStream(subject));
    }

    @Override
    public Observable<HomeAction> get() {
        // The subject is resolved on every get(), so the stream is rebuilt each time rather than
        // cached here.
        return provideHomeStream(this.module, this.relayProvider.get());
    }
}
