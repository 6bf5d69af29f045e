package com.evtetec.contentserver;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the FastCast push service: a TLS WebSocket server on 127.0.0.1 that speaks FastCast's pub/sub protocol.
 * A client opens {@code wss://127.0.0.1:<port>/FastcastService/pubsub/profiles/<profile>?TrafficManager-Token=<token>}
 * with the port and token that the load balancer endpoint ({@code /fastcast/websocket} of the content server) handed
 * out, then sends {@code {"op":"C"}} (answered with its session id and the heartbeat interval), {@code {"op":"S","tc":t}}
 * to subscribe to topic t and {@code {"op":"U","tc":t}} to leave it. {@link #publish} sends a payload to the
 * subscribers of a topic as {@code {"op":"P","tc":t,"pl":payload,"mid":n}}; a heartbeat {@code {"op":"B"}} goes out
 * every third of the interval. TLS uses the self-signed certificate (IP 127.0.0.1) in {@code fastcast.p12} on the
 * class path, password {@code fastcast}; a client trusts it by taking that file as its trust store.
 */
final class FastcastServer extends WebSocketServer {

    private static final char[] PASSWORD = "fastcast".toCharArray();
    private static final int HEARTBEAT_SECONDS = 30;
    private static final Pattern FIELD = Pattern.compile("\"(op|tc)\"\\s*:\\s*\"([^\"]*)\"");

    final String token = UUID.randomUUID().toString();
    private final Map<String, Set<WebSocket>> subscribers = new ConcurrentHashMap<>();
    private final AtomicLong messageIds = new AtomicLong();
    private final CountDownLatch started = new CountDownLatch(1);
    private final Thread heartbeat = new Thread(this::beat, "fastcast-heartbeat");

    FastcastServer(int port) throws IOException {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
        try {
            setWebSocketFactory(new DefaultSSLWebSocketServerFactory(sslContext()));
            start();
            if (!started.await(10, TimeUnit.SECONDS)) {
                throw new IOException("the FastCast stand-in did not start on port " + port);
            }
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    private static SSLContext sslContext() throws GeneralSecurityException, IOException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = FastcastServer.class.getClassLoader().getResourceAsStream("fastcast.p12")) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        return ssl;
    }

    /** Sends {@code payload} to the subscribers of {@code topic}; answers how many it reached. */
    int publish(String topic, String payload) {
        Set<WebSocket> reached = subscribers.getOrDefault(topic, Set.of());
        String message = "{\"op\":\"P\",\"tc\":" + quote(topic) + ",\"pl\":" + quote(payload) + ",\"mid\":" + messageIds.incrementAndGet() + "}";
        reached.forEach(socket -> socket.send(message));
        return reached.size();
    }

    void close() throws InterruptedException {
        heartbeat.interrupt();
        stop(1000);
    }

    @Override
    public void onStart() {
        heartbeat.setDaemon(true);
        heartbeat.start();
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        String resource = handshake.getResourceDescriptor();
        if (!resource.startsWith("/FastcastService/pubsub/profiles/") || !resource.endsWith("?TrafficManager-Token=" + token)) {
            socket.close(CloseFrame.POLICY_VALIDATION, "unknown address or token");
        }
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        Map<String, String> fields = new HashMap<>();
        for (Matcher field = FIELD.matcher(text); field.find(); ) {
            fields.put(field.group(1), field.group(2));
        }
        String topic = fields.get("tc");
        switch (fields.getOrDefault("op", "")) {
            case "C":
                socket.send("{\"op\":\"C\",\"rc\":200,\"sid\":" + quote(Integer.toHexString(System.identityHashCode(socket)))
                        + ",\"hbi\":" + HEARTBEAT_SECONDS + "}");
                break;
            case "S":
                subscribers.computeIfAbsent(topic, t -> ConcurrentHashMap.newKeySet()).add(socket);
                socket.send("{\"op\":\"S\",\"rc\":200,\"tc\":" + quote(topic) + "}");
                break;
            case "U":
                subscribers.getOrDefault(topic, Set.of()).remove(socket);
                socket.send("{\"op\":\"U\",\"rc\":200,\"tc\":" + quote(topic) + "}");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
        subscribers.values().forEach(sockets -> sockets.remove(socket));
    }

    @Override
    public void onError(WebSocket socket, Exception error) {
        if (socket == null) {
            System.err.println("FastCast stand-in: " + error);
        }
    }

    private void beat() {
        try {
            while (true) {
                TimeUnit.SECONDS.sleep(HEARTBEAT_SECONDS / 3);
                broadcast("{\"op\":\"B\"}");
            }
        } catch (InterruptedException stopped) {
            // closed
        }
    }

    private static String quote(String text) {
        return text == null ? "null" : "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }
}
