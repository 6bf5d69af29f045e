/*
 * Lazily creates one factory and, on the first getClient call, one OkHttpClient that every later
 * call returns. Unless Utils.isNonDebugRelease is true, the client also gets a body-level logging
 * interceptor and a network interceptor that dumps p13n traffic to logcat. Both interceptors are
 * added before the timeouts are set and the client is built, so the configuration stays fixed for
 * the life of the process.
 */
package com.soldedor.android.network;

import android.util.Log;

import com.soldedor.android.utils.StringUtils;
import com.soldedor.android.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

/**
 * Provides the shared OkHttpClient used by Retrofit.
 */
public class HttpClientFactory {

    private static HttpClientFactory instance;
    private OkHttpClient client;

    private static final int TIMEOUT_SECONDS = 30;

    private HttpClientFactory() {}

    /**
     * Synchronized so that concurrent first calls cannot create two factories.
     */
    public static synchronized HttpClientFactory getInstance() {
        if (instance == null) {
            instance = new HttpClientFactory();
        }
        return instance;
    }

    /**
     * The null check and the build run under the instance lock, so the client is built at most
     * once. A change to this configuration only takes effect in a new process, because the cached
     * client is returned afterwards.
     */
    public synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            if (!Utils.isNonDebugRelease()) {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(logging);

                // Dumps p13n requests and their response codes to logcat
                builder.addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        String fullUrl = request.url().toString();

                        // The request is sent before anything is logged, so the dump appears after
                        // the response arrives. The response is returned unchanged.
                        Response response = chain.proceed(request);

                        // Only URLs containing p13n are dumped; all other traffic passes through
                        // without output here.
                        if (fullUrl.contains("p13n")) {
                            Log.d("ABC_P13N:HTTP", StringUtils.repeat( "=", 40 ));
                            Log.d("ABC_P13N:HTTP", ":: Request url");
                            Log.d("ABC_P13N:HTTP", "    "+request.method()+" -> "+fullUrl);

                            String requestBody = "";
                            {
                                try {
                                    // writeTo copies the body into an in-memory buffer. If that
                                    // throws IOException, the dump shows the body as empty instead
                                    // of failing the request.
                                    Request    copy = request.newBuilder().build();
                                    Buffer buffer = new Buffer();
                                    if (copy != null && copy.body() != null) {
                                        copy.body().writeTo( buffer );
                                        requestBody = buffer.readUtf8();
                                    }
                                } catch (IOException e) {
                                    // body is optional in the dump
                                }
                            }

                            Log.d("ABC_P13N:HTTP", ":: Request body");
                            Log.d("ABC_P13N:HTTP", "    " + (requestBody.isEmpty() ? "< empty >" : requestBody));

                            ArrayList<String> headers = new ArrayList<>();
                            {
                                Headers header = request.headers();
                                if (header != null) {
                                    int s = header.size();
                                    for (int i = 0; i < s; i++) {
                                        String fName = header.name(i);
                                        // The Authorization header, matched regardless of case, is
                                        // logged as <redacted>. Every other header value is
                                        // printed as sent.
                                        String fValue = "Authorization".equalsIgnoreCase(fName) ? "<redacted>" : header.value(i);
                                        headers.add("    " + fName + ": " + fValue);
                                    }
                                } else {
                                    headers.add("    null");
                                }
                            }
                            Log.d("ABC_P13N:HTTP", ":: Request headers");
                            for (String it : headers) {
                                Log.d("ABC_P13N:HTTP", it);
                            }

                            Log.d("ABC_P13N:HTTP", StringUtils.repeat( "-", 40 ));
                            Log.d("ABC_P13N:HTTP", ":: Response code");
                            Log.d("ABC_P13N:HTTP", "    " + response.code());

                            Log.d("ABC_P13N:HTTP", StringUtils.repeat( "=", 40 ));
                        }

                        return response;
                    }
                });
            }

            // Read and connect timeouts are 30 seconds each; the write timeout stays at OkHttp's
            // default.
            builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            client = builder.build();
        }
        return client;
    }
}
