/*
 * A Dagger subcomponent that exposes a stream of query-parameter sets. Its only module is
 * ParametersStubModule, so parameters() returns that module's empty stream.
 */
package com.evtetec.abcnews.application.injection.service

import dagger.Subcomponent

import com.evtetec.model.core.QueryParameter
import io.reactivex.Observable

@Subcomponent(
    modules = [
        ParametersStubModule::class
    ]
)
interface ParametersComponent {
    /**
     * Provides an observable that emits sets of query parameters
     */
    fun parameters() : Observable<Set<QueryParameter>>

    @Subcomponent.Builder
    interface Builder {
        fun build() : ParametersComponent
    }
}
