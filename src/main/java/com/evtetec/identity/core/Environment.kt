package com.evtetec.identity.core

/**
 * There are three targets only; declaration order fixes each constant's ordinal.
 */
enum class Environment {
    /**
     * Use the QA environment.
     */
    QA,

    /**
     * Use the STG environment.
     */
    STG,

    /**
     * Use the PROD environment.
     */
    PROD
}
