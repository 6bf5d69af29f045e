/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.evtetec.prism.cards.compose.ui.lists.visibilityevents

class VisibilityEvents
