package com.evtetec.cuento.compose.components

/**
 * Private enum of three tab parts, visible only inside this file.
 */
private enum class TabPart {
    Tabs,
    Divider,
    Indicator
}
