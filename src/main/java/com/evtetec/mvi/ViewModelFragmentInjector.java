/*
 * Dagger members injector for MviBottomSheetDialogFragment: injectMembers fetches a
 * DispatchingAndroidInjector and a D from the two providers and applies them through the static
 * helpers, which can be used on their own with values already in hand.
 */
package com.evtetec.mvi;

import com.evtetec.dependencyinjection.MviComponentBase;

import dagger.android.DispatchingAndroidInjector;

public final class ViewModelFragmentInjector<D extends MviComponentBase<?, ?>> implements dagger.MembersInjector<MviBottomSheetDialogFragment<D>> {

    private final javax.inject.Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

    private final javax.inject.Provider<D> componentBaseProvider;

    public ViewModelFragmentInjector(final javax.inject.Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
            final javax.inject.Provider<D> componentBaseProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.componentBaseProvider = componentBaseProvider;
    }

    @Override
    public void injectMembers(final MviBottomSheetDialogFragment<D> instance) {
        // Setting childFragmentInjector first means injectDependencies, called next, runs with
        // that field already assigned.
        injectAndroidInjector(instance, childFragmentInjectorProvider.get());
        injectViewModel(instance, componentBaseProvider.get());
    }

    public static <D extends MviComponentBase<?, ?>> void injectAndroidInjector(final MviBottomSheetDialogFragment<D> instance,
            final DispatchingAndroidInjector<Object> childFragmentInjector) {
        // This is a plain field assignment, so childFragmentInjector cannot be private in
        // MviBottomSheetDialogFragment.
        instance.childFragmentInjector = childFragmentInjector;
    }

    public static <D extends MviComponentBase<?, ?>> void injectViewModel(final MviBottomSheetDialogFragment<D> instance,
            final D componentBase) {
        instance.injectDependencies(componentBase);
    }
}
