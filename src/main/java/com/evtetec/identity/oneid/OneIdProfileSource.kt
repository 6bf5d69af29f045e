package com.evtetec.identity.oneid

import com.evtetec.identity.core.IdentityState
import io.reactivex.Observable

/**
 * Forwards profile requests to the OneID repository.
 */
class OneIdProfileSource(
    private val oneIdRepository: OneIdRepository
) {
    /**
     * Returns the repository stream unchanged, with no caching or mapping here.
     */
    fun observeProfile(): Observable<IdentityState<OneIdProfile>> = oneIdRepository.stateStream
}
