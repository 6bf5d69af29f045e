/*
 * Checks RetrofitClient's query-parameter injection against a local HTTP server that records the
 * URI of each request. Requests go through the client's OkHttp instance to that server. Parameters
 * come either from an Observable source, which takes effect only after a virtual 60-second sample,
 * or from addQueryParameter. newBuilder() derives a client that keeps them. The server is started
 * as the test instance is built and stopped after each test.
 */
package com.evtetec.net

import com.evtetec.model.core.QueryParameter
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit

/**
 * Requests made through the app's RetrofitClient carry the query parameters of its parameter
 * source (sampled once a minute) and of addQueryParameter; a client from newBuilder() keeps them.
 */
@RunWith(RobolectricTestRunner::class)
class RetrofitClientTest {

    /** The content server the requests reach: it records each request's URI. */
    private val seen = mutableListOf<URI>()
    /**
     * Port 0 lets the system pick a free port; baseUrl reads the real port back from the server's
     * address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            synchronized(seen) { seen += exchange.requestURI }
            // The declared length, 2, matches the two bytes of "{}".
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        start()
    }
    private val baseUrl = "http://127.0.0.1:${server.address.port}/"

    @After
    fun stopServer() = server.stop(0)

    /**
     * execute() is synchronous and the handler records the URI before responding, so the last
     * entry belongs to this call.
     */
    private fun RetrofitClient.get(path: String): URI {
        client.newCall(Request.Builder().url(baseUrl + path).build()).execute().close()
        return synchronized(seen) { seen.last() }
    }

    @Test
    fun parameterSourceReachesEveryRequestOnceSampled() {
        val scheduler = TestScheduler()
        val source = PublishSubject.create<Set<QueryParameter>>()
        // The TestScheduler passed here controls when the source's values are sampled.
        val client = RetrofitClient.Builder(OkHttpClient.Builder(), Retrofit.Builder(), scheduler)
            .baseUrl(baseUrl)
            .addQueryParameterSource(source)
            .build()

        assertNull(client.get("feed").rawQuery)

        // The space in "us east" comes out as %20, and "a%2Cb" appears unchanged in the query.
        source.onNext(setOf(QueryParameter("region", "us east"), QueryParameter("ids", "a%2Cb", applyEncoding = true)))
        assertNull("nothing before the sample period ends", client.get("feed").rawQuery)

        // After 60 s the sampled parameters are appended after the request's own page=2.
        scheduler.advanceTimeBy(60, TimeUnit.SECONDS)
        assertEquals("page=2&region=us%20east&ids=a%2Cb", client.get("feed?page=2").rawQuery)

        // A failing source keeps the last parameters.
        source.onError(IllegalStateException("configuration failed"))
        // Even after the source errors and a further sample period passes, the last sampled set is
        // still applied.
        scheduler.advanceTimeBy(60, TimeUnit.SECONDS)
        assertEquals("region=us%20east&ids=a%2Cb", client.get("feed").rawQuery)
    }

    @Test
    fun newBuilderKeepsHeaderParametersAndAddsNewOnes() {
        val base = RetrofitClient.Builder()
            .baseUrl(baseUrl)
            .addQueryParameter("platform", "android")
            .build()
        assertEquals("platform=android", base.get("feed").rawQuery)

        // The derived client appends version after the inherited platform parameter.
        val derived = base.newBuilder().addQueryParameter("version", "2").build()
        assertEquals("platform=android&version=2", derived.get("feed").rawQuery)
        assertEquals("the first client is unchanged", "platform=android", base.get("feed").rawQuery)
    }
}
