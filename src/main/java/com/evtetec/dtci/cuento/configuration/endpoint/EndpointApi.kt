/*
 * Combines the card feed, feature configuration and session calls into one interface.
 */
package com.evtetec.dtci.cuento.configuration.endpoint

interface EndpointApi : CardFeedApi, FeatureConfigurationApi, SessionEndpoint
