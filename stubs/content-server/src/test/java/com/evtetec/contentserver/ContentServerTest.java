package com.evtetec.contentserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ContentServerTest {

    private ContentServer server;

    @Before
    public void start() throws IOException {
        server = ContentServer.start(0);
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void answersWhatIsAsked() throws IOException {
        String config = get("/config/configuration");
        assertTrue(config.contains("\"host\": \"127.0.0.1:" + server.port() + "\""));
        assertFalse(config.contains("${host}"));

        assertTrue(get("/search?q=Election").contains("\"requestedSearchTerm\": \"election\""));
        assertTrue(get("/search?q=no+such+thing").contains("\"cards\": []"));
        assertTrue(get("/locations?q=new%20york").contains("\"zipcode\": \"10001\""));
        assertTrue(get("/weather?zipcode=10001").contains("\"New York, NY\""));
    }

    @Test
    public void unknownIdsAreNotFound() throws IOException {
        assertEquals(404, status("GET", "/weather?zipcode=99999"));
        assertEquals(404, status("GET", "/feeds/no-such-feed"));
        assertEquals(404, status("GET", "/feeds/../configuration"));
    }

    @Test
    public void queryIdNamesTheFileInThePathsFolder() throws IOException {
        assertTrue(get("/v2/content?key=android&id=3001").contains("\"id\": 3001"));
        assertTrue(get("/v4/weather/forecast?query=full&postalcode=93721").contains("\"city\": \"Fresno\""));
        assertEquals(404, status("GET", "/v2/content?key=android&id=999999"));
        assertEquals(404, status("GET", "/v2/content?key=android"));
    }

    @Test
    public void userListsKeepWhatIsPosted() throws IOException {
        assertTrue(get("/user/follows").contains("\"items\": []"));
        HttpURLConnection post = open("POST", "/user/follows");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("[{\"id\": \"t1\", \"type\": \"topic\"}]".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(204, post.getResponseCode());
        assertTrue(get("/user/follows").contains("\"id\": \"t1\""));
    }

    private String get(String path) throws IOException {
        HttpURLConnection connection = open("GET", path);
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private int status(String method, String path) throws IOException {
        return open(method, path).getResponseCode();
    }

    private HttpURLConnection open(String method, String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        return connection;
    }
}
