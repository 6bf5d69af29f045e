package com.evtetec.gallery.injection;

import androidx.fragment.app.FragmentActivity;

import com.evtetec.gallery.viewmodel.GalleryViewModel;
import com.evtetec.gallery.viewmodel.GalleryViewModel2;
import com.evtetec.gallery.viewmodel.ImageGalleryViewState;
import com.evtetec.gallery.viewmodel.ImageGalleryViewStateReducer;
import com.evtetec.gallery.viewmodel.SideEffectFactory;
import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Assembles the GalleryViewModel2 through ImageGalleryViewModelModule.provideViewModel. Its
 * inputs are the activity, a GalleryViewModel, the view-state reducer, a SideEffectFactory, an
 * ImageGalleryViewState, an error callback and an MviTracker. The field names do not follow these
 * types, so go by the generic parameters.
 */
public final class GalleryViewModelProviderFactory implements Factory<GalleryViewModel2> {
    private final ImageGalleryViewModelModule module;

    private final javax.inject.Provider<FragmentActivity> activityProvider;

    private final javax.inject.Provider<GalleryViewModel> stateProvider;

    private final javax.inject.Provider<ImageGalleryViewStateReducer> presenterProvider;

    private final javax.inject.Provider<SideEffectFactory> viewModelProvider;

    private final javax.inject.Provider<ImageGalleryViewState> secondaryViewModelProvider;

    private final javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

    private final javax.inject.Provider<MviTracker> mviViewModelProvider;

    public GalleryViewModelProviderFactory(ImageGalleryViewModelModule module,
            javax.inject.Provider<FragmentActivity> activityProvider,
            javax.inject.Provider<GalleryViewModel> stateProvider,
            javax.inject.Provider<ImageGalleryViewStateReducer> presenterProvider,
            javax.inject.Provider<SideEffectFactory> viewModelProvider,
            javax.inject.Provider<ImageGalleryViewState> secondaryViewModelProvider,
            javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
            javax.inject.Provider<MviTracker> mviViewModelProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.stateProvider = stateProvider;
        this.presenterProvider = presenterProvider;
        this.viewModelProvider = viewModelProvider;
        this.secondaryViewModelProvider = secondaryViewModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.mviViewModelProvider = mviViewModelProvider;
    }

    @Override
    public GalleryViewModel2 get() {
        // All seven providers are resolved on every call, in the parameter order of
        // provideViewModel. No result is kept, so two get() calls build two view models unless the
        // module returns a shared one.
        return proxyProvideViewModel(module, activityProvider.get(), stateProvider.get(), presenterProvider.get(), viewModelProvider.get(), secondaryViewModelProvider.get(), errorHandlerProvider.get(), mviViewModelProvider.get());
    }

    public static GalleryViewModelProviderFactory create(ImageGalleryViewModelModule module,
            javax.inject.Provider<FragmentActivity> activityProvider,
            javax.inject.Provider<GalleryViewModel> stateProvider,
            javax.inject.Provider<ImageGalleryViewStateReducer> presenterProvider,
            javax.inject.Provider<SideEffectFactory> viewModelProvider,
            javax.inject.Provider<ImageGalleryViewState> secondaryViewModelProvider,
            javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
            javax.inject.Provider<MviTracker> mviViewModelProvider) {
        return new GalleryViewModelProviderFactory(module, activityProvider, stateProvider, presenterProvider, viewModelProvider, secondaryViewModelProvider, errorHandlerProvider, mviViewModelProvider);
    }

    /**
     * errorHandler takes a String and a Throwable and is passed through unchanged. Every argument
     * has a different type, so a reordering does not compile.
     */
    public static GalleryViewModel2 proxyProvideViewModel(ImageGalleryViewModelModule instance,
            FragmentActivity activity, GalleryViewModel state,
            ImageGalleryViewStateReducer presenter, SideEffectFactory viewModel,
            ImageGalleryViewState secondaryViewModel,
            Function2<String, Throwable, Unit> errorHandler, MviTracker mviViewModel) {
        return Preconditions.checkNotNullFromProvides(instance.provideViewModel(activity, state, presenter, viewModel, secondaryViewModel, errorHandler, mviViewModel));
    }
}
