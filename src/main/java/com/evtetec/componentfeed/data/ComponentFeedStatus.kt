/*
 * Sealed feed status type whose single case is Empty2.
 */
package com.evtetec.componentfeed.data

sealed class ComponentFeedStatus {
    object Empty2 : ComponentFeedStatus()
}
