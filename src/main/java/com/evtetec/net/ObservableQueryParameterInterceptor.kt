/*
 * OkHttp interceptor that appends a changing set of query parameters to every outgoing request.
 * The constructor subscribes the source into a BehaviorRelay, throttled to at most one update per
 * minute. Errors from the source end the updates without failing. intercept reads the latest relay
 * value, blocking until a first value exists, and rebuilds the URL only when that set is
 * non-empty.
 */
package com.evtetec.net

import android.annotation.SuppressLint
import com.evtetec.model.core.QueryParameter
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Scheduler
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@SuppressLint("CheckResult")
class ObservableQueryParameterInterceptor(
    queryParameterSource: Observable<Set<QueryParameter>>,
    computationScheduler: Scheduler
) : Interceptor {

    /**
     * Holds the most recent parameter set. It has no value until the throttled source emits, or
     * until the source completes empty.
     */
    private val queryParameterRelay: BehaviorRelay<Set<QueryParameter>> = BehaviorRelay.create()

    init {
        // Source emissions reach the relay only through throttleLatest with UPDATE_DEBOUNCE_TIME_SECONDS (60
        // s) on computationScheduler. intercept reads only the relay, never the source.
        queryParameterSource
            .throttleLatest(UPDATE_DEBOUNCE_TIME_SECONDS, TimeUnit.SECONDS, computationScheduler)
            .doOnError { }
            .onErrorResumeNext(Observable.empty<Set<QueryParameter>>())
            .defaultIfEmpty(emptySet<QueryParameter>())
            .subscribe(queryParameterRelay)
    }

    private fun applyQueryParameters(request: Request, queryParameters: Set<QueryParameter>): Request {
        val urlBuilder: HttpUrl.Builder = request.url.newBuilder()
        queryParameters.forEach {
            // applyEncoding decides whether addEncodedQueryParameter or addQueryParameter receives the parameter's name and value.
            if (it.applyEncoding) {
                // Here the strings are taken as already percent-encoded; addQueryParameter encodes
                // them instead.
                urlBuilder.addEncodedQueryParameter(it.key, it.value)
            } else {
                urlBuilder.addQueryParameter(it.key, it.value)
            }
        }
        // Parameters are appended rather than replaced. A key already in the URL therefore appears
        // twice.
        urlBuilder.build().let { baseHttpUrl ->
            return request.newBuilder()
                .url(baseHttpUrl)
                .build()
        }
    }

    /**
     * When the relay is still empty, this blocks the OkHttp calling thread until the first value
     * arrives.
     */
    private fun getQueryParameters() = queryParameterRelay.value ?: queryParameterRelay.blockingFirst()

    override fun intercept(chain: Interceptor.Chain): Response {
        chain.request()
            .let { request ->
                getQueryParameters()
                    .takeIf(Set<QueryParameter>::isNotEmpty)
                    ?.let { applyQueryParameters(request, it) } ?: request
            }
            .let { request ->
                return chain.proceed(request)
            }
    }

    companion object {
        private const val UPDATE_DEBOUNCE_TIME_SECONDS = 60L
    }
}
