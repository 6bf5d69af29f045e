/*
 * Two data-free singleton states, compared by identity or matched in when.
 */
package com.evtetec.model.core

sealed class ContentState {
    object Empty : ContentState()
    object Unavailable : ContentState()
}
