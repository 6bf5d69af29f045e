package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.model.prism.PrismContentConfiguration;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;

import dagger.BindsOptionalOf;
import dagger.Module;

import kotlin.jvm.functions.Function0;

/**
 * The optional inputs of a hosted feed's compose view dependencies: a screen that has a scroll
 * state provider or a content configuration override binds it; elsewhere the Optional is absent.
 */
@Module
public abstract class ComponentFeedOptionalsModule {
  @BindsOptionalOf
  abstract DefaultLazyContainerScrollStateProvider scrollStateProvider();

  @BindsOptionalOf
  abstract Function0<PrismContentConfiguration> prismContentConfigurationOverride();
}
