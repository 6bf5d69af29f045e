/*
 * Obtains the StandardCardRenderer for InlineAmbientComponentDetail by handing the module's
 * selectInlineAmbientVideoBinder three inputs: the AbcInlineAmbientVideoPlayerComponentBinder,
 * another renderer of the very type being produced, and ServiceSubcomponent. Which renderer comes
 * back is decided in the module; this class only fetches the inputs and rejects a null result.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.cuento.compose.abcnews.components.AbcInlineAmbientVideoPlayerComponentBinder;
import com.evtetec.model.abcnews.InlineAmbientComponentDetail;
import com.evtetec.prism.cards.compose.CardRenderer.StandardCardRenderer;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelBindingFactory implements Factory<StandardCardRenderer<InlineAmbientComponentDetail>> {
  private final ArticleLayoutComponentFeedDependenciesModule component;

  /**
   * ComponentsFactory in this package produces a value of this type from the feed fragment, video
   * focus, card actions, scroll state and autoplay controller.
   */
  private final Provider<AbcInlineAmbientVideoPlayerComponentBinder> componentsProvider;

  /**
   * Asks for the same renderer type this factory yields; the value it supplies goes to the module
   * as the second argument.
   */
  private final Provider<StandardCardRenderer<InlineAmbientComponentDetail>> bindingProvider;

  private final Provider<ServiceSubcomponent> applicationProvider;

  public ModelBindingFactory(final ArticleLayoutComponentFeedDependenciesModule component,
      final Provider<AbcInlineAmbientVideoPlayerComponentBinder> componentsProvider,
      final Provider<StandardCardRenderer<InlineAmbientComponentDetail>> bindingProvider,
      final Provider<ServiceSubcomponent> applicationProvider) {
    this.component = component;
    this.componentsProvider = componentsProvider;
    this.bindingProvider = bindingProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StandardCardRenderer<InlineAmbientComponentDetail> get() {
    // Fetches the component binder, then the other renderer, then ServiceSubcomponent, matching
    // the module's parameter order.
    return provideModelBinding(component, componentsProvider.get(), bindingProvider.get(), applicationProvider.get());
  }

  public static ModelBindingFactory create(
      final ArticleLayoutComponentFeedDependenciesModule component,
      final Provider<AbcInlineAmbientVideoPlayerComponentBinder> componentsProvider,
      final Provider<StandardCardRenderer<InlineAmbientComponentDetail>> bindingProvider,
      final Provider<ServiceSubcomponent> applicationProvider) {
    return new ModelBindingFactory(component, componentsProvider, bindingProvider, applicationProvider);
  }

  public static StandardCardRenderer<InlineAmbientComponentDetail> provideModelBinding(
      final ArticleLayoutComponentFeedDependenciesModule instance,
      final AbcInlineAmbientVideoPlayerComponentBinder componentsProvider,
      final StandardCardRenderer<InlineAmbientComponentDetail> bindingProvider,
      final ServiceSubcomponent applicationProvider) {
    return Preconditions.checkNotNullFromProvides(instance.selectInlineAmbientVideoBinder(componentsProvider, bindingProvider, applicationProvider));
  }
}
