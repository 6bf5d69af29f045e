/*
 * Supplies one AbcVideoComponentDetail card renderer. It gives the stored VideoPlayerModule two
 * candidate renderers of that same type plus the service subcomponent, and returns what
 * selectVideoPlayerBinding yields. Because it both consumes and produces the same renderer type,
 * the component must tell the three bindings apart by something other than type alone.
 */
package com.evtetec.abcnews.blog.layout;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.model.abcnews.AbcVideoComponentDetail;
import com.evtetec.prism.cards.compose.CardRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardsListFactory implements Factory<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> {
    private final VideoPlayerModule module;

    /**
     * videoPlayerViewBindingProvider and videoPlayerComposeProvider hold the same Provider type.
     * The constructor and create keep them in this order, and get passes them on unchanged.
     */
    private final Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> videoPlayerViewBindingProvider;

    private final Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> videoPlayerComposeProvider;

    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

    public CardsListFactory(VideoPlayerModule module,
                            Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> videoPlayerViewBindingProvider,
                            Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> videoPlayerComposeProvider,
                            Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
        this.module = module;
        this.videoPlayerViewBindingProvider = videoPlayerViewBindingProvider;
        this.videoPlayerComposeProvider = videoPlayerComposeProvider;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    }

    public static CardsListFactory create(VideoPlayerModule module,
                                          Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> videoPlayerViewBindingProvider,
                                          Provider<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> videoPlayerComposeProvider,
                                          Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
        return new CardsListFactory(module, videoPlayerViewBindingProvider, videoPlayerComposeProvider, serviceSubcomponentProvider);
    }

    /**
     * videoPlayerViewBinding and videoPlayerCompose share one type, so the compiler cannot catch them being swapped. Their
     * positions must stay matched to what selectVideoPlayerBinding expects.
     */
    public static CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> provideCardsList(
            VideoPlayerModule instance,
            CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> videoPlayerViewBinding,
            CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> videoPlayerCompose,
            ServiceSubcomponent serviceSubcomponent) {
        // If selectVideoPlayerBinding returns null, checkNotNullFromProvides throws
        // NullPointerException, so this binding never hands out null.
        return Preconditions.checkNotNullFromProvides(instance.selectVideoPlayerBinding(videoPlayerViewBinding, videoPlayerCompose, serviceSubcomponent));
    }

    @Override
    public CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> get() {
        // Both candidate providers are resolved before selectVideoPlayerBinding runs. Both
        // candidate renderers are therefore constructed on every call, whatever the module
        // returns. serviceSubcomponent is resolved last.
        return provideCardsList(module,
                videoPlayerViewBindingProvider.get(),
                videoPlayerComposeProvider.get(),
                serviceSubcomponentProvider.get());
    }
}
