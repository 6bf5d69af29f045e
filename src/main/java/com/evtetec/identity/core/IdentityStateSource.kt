package com.evtetec.identity.core

import io.reactivex.Observable

/**
 * RequestType appears in no member here; only Profile shapes the stream.
 */
interface IdentityStateSource<out RequestType, out Profile : IdentityProfile> {
    /**
     * Get an Observable stream of [IdentityState]
     *
     * @return Observable stream of [IdentityState] objects.
     */
    val stateStream: Observable<out IdentityState<Profile>>
}
