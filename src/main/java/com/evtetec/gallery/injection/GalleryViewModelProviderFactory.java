/*
 * Wires the gallery view model by resolving seven providers and passing their values to
 * ImageGalleryViewModelModule.provideViewModel through proxyProvideViewModel. Other factories here
 * supply several of these input types: GalleryControllerFactory the GalleryViewModel,
 * GalleryPresenterFactory the reducer and GalleryViewModelStateFactory the SideEffectFactory.
 * Construction only stores providers, and they are called only when get() runs. Nothing is cached,
 * so every get() resolves them and calls the module again.
 */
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
 * ImageGalleryViewState, an error callback and an MviTracker.
 */
public final class GalleryViewModelProviderFactory implements Factory<GalleryViewModel2> {
    private final ImageGalleryViewModelModule module;

    /**
     * The FragmentActivity is fetched on each get(), so the view model receives whatever activity
     * the provider returns at that moment.
     */
    private final javax.inject.Provider<FragmentActivity> activityProvider;

    /**
     * Supplies the GalleryViewModel passed as provideViewModel's resultFactory argument.
     */
    private final javax.inject.Provider<GalleryViewModel> resultFactoryProvider;

    /**
     * Supplies the reducer passed as the viewStateFactory argument.
     */
    private final javax.inject.Provider<ImageGalleryViewStateReducer> viewStateFactoryProvider;

    /**
     * Supplies the SideEffectFactory, a type that GalleryViewModelStateFactory builds without
     * inputs.
     */
    private final javax.inject.Provider<SideEffectFactory> sideEffectFactoryProvider;

    /**
     * The starting ImageGalleryViewState, handed to provideViewModel as defaultViewState.
     */
    private final javax.inject.Provider<ImageGalleryViewState> defaultViewStateProvider;

    /**
     * A Kotlin function that takes a String and a Throwable and returns Unit. provideViewModel
     * receives it as errorHandler.
     */
    private final javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

    /**
     * The MviTracker passed as the breadCrumber argument.
     */
    private final javax.inject.Provider<MviTracker> breadCrumberProvider;

    public GalleryViewModelProviderFactory(ImageGalleryViewModelModule module,
            javax.inject.Provider<FragmentActivity> activityProvider,
            javax.inject.Provider<GalleryViewModel> resultFactoryProvider,
            javax.inject.Provider<ImageGalleryViewStateReducer> viewStateFactoryProvider,
            javax.inject.Provider<SideEffectFactory> sideEffectFactoryProvider,
            javax.inject.Provider<ImageGalleryViewState> defaultViewStateProvider,
            javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
            javax.inject.Provider<MviTracker> breadCrumberProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.resultFactoryProvider = resultFactoryProvider;
        this.viewStateFactoryProvider = viewStateFactoryProvider;
        this.sideEffectFactoryProvider = sideEffectFactoryProvider;
        this.defaultViewStateProvider = defaultViewStateProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.breadCrumberProvider = breadCrumberProvider;
    }

    @Override
    public GalleryViewModel2 get() {
        // Providers are called in provideViewModel's parameter order, activity first and tracker
        // last. An exception from any of them aborts the call before the module runs.
        return proxyProvideViewModel(module, activityProvider.get(), resultFactoryProvider.get(), viewStateFactoryProvider.get(), sideEffectFactoryProvider.get(), defaultViewStateProvider.get(), errorHandlerProvider.get(), breadCrumberProvider.get());
    }

    public static GalleryViewModelProviderFactory create(ImageGalleryViewModelModule module,
            javax.inject.Provider<FragmentActivity> activityProvider,
            javax.inject.Provider<GalleryViewModel> resultFactoryProvider,
            javax.inject.Provider<ImageGalleryViewStateReducer> viewStateFactoryProvider,
            javax.inject.Provider<SideEffectFactory> sideEffectFactoryProvider,
            javax.inject.Provider<ImageGalleryViewState> defaultViewStateProvider,
            javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
            javax.inject.Provider<MviTracker> breadCrumberProvider) {
        return new GalleryViewModelProviderFactory(module, activityProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider, errorHandlerProvider, breadCrumberProvider);
    }

    public static GalleryViewModel2 proxyProvideViewModel(ImageGalleryViewModelModule instance,
            FragmentActivity activity, GalleryViewModel resultFactory,
            ImageGalleryViewStateReducer viewStateFactory, SideEffectFactory sideEffectFactory,
            ImageGalleryViewState defaultViewState,
            Function2<String, Throwable, Unit> errorHandler, MviTracker breadCrumber) {
        // Arguments are positional and must follow provideViewModel's parameter list. A null view
        // model throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideViewModel(activity, resultFactory, viewStateFactory, sideEffectFactory, defaultViewState, errorHandler, breadCrumber));
    }
}
