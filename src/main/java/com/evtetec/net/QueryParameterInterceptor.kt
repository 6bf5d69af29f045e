/*
 * OkHttp interceptor that adds query parameters from a reactive source to every request. The
 * constructor subscribes at once and pushes sampled sets into a BehaviorRelay that starts with an
 * empty set. intercept reads only the relay's latest value, so requests never wait on the source.
 * After a source error, the error is logged and the source is replaced by one that never emits, so
 * the last sampled set stays in use.
 */
package com.evtetec.net

import android.annotation.SuppressLint
import com.evtetec.log.LogRegistry
import com.evtetec.model.core.QueryParameter
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class QueryParameterInterceptor(
    queryParameterSource: Observable<Set<QueryParameter>>,
    computationScheduler: Scheduler
) : Interceptor {

    private val relay: BehaviorRelay<Set<QueryParameter>> = BehaviorRelay.create()

    init {
        // sample holds back even the first value until a 60 second tick. For example, a set
        // emitted at 5 s is only applied from 60 s on.
        queryParameterSource
            .sample(60L, TimeUnit.SECONDS, computationScheduler)
            .doOnError(::logError)
            .onErrorResumeNext(Observable.never<Set<QueryParameter>>())
            .startWith(setOf<QueryParameter>())
            .subscribe(relay)
    }

    private fun logError(throwable: Throwable) = LogRegistry.debugSink.logThrowable(throwable)

    private fun applyQueryParameters(chain: Request, queryParameters: Set<QueryParameter>): Request {
        val builder = chain.url.newBuilder()
        queryParameters.forEach { queryParameter ->
            if (queryParameter.applyEncoding) {
                builder.addEncodedQueryParameter(queryParameter.key, queryParameter.value)
            } else {
                builder.addQueryParameter(queryParameter.key, queryParameter.value)
            }
        }

        return chain.newBuilder().url(builder.build()).build()
    }

    private fun currentQueryParameters(): Set<QueryParameter> = relay.value ?: setOf()

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val queryParameters = currentQueryParameters()
        if (queryParameters.isNotEmpty()) {
            request = applyQueryParameters(request, queryParameters)
        }

        return chain.proceed(request)
    }
}
