package com.soldedor.android;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assume.assumeNoException;

/**
 * The content API the app reads (R.string.api_base_url, http://127.0.0.1:8088/) for one test: each
 * path prefix answers with the given JSON, anything else with 404.
 */
final class TestServer {
    private final MockWebServer server = new MockWebServer();
    private final java.util.Map<String, String> answers = new java.util.LinkedHashMap<>();
    private final java.util.List<String> paths = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    TestServer answer(String pathPrefix, String json) {
        answers.put(pathPrefix, json);
        return this;
    }

    /** From now on the paths under this prefix answer HTTP 500, as when that service is down. */
    TestServer fail(String pathPrefix) {
        answers.put(pathPrefix, null);
        return this;
    }

    TestServer start() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                paths.add(path);
                for (java.util.Map.Entry<String, String> answer : answers.entrySet()) {
                    if (path != null && path.startsWith(answer.getKey())) {
                        if (answer.getValue() == null) return new MockResponse().setResponseCode(500);
                        return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.getValue());
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        try {
            server.start(InetAddress.getByName("127.0.0.1"), 8088);
        } catch (IOException e) {
            // the port is taken (the content stand-in server may be running): these tests need it
            assumeNoException(e);
        }
        return this;
    }

    /** Whether the app asked for a path that contains the given text. */
    boolean asked(String text) {
        synchronized (paths) {
            return paths.stream().anyMatch(path -> path != null && path.contains(text));
        }
    }


    RecordedRequest takeRequest() throws InterruptedException {
        return server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
    }

    void shutdown() throws IOException {
        server.shutdown();
    }
}
