package com.evtetec.identity.token

import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Provides the authentication token and its changes.
 */
interface TokenProvider {

    /**
     * The current authentication token
     */
    fun observeToken(): Single<String>

    /**
     * Emits the token whenever it changes.
     */
    fun observeTokenChanges(): Observable<String>

    /**
     * Emits changes of the token state.
     */
    fun observeTokenState(): Observable<TokenState>

    /**
     * Clears the token state.
     */
    fun clear(): Completable

}
