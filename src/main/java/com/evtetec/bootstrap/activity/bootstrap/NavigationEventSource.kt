/*
 * Emits one deferred navigation action as a no-argument function, or an error.
 */
package com.evtetec.bootstrap.activity.bootstrap

import io.reactivex.Single

interface NavigationEventSource {
    fun navigationEvents(): Single<() -> Unit>
}
