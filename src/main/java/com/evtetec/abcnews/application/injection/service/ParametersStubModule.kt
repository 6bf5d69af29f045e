/*
 * Binds the query-parameter stream to Observable.empty(), which completes at once without emitting
 * any set.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.model.core.QueryParameter
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module
class ParametersStubModule {

    @Provides
    fun emptyParameters(): Observable<Set<QueryParameter>> = Observable.empty()

}
