/*
 * Declares an empty marker interface with no members.
 */
package com.evtetec.prism.cards.compose.ui.video

interface StickyPlayerCallbacks
