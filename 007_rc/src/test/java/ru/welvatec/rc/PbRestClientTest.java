/*
 * Exercises the REST client module against an in-process JDK HttpServer on a free loopback port,
 * started once before all tests and stopped after them. The server has four endpoints: /echo
 * records the Authorization header and returns the request body with its content type, /json and
 * /items return fixed JSON and XML, and /fail answers 500. The tests cover PbSimpleRestClient JSON
 * calls with basic authorization, JAXB XML bodies through PbRestClient, handling of unaccepted
 * status codes, a configured mapper and logger, and the retry rules of PbRestUtils.sendWithRetry.
 */
package ru.welvatec.rc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.sun.net.httpserver.HttpServer;

import jakarta.ws.rs.client.Entity;
import jakarta.ws.rs.core.GenericType;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.welvatec.rc.exception.PbRestException;

class PbRestClientTest {

    /**
     * XmlRootElement lets JAXB write and read Item, whose public fields are bound by both JAXB and
     * Jackson; the default element name item matches the elements returned by /items.
     */
    @XmlRootElement
    public static class Item {
        public String itemName;
        public int count;
    }

    private static HttpServer server;
    private static String base;
    /**
     * Filled from server handler threads and read on the test thread, hence the copy-on-write
     * list; String.valueOf records a missing header as "null".
     */
    private static final List<String> authorizations = new CopyOnWriteArrayList<>();

    @BeforeAll
    static void startServer() throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Echoes the request body back with the request's content type.
        server.createContext("/echo", exchange -> {
            authorizations.add(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            byte[] body = exchange.getRequestBody().readAllBytes();
            exchange.getResponseHeaders().add("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
            send(exchange, 200, body);
        });
        server.createContext("/json", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            send(exchange, 200, "{\"itemName\":\"pen\",\"count\":3}".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/items", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/xml");
            send(exchange, 200, "<items><item><itemName>pen</itemName><count>3</count></item><item><itemName>cup</itemName><count>5</count></item></items>"
                    .getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/fail", exchange -> send(exchange, 500, "boom".getBytes(StandardCharsets.UTF_8)));
        server.start();
        // The base URL is built from the port that was actually bound.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, int status, byte[] body) throws IOException {
        // HttpExchange treats a length of 0 as chunked and -1 as no body; every body sent here is
        // non-empty, so Content-Length is exact.
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @AfterAll
    static void stopServer() {
        server.stop(0);
    }

    private static Item item(String name, int count) {
        Item item = new Item();
        item.itemName = name;
        item.count = count;
        return item;
    }

    @Test
    void simpleClientGetsAndPostsJson() {
        Item got = PbSimpleRestClient.newClient(base, MediaType.APPLICATION_JSON_TYPE).path("json").get(Item.class);
        assertEquals("pen", got.itemName);
        assertEquals(3, got.count);

        Item echoed = PbSimpleRestClient.newClient(base, MediaType.APPLICATION_JSON_TYPE).path("echo")
                .basicAuthorization("user", "pass")
                .post(Entity.json(item("book", 2)), Item.class);
        assertEquals("book", echoed.itemName);
        // The list holds the headers from every /echo call in the class, so the test checks
        // membership instead of a position.
        assertTrue(authorizations.contains("Basic dXNlcjpwYXNz"), authorizations.toString());
    }

    @Test
    void xmlBodiesGoThroughJaxb() {
        try (PbRestClient client = PbRestClient.newClient()) {
            try (Response response = client.target(base).path("echo").request(MediaType.APPLICATION_XML_TYPE)
                    .post(Entity.xml(item("cup", 5)))) {
                // The same response is read twice, first as text and then as Item; the second
                // assertion depends on the body still being readable.
                String xml = response.readEntity(String.class);
                assertTrue(xml.contains("<itemName>cup</itemName>"), xml);
                Item read = response.readEntity(Item.class);
                assertEquals(5, read.count);
            }
            try (Response response = client.target(base).path("items").request(MediaType.APPLICATION_XML_TYPE).get()) {
                // GenericType keeps List<Item> at runtime, so the item children of the <items>
                // wrapper are read in document order.
                List<Item> items = response.readEntity(new GenericType<List<Item>>() { });
                assertEquals(List.of("pen", "cup"), items.stream().map(item -> item.itemName).toList());
            }
        }
    }

    @Test
    void statusOutsideSuccessCodesCarriesTheBody() {
        // 500 is not a success code by default, so the exception's message carries the status and
        // ends with the response body.
        PbRestException error = assertThrows(PbRestException.class,
                () -> PbSimpleRestClient.newClient(base, MediaType.TEXT_PLAIN_TYPE).path("fail").get(String.class));
        assertTrue(error.getMessage().contains("500") && error.getMessage().endsWith("boom"), error.getMessage());

        // Widening the success codes to 200 and 500 makes the same 500 body come back as the
        // return value.
        String accepted = PbSimpleRestClient.newClient(base, MediaType.TEXT_PLAIN_TYPE).path("fail")
                .successStatusCodes(200, 500).get(String.class);
        assertEquals("boom", accepted);
    }

    @Test
    void configuredMapperAndLoggerAreUsed() {
        Logger logger = Logger.getLogger("rc-test");
        // Level ALL lets the FINE records from the logging feature reach the handler.
        logger.setLevel(Level.ALL);
        List<String> logged = new CopyOnWriteArrayList<>();
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() { }

            @Override
            public void close() { }
        });
        ObjectMapper snakeCase = new ObjectMapper().setPropertyNamingStrategy(PropertyNamingStrategies.SNAKE_CASE);
        // The limit of 12 passed to logger(...) cuts each logged body after 12 bytes.
        PbRestClientConfig config = PbRestClientConfigBuilder.newBuilder().objectMapper(snakeCase).logger(logger, 12).build();
        try (PbRestClient client = PbRestClient.newClient(config)) {
            String sent = client.target(base).path("echo").request().post(Entity.json(item("lamp", 1)), String.class);
            // /echo returns what was sent, so snake_case in the reply shows that the configured
            // mapper serialized the request.
            assertTrue(sent.contains("\"item_name\":\"lamp\""), sent);
        }
        String log = String.join("\n", logged);
        assertTrue(log.contains("POST " + base + "/echo"), log);
        // The first 12 bytes of the body are {"item_name" (1 + 1 + 9 + 1 characters), followed by
        // the truncation marker.
        assertTrue(log.contains("{\"item_name\"...more..."), log);
    }

    @Test
    void sendWithRetryRetriesRefusedConnectionsUpToTheLimit() throws IOException {
        int closedPort;
        // The socket is bound and closed at once to get a port with no listener, so connection
        // attempts are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        AtomicInteger calls = new AtomicInteger();
        try (PbRestClient client = PbRestClient.newClient(1000)) {
            // With a limit of 3, refused connections lead to exactly three calls and then a
            // PbRestException that mentions the limit.
            PbRestException error = assertThrows(PbRestException.class, () -> PbRestUtils.sendWithRetry(() -> {
                calls.incrementAndGet();
                return client.target("http://127.0.0.1:" + closedPort).request().get();
            }, 3, 10));
            assertTrue(error.getMessage().contains("лимит"), error.getMessage());
        }
        assertEquals(3, calls.get());
    }

    @Test
    void sendWithRetryStopsAtOnceOnOtherErrors() {
        AtomicInteger calls = new AtomicInteger();
        // Any exception other than a refused connection is not retried: there is one call, and the
        // original exception is kept as the cause.
        PbRestException error = assertThrows(PbRestException.class, () -> PbRestUtils.sendWithRetry(() -> {
            calls.incrementAndGet();
            throw new IllegalStateException("bad request");
        }, 3, 10));
        assertInstanceOf(IllegalStateException.class, error.getCause());
        assertEquals(1, calls.get());
    }
}
