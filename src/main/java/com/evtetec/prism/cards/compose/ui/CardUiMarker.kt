package com.evtetec.prism.cards.compose.ui

/**
 * Marker interface.
 */
interface CardUiMarker
