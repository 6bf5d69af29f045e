package com.evtetec.abcnews.article.layout

import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber

/**
 * This module provides a [ComponentUpdateSubscriber] to the Article Detail screen.
 */
class ArticleComponentUpdatesModule {
  /**
   * Hands back the service subcomponent's subscriber. No instance is created in this module.
   */
  fun provideComponentUpdates(
    serviceSubcomponent: ServiceSubcomponent
  ) = serviceSubcomponent.componentUpdateSubscriber()
}
