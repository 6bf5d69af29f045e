/*
 * Environments that select which configuration asset ConfigurationLoader reads.
 */
package com.evtetec.dtci.cuento.configuration

enum class ConfigurationEnvironment {
    QA,
    SB,
    PROD
}
