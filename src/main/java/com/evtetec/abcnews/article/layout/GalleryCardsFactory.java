package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.media.common.video.VideoPlayerFocusManager;
import com.evtetec.media.ui.injection.PlayerViewModelProvider;
import com.evtetec.model.abcnews.InlineAmbientComponentDetail;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.CardRenderer;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the inline ambient renderer through ArticleVideoCardFactory.createStandardVideoCard. It
 * takes the same seven inputs as PrimaryCardsFactory, but the module method and the output type
 * differ.
 */
public final class GalleryCardsFactory implements Factory<CardRenderer.StandardCardRenderer<InlineAmbientComponentDetail>> {
  private final ArticleVideoCardFactory module;

  private final Provider<PlayerViewModelProvider> mediaUiProvider;

  private final Provider<VideoPlayerFocusManager> videoProvider;

  private final Provider<CardActionDispatcher> composerProvider;

  private final Provider<VideoAutoPlayController> repositoryProvider;

  private final Provider<DefaultLazyContainerScrollStateProvider> listsProvider;

  /**
   * This provider has the same type as repositoryProvider. A swap between them compiles without
   * complaint, so keep repositoryProvider fourth and this one sixth everywhere.
   */
  private final Provider<VideoAutoPlayController> secondRepositoryProvider;

  private final Provider<NavigationSubcomponent2> appInjectionProvider;

  public GalleryCardsFactory(ArticleVideoCardFactory module,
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
   * Takes its parameters in the constructor's order, with the two controller providers at the same
   * positions.
   */
  public static GalleryCardsFactory create(ArticleVideoCardFactory module,
      Provider<PlayerViewModelProvider> mediaUiProvider,
      Provider<VideoPlayerFocusManager> videoProvider,
      Provider<CardActionDispatcher> composerProvider,
      Provider<VideoAutoPlayController> repositoryProvider,
      Provider<DefaultLazyContainerScrollStateProvider> listsProvider,
      Provider<VideoAutoPlayController> secondRepositoryProvider,
      Provider<NavigationSubcomponent2> appInjectionProvider) {
    return new GalleryCardsFactory(module, mediaUiProvider, videoProvider, composerProvider, repositoryProvider, listsProvider, secondRepositoryProvider, appInjectionProvider);
  }

  public static CardRenderer.StandardCardRenderer<InlineAmbientComponentDetail> provideGalleryCards(
      ArticleVideoCardFactory module, PlayerViewModelProvider mediaUi,
      VideoPlayerFocusManager video, CardActionDispatcher composer,
      VideoAutoPlayController repository, DefaultLazyContainerScrollStateProvider lists,
      VideoAutoPlayController secondRepository, NavigationSubcomponent2 appInjection) {
    // The arguments match createStandardVideoCard's parameters one for one. The two
    // VideoAutoPlayController values are the only pair the compiler cannot tell apart.
    return Preconditions.checkNotNullFromProvides(module.createStandardVideoCard(mediaUi, video, composer, repository, lists, secondRepository, appInjection));
  }

  @Override
  public CardRenderer.StandardCardRenderer<InlineAmbientComponentDetail> get() {
    // Every get() resolves all seven providers and asks the module for a new renderer.
    return provideGalleryCards(module, mediaUiProvider.get(), videoProvider.get(), composerProvider.get(), repositoryProvider.get(), listsProvider.get(), secondRepositoryProvider.get(), appInjectionProvider.get());
  }
}
