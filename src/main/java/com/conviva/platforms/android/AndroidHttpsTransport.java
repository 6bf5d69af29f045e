package com.conviva.platforms.android;

import com.conviva.api.system.HttpInterface;
import com.conviva.api.system.ResultCallback;
import com.conviva.utils.NamedThreadFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Android specific implementation of the {@link HttpInterface}.
 *
 */
public class AndroidHttpsTransport implements HttpInterface {
    /**
     * One worker thread, so requests run one at a time in submission order.
     */
    private final ExecutorService executor;

    /**
     * constructor for the messenger interface on android platform.
     */
    public AndroidHttpsTransport() {
        this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("AnalyticsAndroidHttpsInterface"));
    }

    /**
     * sends the request on a background thread and listens when the response comes.
     * Only https urls are accepted.
     *
     * @param method      HTTP method
     * @param url         to send the request to
     * @param contents    request body
     * @param contentType content type of the request
     * @param timeout     request timeout
     * @param listener    Listener for success and failure events
     */
    @Override
    public void sendRequest(String method, String url, String contents,
                            String contentType, int timeout, ResultCallback listener) {
        try {
            // Only the scheme is checked here; the original string, not the parsed URL, is passed
            // on.
            URL parsedUrl = new URL(url);
            // Any other scheme, e.g. http, is rejected before anything is queued.
            if (!parsedUrl.getProtocol().equals("https")) {
                if (listener != null) {
                    listener.onResult(false, "plaintext connections not allowed");
                }
                return;
            }
        } catch (MalformedURLException e) {
            if (listener != null) {
                listener.onResult(false, e.toString());
            }
            return;
        }
        // A fresh poster per request, so queued requests share no state.
        HttpPoster httpPoster = new HttpPoster();
        httpPoster.configure(method, url, contents, contentType, timeout, listener);
        executor.submit(httpPoster);
    }

    /**
     * releases the resources and cleans its dependency.
     */
    @Override
    public void release() {
        // Already queued requests still run; a later sendRequest fails in submit with
        // RejectedExecutionException.
        executor.shutdown();
    }
}
