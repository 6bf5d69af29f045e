package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.media.common.video.VideoPlayerFocusManager;
import com.evtetec.media.ui.injection.PlayerViewModelProvider;
import com.evtetec.model.abcnews.AbcLeadImmersiveVideoComponentDetail;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.CardRenderer;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the lead immersive video renderer through ArticleVideoCardFactory rather than the layout
 * module. It takes VideoPlayerFocusManager, which is a different type from the
 * VideoPlayerFocusManager2 used by the layout-module factories.
 */
public final class PrimaryCardsFactory implements Factory<CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail>> {
  private final ArticleVideoCardFactory module;

  private final Provider<PlayerViewModelProvider> mediaUiProvider;

  private final Provider<VideoPlayerFocusManager> videoProvider;

  private final Provider<CardActionDispatcher> composerProvider;

  private final Provider<VideoAutoPlayController> repositoryProvider;

  private final Provider<DefaultLazyContainerScrollStateProvider> listsProvider;

  /**
   * This provider has the same type as repositoryProvider. Exchanging the two in the constructor,
   * in create() or in the call below still compiles, but it silently hands each controller to the
   * other parameter.
   */
  private final Provider<VideoAutoPlayController> secondRepositoryProvider;

  private final Provider<NavigationSubcomponent2> appInjectionProvider;

  public PrimaryCardsFactory(ArticleVideoCardFactory module,
      Provider<PlayerViewModelProvider> mediaUiProvider,
      Provider<VideoPlayerFocusManager> videoProvider,
      Provider<CardActionDispatcher> composerProvider,
      Provider<VideoAutoPlayController> repositoryProvider,
      Provider<DefaultLazyContainerScrollStateProvider> listsProvider,
      Provider<VideoAutoPlayController> secondRepositoryProvider,
      Provider<NavigationSubcomponent2> appInjectionProvider) {
    this.module = module;
    this.mediaUiProvider = mediaUiProvider;
    this.videoProvider = videoProvider;
    this.composerProvider = composerProvider;
    this.repositoryProvider = repositoryProvider;
    this.listsProvider = listsProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
    this.appInjectionProvider = appInjectionProvider;
  }

  /**
   * Takes its parameters in the constructor's order, including the two same-typed controller
   * providers in fourth and sixth place.
   */
  public static PrimaryCardsFactory create(ArticleVideoCardFactory module,
      Provider<PlayerViewModelProvider> mediaUiProvider,
      Provider<VideoPlayerFocusManager> videoProvider,
      Provider<CardActionDispatcher> composerProvider,
      Provider<VideoAutoPlayController> repositoryProvider,
      Provider<DefaultLazyContainerScrollStateProvider> listsProvider,
      Provider<VideoAutoPlayController> secondRepositoryProvider,
      Provider<NavigationSubcomponent2> appInjectionProvider) {
    return new PrimaryCardsFactory(module, mediaUiProvider, videoProvider, composerProvider, repositoryProvider, listsProvider, secondRepositoryProvider, appInjectionProvider);
  }

  public static CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail> providePrimaryCards(
      ArticleVideoCardFactory module, PlayerViewModelProvider mediaUi, VideoPlayerFocusManager video,
      CardActionDispatcher composer, VideoAutoPlayController repository,
      DefaultLazyContainerScrollStateProvider lists, VideoAutoPlayController secondRepository,
      NavigationSubcomponent2 appInjection) {
    // The eight arguments follow createInlineVideoCard's order. The controller at position four
    // and the one at position six must not trade places.
    return Preconditions.checkNotNullFromProvides(module.createInlineVideoCard(mediaUi, video, composer, repository, lists, secondRepository, appInjection));
  }

  @Override
  public CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail> get() {
    // All seven providers are resolved on every call, before createInlineVideoCard runs.
    return providePrimaryCards(module, mediaUiProvider.get(), videoProvider.get(), composerProvider.get(), repositoryProvider.get(), listsProvider.get(), secondRepositoryProvider.get(), appInjectionProvider.get());
  }
}
