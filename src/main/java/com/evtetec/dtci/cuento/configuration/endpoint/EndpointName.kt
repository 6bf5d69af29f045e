/*
 * Lists endpoint names, each exposing a string value through ValueHolder; several values are
 * spelled differently from their constant, such as REFRESH_AUTH_SESSION.
 */
package com.evtetec.dtci.cuento.configuration.endpoint

enum class EndpointName(override val value: String) : ValueHolder {
    FETCH_CARD_FEED("fetchCardFeed"),
    FETCH_FEATURE_CONFIGURATION("fetchFeatureConfiguration"),
    FETCH_PRODUCTS("fetchProducts"),
    FETCH_WIZARD("fetchWizard"),
    CREATE_IMAGE_TOKEN("createImageToken"),
    CREATE_AUTH_SESSION("createDTCISession"),
    REGISTER_AUTH_SESSION("registerDTCISession"),
    REFRESH_AUTH_SESSION("refreshAuthorizationSession"),
    MIGRATE_PREFERENCES("migratePreferences")
}
