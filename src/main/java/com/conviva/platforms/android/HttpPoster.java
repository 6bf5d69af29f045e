/*
 * Sends one HTTP request and reports its outcome to a callback. configure stores the method, URL,
 * body, content type, timeout and listener, filling in defaults for a null method or content type.
 * run then calls sendRequest on the current thread and passes its success flag and message to
 * notifyListener. sendRequest turns every exception into a failure result carrying the exception
 * message, and turns any status other than 200 into a failure naming that status.
 */
package com.conviva.platforms.android;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public class HttpPoster implements Runnable {

    private String method;
    private String url;
    private String body;
    private int timeoutMillis;
    private String contentType;

    private com.conviva.api.system.RequestCallback listener = null;

    private static class HttpResult {
        public boolean success;
        public String message;

        public HttpResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }
    }

    public void configure(String method, String url, String body, String contentType, int timeoutMillis, com.conviva.api.system.RequestCallback listener) {
        // A null method becomes POST, so the body-sending branch in sendRequest is taken.
        this.method = (method == null) ? "POST" : method;
        this.url = url;
        this.body = body;
        this.contentType = (contentType == null) ? "application/json" : contentType;
        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
    }

    private void notifyListener(boolean success, String message) {
        if (listener != null) {
            listener.onComplete(success, message);
        }
        // The listener is cleared after notifying it, so a second run without a new configure call
        // reports to no one.
        listener = null;
    }

    private HttpResult sendRequest() {

        HttpURLConnection c = null;
        String message = "";
        // The status stays -1 when no response code is read, so that case falls into the non-OK
        // branch below.
        int statusCode = -1;

        BufferedOutputStream outputStream = null;
        BufferedInputStream inputStream = null;
        ByteArrayOutputStream outStream = null;

        try {

            URL u = new URL(url);

            c = (HttpURLConnection) u.openConnection();

            // The same limit applies to connecting and to each read; under HttpURLConnection, zero
            // means wait without limit.
            c.setReadTimeout(timeoutMillis);
            c.setConnectTimeout(timeoutMillis);

            try {
                c.setRequestMethod(method);
            } catch (ProtocolException pe) {
                // An unsupported method makes setRequestMethod throw, so the field itself is
                // overwritten with POST and later runs also use POST.
                method = "POST";
                c.setRequestMethod(method);
            }

            c.setRequestProperty("Content-Type", contentType);
            // Newlines are removed from the user agent so the header value stays on one line.
            c.setRequestProperty("User-Agent", UserAgentProvider.getUserAgent().replaceAll("[\\n]", ""));

            // Only POST requests are actually sent; other methods end with status -1
            if (method.equals("POST")) {

                c.setDoOutput(true);
                c.setUseCaches(false);

                // A null body throws here, and the catch below turns that into a failure result.
                byte[] payloadBytes = body.getBytes("UTF-8");
                // Fixed-length mode sends the exact byte count as Content-Length instead of
                // buffering the whole body.
                c.setFixedLengthStreamingMode(payloadBytes.length);

                outputStream = new BufferedOutputStream(c.getOutputStream());
                outputStream.write(payloadBytes);
                outputStream.close();

                c.connect();
                statusCode = c.getResponseCode();

                // For error statuses such as 404, HttpURLConnection throws here, so the failure
                // carries the exception message rather than the status text.
                inputStream = new BufferedInputStream(c.getInputStream());

                byte[] buffer = new byte[1024];
                int bytesRead = -1;

                outStream = new ByteArrayOutputStream();
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, bytesRead);
                }

                message = new String(outStream.toByteArray());

                outStream.close();
            }
        }
        catch (Exception ex) {
            // The finally block still runs before this result is returned.
            return new HttpResult(false, ex.getLocalizedMessage());
        }
        finally {
            // cleanup
            try { outputStream.close(); } catch(Exception ex) { }
            // Each close is guarded on its own because any of these objects may still be null or
            // already closed, and one failure must not skip the others.
            try { outStream.close(); } catch (Exception ex) { }
            try { inputStream.close(); } catch (Exception ex) { }
            try { c.disconnect(); } catch (Exception ex) { }
        }

        // Only exactly 200 counts as success, so a 204 yields the message ending in ": 204".
        if (statusCode == HttpURLConnection.HTTP_OK) {
            return new HttpResult(true, message);
        } else {
            return new HttpResult(false, "Status code in HTTP response is not OK: " + statusCode);
        }
    }

    @Override
    public void run() {
        HttpResult result = sendRequest();
        notifyListener(result.success, result.message);
    }
}
