package com.evtetec.contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the content servers of the news app (configuration, feeds, articles, layouts, media, search,
 * locations, weather, follows, preferences, progress, session). The app reaches every one of them through URLs that
 * its configuration lists, so the served configuration points each endpoint back at this server. The older app's API
 * (its api_base_url setting) is served from {@code data/v2} and {@code data/v4}.
 *
 * <p>Each request is looked up in the JSON files under {@code data/} on the class path:
 * <ul>
 *   <li>{@code GET /a/b/c} serves {@code data/a/b/c.json}; {@code ?cursor=n} asks for the page {@code data/a/b/c~n.json},
 *       {@code ?sort=s} (a feed's sort option) or {@code ?type=t} (its type filter) for {@code data/a/b/c~s.json}.
 *       A file that is not there (a wrong id) gives 404.</li>
 *   <li>{@code GET /a/b?id=x} (or {@code ids=x}, {@code topic=x}, {@code tag=x}, {@code place=x}, {@code postalcode=x},
 *       {@code zipcode=x}) serves {@code data/a/b/x.json} (the older app's {@code /v2/content?id=},
 *       {@code /v2/collection?ids=}, its stories of a topic, tag or place {@code /v2/collection?topic=weather},
 *       {@code /v4/weather/forecast?postalcode=}) or, where there is none, {@code data/a/b.json}; an unknown id gives 404
 *       when neither is there. A topic, tag or place without its file gets an empty item list instead.</li>
 *   <li>{@code GET /search?q=text} serves {@code data/search/<text>.json} (lower case, runs of other characters as
 *       '-'), an unknown text gives {@code data/search/_none.json} (no cards). {@code /locations?q=} works the same.</li>
 *   <li>{@code GET /weather?zipcode=z} serves {@code data/weather/<z>.json}; an unknown postal code gives 404, an empty
 *       one (none saved yet) the forecast for the postal code that {@code /location-lookup} gives the caller.</li>
 *   <li>{@code GET /v4/weather/locations} (the older app's location search) serves the places of
 *       {@code data/v4/weather/locations.json} that match its {@code postalcode}, {@code city} and {@code state}, or
 *       {@code search}.</li>
 *   <li>{@code GET /deeplink?weblink=url} serves the file that {@code data/deeplinks.properties} names for the url.</li>
 *   <li>{@code /user/<list>} (follows, preferences, progress): POST adds the posted items (each replaces the stored item
 *       of its {@code id}), {@code DELETE /user/<list>/<id>} removes that item and {@code DELETE /user/<list>} all of
 *       them, GET serves {@code data/user/<list>.json} with the stored items in place of {@code ${items}}.</li>
 *   <li>{@code GET /images/<name>} serves the picture {@code data/images/<name>} that the content's image URLs name;
 *       {@code GET /media/<name>} the media file {@code data/media/<name>} that a playback item's source URL names.</li>
 *   <li>{@code POST /session/<kind>} serves {@code data/session.json} with a fresh {@code ${token}}.</li>
 *   <li>{@code /v2/p13n/profile/[registered/]<id>} (the older app's personalization): GET and PUT serve
 *       {@code data/v2/p13n/profile.json} for that id, each {@code ${news/x}} or {@code ${alerts/x}} in it written as
 *       whether the id follows x ({@code ${news/x=true}}: followed until the id drops it); PUT
 *       {@code .../segments/<news|alerts>/<x>} follows x, DELETE drops it.</li>
 *   <li>{@code POST /a/b} where {@code data/a/b.json} holds {@code ${posts}} (a feed's new posts, as a live blog's
 *       editor posts them): keeps the posted component, and the file is served with every kept one, newest first, in
 *       place of {@code ${posts}}.</li>
 *   <li>FastCast, the push service: {@code GET /fastcast/websocket} (its load balancer) answers the address and token
 *       of the {@link FastcastServer} started beside this server (port + 1, or a free port for port 0);
 *       {@code POST /fastcast/publish?topic=t} pushes the request body to the subscribers of topic t (404 when there
 *       are none). The app takes the address of its {@code fastcastProfile} endpoint itself as its profile name and
 *       never requests it.</li>
 * </ul>
 * In every served file {@code ${host}} becomes this server's host:port, so the URLs the data hands out lead back here.
 */
public final class ContentServer implements AutoCloseable {

    public static final int DEFAULT_PORT = 8088;

    /** The query parameters that name what is asked for, in the order they are looked at. */
    private static final String[] KEYS = {"id", "ids", "topic", "tag", "place", "postalcode", "zipcode"};

    private static final Pattern SEGMENT = Pattern.compile("[A-Za-z0-9][A-Za-z0-9_.-]*");
    /** What keys an item of a user list: its first {@code contentId} or {@code id}. */
    private static final Pattern ITEM_ID = Pattern.compile("\"(?:contentId|id)\"\\s*:\\s*\"([^\"]*)\"");

    private final HttpServer server;
    private final FastcastServer fastcast;
    /** Per data file, the posts kept for its ${posts}, newest first, each followed by a comma. */
    private final Map<String, String> posts = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> userLists = new ConcurrentHashMap<>();
    /** Per personalization profile id, whether it follows each {@code news/x} or {@code alerts/x} it has changed. */
    private final Map<String, Map<String, Boolean>> profiles = new ConcurrentHashMap<>();

    private ContentServer(HttpServer server, FastcastServer fastcast) {
        this.server = server;
        this.fastcast = fastcast;
    }

    /** Starts a server on 127.0.0.1 at {@code port}; 0 picks a free port (for tests). */
    public static ContentServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ContentServer contentServer = new ContentServer(http, new FastcastServer(port == 0 ? 0 : port + 1));
        http.createContext("/", contentServer::handle);
        http.start();
        return contentServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's configuration setting points at, e.g. http://127.0.0.1:8088 */
    public String baseUrl() {
        return "http://" + host();
    }

    @Override
    public void close() {
        server.stop(0);
        try {
            fastcast.close();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ContentServer contentServer = start(port);
        System.out.println("content server at " + contentServer.baseUrl());
    }

    private String host() {
        return "127.0.0.1:" + port();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            Map<String, String> query = parseQuery(uri.getRawQuery());
            String path = uri.getPath();
            String method = exchange.getRequestMethod();
            String body;
            if (path.startsWith("/user/")) {
                body = userList(method, path.substring("/user/".length()), exchange.getRequestBody());
            } else if (path.startsWith(PROFILE)) {
                body = profile(method, path.substring(PROFILE.length()));
            } else if (path.startsWith("/session/") && method.equals("POST")) {
                body = fill(read("data/session.json"), "${token}", UUID.randomUUID().toString());
            } else if (path.equals("/fastcast/publish") && method.equals("POST")) {
                String payload = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
                body = fastcast.publish(query.getOrDefault("topic", ""), payload) > 0 ? "" : null;
            } else if (method.equals("POST") && page(path.substring(1), null) != null) {
                body = post("data" + path + ".json", exchange.getRequestBody());
            } else if (!method.equals("GET")) {
                body = null;
            } else if (path.equals("/fastcast/websocket")) {
                body = "{\"ip\": \"127.0.0.1\", \"securePort\": " + fastcast.getPort() + ", \"token\": \"" + fastcast.token + "\"}";
            } else if (path.startsWith("/images/") || path.startsWith("/media/")) {
                int slash = path.indexOf('/', 1);
                sendFile(exchange, path.substring(1, slash), path.substring(slash + 1));
                return;
            } else if (path.equals("/search") || path.equals("/locations")) {
                String name = path.substring(1);
                String key = searchKey(query.getOrDefault("q", ""));
                body = key.isEmpty() ? null : page(name + "/" + key, query.get("cursor"));
                if (body == null) {
                    body = read("data/" + name + "/_none.json");
                }
            } else if (path.equals("/weather")) {
                String zipcode = query.get("zipcode");
                body = lookup("weather", "".equals(zipcode) ? callerZip() : zipcode);
            } else if (path.equals("/v4/weather/locations")) {
                body = places(query);
            } else if (path.equals("/deeplink")) {
                body = deepLink(query.get("weblink"));
            } else {
                body = lookup(path.substring(1), firstOf(query, KEYS));
                if (body == null) {
                    body = firstOf(query, "topic", "tag", "place") != null ? "{\"data\": {\"items\": []}}"
                            : page(path.substring(1), firstOf(query, "cursor", "sort", "type"));
                }
            }
            send(exchange, body);
        } finally {
            exchange.close();
        }
    }

    /** data/{path}.json, or its page data/{path}~{cursor}.json; null when a segment is not a plain name. */
    private String page(String path, String cursor) throws IOException {
        for (String segment : path.split("/", -1)) {
            if (!SEGMENT.matcher(segment).matches()) {
                return null;
            }
        }
        if (cursor != null && !cursor.isEmpty()) {
            return SEGMENT.matcher(cursor).matches() ? read("data/" + path + "~" + cursor + ".json") : null;
        }
        return read("data/" + path + ".json");
    }

    private static String firstOf(Map<String, String> query, String... names) {
        for (String name : names) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
        }
        return null;
    }

    private String lookup(String folder, String key) throws IOException {
        return key == null ? null : page(folder + "/" + key, null);
    }

    private static final Pattern ZIP = Pattern.compile("\"zip\"\\s*:\\s*\"([^\"]*)\"");

    /** The postal code that /location-lookup places the caller at (data/location-lookup.json). */
    private String callerZip() throws IOException {
        Matcher zip = ZIP.matcher(String.valueOf(read("data/location-lookup.json")));
        return zip.find() ? zip.group(1) : null;
    }

    private static final Pattern PLACE = Pattern.compile("\\{[^{}]*}");

    /**
     * The places of data/v4/weather/locations.json that the older app's location search asks for: the one of the
     * {@code postalcode}, those of the {@code city} and {@code state} (ignoring case and spaces), or those whose city
     * starts with the {@code search} text; an empty item list when none does.
     */
    private String places(Map<String, String> query) throws IOException {
        StringBuilder found = new StringBuilder();
        Matcher place = PLACE.matcher(read("data/v4/weather/locations.json"));
        while (place.find()) {
            String city = plain(field(place.group(), "city"));
            if (query.containsKey("postalcode") ? field(place.group(), "zipcode").equals(query.get("postalcode"))
                    : query.containsKey("city") ? city.equals(plain(query.get("city")))
                    && plain(field(place.group(), "stateAbbrev")).equals(plain(query.getOrDefault("state", "")))
                    : city.startsWith(plain(query.getOrDefault("search", "")))) {
                found.append(found.length() == 0 ? "" : ", ").append(place.group());
            }
        }
        return "{\"data\": {\"items\": [" + found + "]}}";
    }

    private static String field(String json, String name) {
        Matcher value = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return value.find() ? value.group(1) : "";
    }

    /** Lower case without spaces. */
    private static String plain(String text) {
        return text.toLowerCase(Locale.ROOT).replace(" ", "");
    }

    private String deepLink(String webLink) throws IOException {
        Properties links = new Properties();
        try (InputStream in = resource("data/deeplinks.properties")) {
            if (in != null) {
                links.load(in);
            }
        }
        String file = webLink == null ? null : links.getProperty(webLink);
        return file == null ? null : page(file, null);
    }

    private String userList(String method, String path, InputStream requestBody) throws IOException {
        String[] parts = path.split("/", 2);
        String list = parts[0];
        if (!SEGMENT.matcher(list).matches() || resource("data/user/" + list + ".json") == null) {
            return null;
        }
        Map<String, String> items = userLists.computeIfAbsent(list, l -> Collections.synchronizedMap(new LinkedHashMap<>()));
        switch (method) {
            case "POST":
                String posted = new String(requestBody.readAllBytes(), StandardCharsets.UTF_8);
                for (int i = 0, depth = 0, start = 0; i < posted.length(); i++) {
                    char c = posted.charAt(i);
                    if (c == '{' && depth++ == 0) {
                        start = i;
                    } else if (c == '}' && --depth == 0) {
                        String item = posted.substring(start, i + 1);
                        Matcher id = ITEM_ID.matcher(item);
                        items.put(id.find() ? id.group(1) : item, item);
                    }
                }
                return "";
            case "DELETE":
                if (parts.length > 1) {
                    items.remove(parts[1]);
                } else {
                    items.clear();
                }
                return "";
            case "GET":
                synchronized (items) {
                    return fill(read("data/user/" + list + ".json"), "${items}", "[" + String.join(",", items.values()) + "]");
                }
            default:
                return null;
        }
    }

    private static final String PROFILE = "/v2/p13n/profile/";
    private static final Pattern FOLLOWS = Pattern.compile("\\$\\{((?:news|alerts)/[A-Za-z0-9_.-]+)(=true)?}");

    /** {@code [registered/]<id>[/segments/<news|alerts>/<x>]}: the profile of the id, or a change of what it follows. */
    private String profile(String method, String rest) throws IOException {
        String[] parts = rest.replaceFirst("^registered/", "").split("/");
        Map<String, Boolean> follows = profiles.computeIfAbsent(parts[0], id -> new ConcurrentHashMap<>());
        if (parts.length == 4 && parts[1].equals("segments") && (parts[2].equals("news") || parts[2].equals("alerts"))) {
            if (method.equals("PUT") || method.equals("DELETE")) {
                follows.put(parts[2] + "/" + parts[3], method.equals("PUT"));
                return "";
            }
            return null;
        }
        if (parts.length == 2 && parts[1].equals("channels") && method.equals("PUT")) {
            return "";
        }
        if (parts.length != 1 || !(method.equals("GET") || method.equals("PUT"))) {
            return null;
        }
        String template = read("data/v2/p13n/profile.json");
        return template == null ? null : FOLLOWS.matcher(template).replaceAll(
                match -> String.valueOf(follows.getOrDefault(match.group(1), match.group(2) != null)));
    }

    /** Keeps a posted component for the file's ${posts}; null when the file has no place for posts. */
    private String post(String name, InputStream requestBody) throws IOException {
        try (InputStream in = resource(name)) {
            if (!new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("${posts}")) {
                return null;
            }
        }
        String post = new String(requestBody.readAllBytes(), StandardCharsets.UTF_8).trim();
        posts.merge(name, post + ",", (kept, added) -> added + kept);
        return "";
    }

    /** Search text as a file name: lower case, each run of other characters as one '-'. */
    static String searchKey(String text) {
        return text.trim().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    private String read(String name) throws IOException {
        try (InputStream in = resource(name)) {
            String text = in == null ? null : fill(new String(in.readAllBytes(), StandardCharsets.UTF_8), "${host}", host());
            return fill(text, "${posts}", posts.getOrDefault(name, ""));
        }
    }

    private static String fill(String text, String placeholder, String value) {
        return text == null ? null : text.replace(placeholder, value);
    }

    private static InputStream resource(String name) {
        return ContentServer.class.getClassLoader().getResourceAsStream(name);
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** data/{folder}/{name}: the picture or media file that the content names by its address; 404 when there is none. */
    private static void sendFile(HttpExchange exchange, String folder, String name) throws IOException {
        InputStream in = SEGMENT.matcher(name).matches() ? resource("data/" + folder + "/" + name) : null;
        if (in == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        try (in; OutputStream out = exchange.getResponseBody()) {
            byte[] bytes = in.readAllBytes();
            exchange.getResponseHeaders().set("Content-Type",
                    name.endsWith(".wav") ? "audio/wav" : name.endsWith(".vtt") ? "text/vtt" : name.endsWith(".png") ? "image/png" : "image/jpeg");
            exchange.sendResponseHeaders(200, bytes.length);
            out.write(bytes);
        }
    }

    private static void send(HttpExchange exchange, String body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(bytes.length == 0 ? 204 : 200, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
