/*
 * Produces a StandardCardRenderer for AbcVideoComponentDetail cards. It passes a
 * ComponentFeedFragment, a VideoPlayerFocusManager2, a CardActionDispatcher, a
 * VideoAutoPlayController and a DefaultLazyContainerScrollStateProvider to
 * createFragmentPlayerBinding on the stored VideoPlayerModule. Three factories in this package
 * produce this same renderer type: this one, CardsComposeFactory and CardsListFactory. The type
 * alone therefore does not tell their bindings apart.
 */
package com.evtetec.abcnews.blog.layout;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.media.common.video.VideoPlayerFocusManager2;
import com.evtetec.model.abcnews.AbcVideoComponentDetail;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.CardRenderer;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardsComponentFactory implements Factory<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> {
    private final VideoPlayerModule module;

    private final Provider<ComponentFeedFragment> componentFeedProvider;

    private final Provider<VideoPlayerFocusManager2> playerProvider;

    /**
     * Field names do not follow the types they hold. composeProvider carries the
     * CardActionDispatcher, repositoryProvider the VideoAutoPlayController and listsProvider the
     * scroll-state provider, so match by type when changing the wiring.
     */
    private final Provider<CardActionDispatcher> composeProvider;

    private final Provider<VideoAutoPlayController> repositoryProvider;

    private final Provider<DefaultLazyContainerScrollStateProvider> listsProvider;

    public CardsComponentFactory(VideoPlayerModule module,
                                 Provider<ComponentFeedFragment> componentFeedProvider,
                                 Provider<VideoPlayerFocusManager2> playerProvider,
                                 Provider<CardActionDispatcher> composeProvider,
                                 Provider<VideoAutoPlayController> repositoryProvider,
                                 Provider<DefaultLazyContainerScrollStateProvider> listsProvider) {
        this.module = module;
        this.componentFeedProvider = componentFeedProvider;
        this.playerProvider = playerProvider;
        this.composeProvider = composeProvider;
        this.repositoryProvider = repositoryProvider;
        this.listsProvider = listsProvider;
    }

    public static CardsComponentFactory create(VideoPlayerModule module,
                                               Provider<ComponentFeedFragment> componentFeedProvider,
                                               Provider<VideoPlayerFocusManager2> playerProvider,
                                               Provider<CardActionDispatcher> composeProvider,
                                               Provider<VideoAutoPlayController> repositoryProvider,
                                               Provider<DefaultLazyContainerScrollStateProvider> listsProvider) {
        return new CardsComponentFactory(module, componentFeedProvider, playerProvider, composeProvider,
                repositoryProvider, listsProvider);
    }

    /**
     * The parameter order matches createFragmentPlayerBinding. All five dependency types differ,
     * so a misordered call fails to compile. A null result from the module throws
     * NullPointerException.
     */
    public static CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> provideCardsFeed(
            VideoPlayerModule instance,
            ComponentFeedFragment component,
            VideoPlayerFocusManager2 player,
            CardActionDispatcher compose,
            VideoAutoPlayController repository, DefaultLazyContainerScrollStateProvider providerLists) {
        return Preconditions.checkNotNullFromProvides(instance.createFragmentPlayerBinding(component,
                player,
                compose,
                repository,
                providerLists));
    }

    @Override
    public CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> get() {
        // Fetches all five dependencies on each call, in declaration order, and builds a new
        // renderer through the module each time.
        return provideCardsFeed(module,
                componentFeedProvider.get(),
                playerProvider.get(),
                composeProvider.get(),
                repositoryProvider.get(),
                listsProvider.get());
    }
}
