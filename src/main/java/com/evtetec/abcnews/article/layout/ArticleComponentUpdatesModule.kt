package com.evtetec.abcnews.article.layout

import dagger.Module
import dagger.Provides
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber

/**
 * This module provides a [ComponentUpdateSubscriber] to the Article Detail screen.
 */
@Module
class ArticleComponentUpdatesModule {
  /**
   * Hands back the service subcomponent's subscriber. No instance is created in this module.
   */
  @Provides
  fun provideComponentUpdates(
    serviceSubcomponent: ServiceSubcomponent
  ) = serviceSubcomponent.componentUpdateSubscriber()
}
