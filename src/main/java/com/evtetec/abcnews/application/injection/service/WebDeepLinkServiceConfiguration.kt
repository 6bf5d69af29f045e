package com.evtetec.abcnews.application.injection.service

import com.evtetec.abcnews.application.configuration.endpoint.DeeplinkEndpoint
import com.evtetec.api.unison.WebDeepLinkApi

/**
 * Pairs the web deep-link API with the deep-link endpoint repository so both can be passed as one
 * value.
 */
data class WebDeepLinkServiceConfiguration(
  val webDeepLinkApi: WebDeepLinkApi,
  val deeplinkEndpointConfigurationRepository: DeeplinkEndpoint
)
