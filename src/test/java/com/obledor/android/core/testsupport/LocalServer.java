/*
 * Binds to port 0, so the OS picks a free port for each server, and serves one context on /, so
 * every path gets the same answer. Requests are handled on HttpServer's own threads, which is why
 * received is a CopyOnWriteArrayList the test thread can read afterwards. Create a server, pass
 * url() to the code under test, then close it.
 */
package com.obledor.android.core.testsupport;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A local HTTP server on 127.0.0.1 answering every request with one status and body, and keeping
 * the path and body of each request it received.
 */
public final class LocalServer implements AutoCloseable {

    /**
     * One recorded request; languageHeader holds the first ITSAPP-LANG header value, or null when
     * the request sent none.
     */
    public static final class Received {
        public final String method;
        public final String path;
        public final String body;
        public final String languageHeader;

        Received(String method, String path, String body, String languageHeader) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.languageHeader = languageHeader;
        }
    }

    private final HttpServer server;
    public final List<Received> received = new CopyOnWriteArrayList<>();

    public LocalServer(int status, String responseBody) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] requestBody;
            try (InputStream in = exchange.getRequestBody()) {
                // The body is read in full before answering so it can be recorded; a request with
                // no body records an empty string.
                requestBody = in.readAllBytes();
            }
            received.add(new Received(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    new String(requestBody, StandardCharsets.UTF_8), exchange.getRequestHeaders().getFirst("ITSAPP-LANG")));
            byte[] answer = responseBody == null ? new byte[0] : responseBody.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // A length of -1 tells HttpServer that no body follows, whereas 0 would mean a chunked
            // body of unknown length, so a null or empty responseBody gives a bodyless reply.
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            if (answer.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            }
            // Closing the exchange ends the reply; on the bodyless path no output stream was
            // opened, so this close is what finishes it.
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        // A delay of 0 stops at once, without waiting for exchanges still in progress.
        server.stop(0);
    }
}
