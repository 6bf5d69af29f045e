package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviConnector;
import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.mvi.view.LifecycleMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MviPresenterFactory<I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> implements Factory<AndroidMviConnector<I, S>> {
    private final MviModule<I, S, V, VM> module;

    private final Provider<AndroidMviCycle<I, S>> androidMviCycleProvider;

    private final Provider<V> viewProvider;

    private final Provider<LifecycleEventRelay> relayProvider;

    public MviPresenterFactory(MviModule<I, S, V, VM> mviModule, Provider<AndroidMviCycle<I, S>> androidMviCycleProvider, Provider<V> viewProvider, Provider<LifecycleEventRelay> relayProvider) {
        this.module = mviModule;
        this.androidMviCycleProvider = androidMviCycleProvider;
        this.viewProvider = viewProvider;
        this.relayProvider = relayProvider;
    }

    public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> MviPresenterFactory<I, S, V, VM> create(MviModule<I, S, V, VM> mviModule, Provider<AndroidMviCycle<I, S>> androidMviCycleProvider, Provider<V> viewProvider, Provider<LifecycleEventRelay> relayProvider) {
        return new MviPresenterFactory<>(mviModule, androidMviCycleProvider, viewProvider, relayProvider);
    }

    public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> AndroidMviConnector<I, S> provideMviInstance(MviModule<I, S, V, VM> mviModule, AndroidMviCycle<I, S> androidMviCycle, V v, LifecycleEventRelay lifecycleEventRelay) {
        // createMviBinder receives the cycle, then the view, then the relay. A null return becomes
        // a NullPointerException.
        return Preconditions.checkNotNullFromProvides(mviModule.createMviBinder(androidMviCycle, v, lifecycleEventRelay));
    }

    @Override
    public AndroidMviConnector<I, S> get() {
        // The providers are resolved in the same order as provideMviInstance's parameters, and
        // they are resolved again on every call.
        return provideMviInstance(this.module, this.androidMviCycleProvider.get(), this.viewProvider.get(), this.relayProvider.get());
    }
}
