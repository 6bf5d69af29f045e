/*
 * Supplies a SortMenuViewState from SortMenuInjectionModule.provideDefaultViewState, with no other
 * inputs. get calls the module each time, and provideStateViewModel throws NullPointerException if
 * it returns null.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.sortMenu.viewmodel.SortMenuViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortMenuStateViewModelFactory implements Factory<SortMenuViewState> {
    private final SortMenuInjectionModule module;

    public SortMenuStateViewModelFactory(SortMenuInjectionModule sortMenuInjectionModule) {
        this.module = sortMenuInjectionModule;
    }

    public static SortMenuStateViewModelFactory create(SortMenuInjectionModule sortMenuInjectionModule) {
        return new SortMenuStateViewModelFactory(sortMenuInjectionModule);
    }

    public static SortMenuViewState provideStateViewModel(SortMenuInjectionModule sortMenuInjectionModule) {
        // The module is asked again on each call, so whether callers share one view state depends
        // only on provideDefaultViewState.
        return Preconditions.checkNotNullFromProvides(sortMenuInjectionModule.provideDefaultViewState());
    }

    @Override
    public SortMenuViewState get() {
        return provideStateViewModel(this.module);
    }
}
