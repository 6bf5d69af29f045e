package com.evtetec.prism.cards.compose.ui.lists.visibilityevents

/**
 * The direction a user is scrolling
 */
enum class ScrollDirection {
    UP,
    DOWN
}
