/*
 * Sealed set of feed effects, with dismissal as its only case.
 */
package com.evtetec.componentfeed.data

sealed class ComponentFeedEffect {
    object Dismissed : ComponentFeedEffect()
}
