package com.evtetec.prism.card

/**
 * Platform a card is shown on.
 */
enum class TargetPlatform {
    ALL
}
