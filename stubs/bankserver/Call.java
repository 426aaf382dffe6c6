// Part of the bank server stand-in (see BankServer).
package bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One request: its path, JSON body, query, headers and session. */
public final class Call {
    public final BankServer server;
    public final String path;
    public final JsonObject body;
    public final Map<String, String> query = new HashMap<>();
    private final HttpExchange exchange;
    String newSessionId;
    /** The operation the call made, given in the envelope's OperationId (the app's receipt and shortcuts read it). */
    public String operationId;
    /** The progress status of that operation, given in the envelope's Progress (ProgressStatusCode: 8 success). */
    public Integer progress;
    /** An informative message given in the envelope's Messages (ApiMessages: Code, Message). */
    public String message;
    /** The last path segment, for a route registered as "path/*". */
    public String pathParam;

    Call(BankServer server, HttpExchange exchange, String path, JsonObject body) {
        this.server = server;
        this.exchange = exchange;
        this.path = path;
        this.body = body;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A string member of the body (or the query), or null. */
    public String text(String name) {
        JsonElement value = body.get(name);
        if (value != null && value.isJsonPrimitive()) {
            return value.getAsString();
        }
        return query.get(name);
    }

    public double number(String name) {
        String value = text(name);
        if (value == null || value.isBlank()) {
            throw new BankError("VAL:1", name + " is missing");
        }
        try {
            return Double.parseDouble(value.replace(",", ""));
        } catch (NumberFormatException e) {
            throw new BankError("VAL:2", name + " is not a number");
        }
    }

    public String sessionId() {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies == null) {
            return null;
        }
        for (String line : cookies) {
            for (String cookie : line.split(";")) {
                String c = cookie.trim();
                if (c.startsWith(BankServer.SESSION_COOKIE + "=")) {
                    return c.substring(BankServer.SESSION_COOKIE.length() + 1);
                }
            }
        }
        return null;
    }

    /** The logged-in customer of this session; a private service without one is refused. */
    public BankState.Customer customer() {
        String login = server.sessionLogin(sessionId());
        BankState.Customer customer = login == null ? null : server.state.customer(login);
        if (customer == null) {
            throw new BankError(401, "401", "Session expired");
        }
        return customer;
    }

    /** Opens a session for the customer; its cookie goes with the answer. */
    public void openSession(BankState.Customer customer) {
        newSessionId = server.newSession(customer.login);
    }

    public void endSession() {
        server.endSession(sessionId());
    }
}
