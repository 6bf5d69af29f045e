package com.evtetec.dtci.cuento.configuration.endpoint.model

/**
 * Only these four names decode; any other request type in the configuration fails to parse.
 */
enum class HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
