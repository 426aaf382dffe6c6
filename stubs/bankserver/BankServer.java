// Stands in for the bank's servers (https://api.bank.example and https://identity.bank.example),
// which do not exist on this host. It listens on the loopback interface only: an HTTPS server
// with the key made at build time (system property bankserver.keyStore, see pom.xml), reached
// through a CONNECT proxy that tunnels only the two hosts the app names. The answers are made
// from the request and a small state seeded at start (BankState), in the app's wire format.
package bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import bankserver.areas.BranchesArea;
import bankserver.areas.ETransfersArea;
import bankserver.areas.LoginArea;
import bankserver.areas.MessagesArea;
import bankserver.areas.PayeesArea;
import bankserver.areas.ProductsArea;
import bankserver.areas.StartupArea;
import bankserver.areas.TransfersArea;

public final class BankServer implements AutoCloseable {

    /** The hosts the app's endpoints name (BuildConfig END_POINT_NAME / END_POINT_IDS_NAME). */
    public static final List<String> HOSTS = Arrays.asList("api.bank.example", "identity.bank.example");

    public static final String SESSION_COOKIE = "ITS_MTS_SESSION_ID";

    private static final String STORE_PASSWORD = "bankserver";

    private final HttpsServer https;
    private final ConnectProxy proxy;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(() -> {
            try {
                r.run();
            } catch (Throwable e) {
                // The server's own failure is reported here, not to the app's crash handler.
                System.err.println("bankserver: " + e);
                e.printStackTrace();
            }
        }, "bankserver");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final java.util.Set<String> plainRoutes = ConcurrentHashMap.newKeySet();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final List<String> unanswered = new CopyOnWriteArrayList<>();
    private final Map<String, String> previousProxy = new HashMap<>();
    public final BankState state;

    private BankServer(BankState state) throws IOException {
        this.state = state;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.setExecutor(executor);
        https.createContext("/", this::handle);
        https.start();
        proxy = new ConnectProxy(loopback, HOSTS, https.getAddress().getPort(), executor);

        new StartupArea().register(this);
        new LoginArea().register(this);
        bankserver.areas.CustomerSettingsArea customerSettings = new bankserver.areas.CustomerSettingsArea();
        new ProductsArea(customerSettings).register(this);
        new TransfersArea().register(this);
        new PayeesArea().register(this);
        new ETransfersArea().register(this);
        new MessagesArea().register(this);
        new BranchesArea().register(this);
        new bankserver.areas.ChequeDepositArea().register(this);
        customerSettings.register(this);
        new bankserver.areas.AccountsArea().register(this);
        new bankserver.areas.CardsArea().register(this);
        new bankserver.areas.OverviewArea().register(this);
        new bankserver.areas.IncomingETransfersArea().register(this);
        new bankserver.areas.TransactionWorkflowArea().register(this);
        new bankserver.areas.IdentityArea().register(this);
        new bankserver.areas.RecoveryArea().register(this);
        new bankserver.areas.RegistrationArea().register(this);
        new bankserver.areas.OperationsArea().register(this);
        new bankserver.areas.DocumentsArea().register(this);
        new bankserver.areas.SettingsArea().register(this);
        new bankserver.areas.CustomisationArea().register(this);
        new bankserver.areas.FavouritesArea().register(this);
        new bankserver.areas.ConsentsArea().register(this);
        new bankserver.areas.WidgetsArea().register(this);
        new bankserver.areas.OpenAccountArea().register(this);
    }

    /** Starts the server with the seeded state. */
    public static BankServer start() throws IOException {
        return new BankServer(BankState.seeded());
    }

    /**
     * Points the JVM's HTTPS connections at the proxy (https.proxyHost/https.proxyPort, read by the
     * default ProxySelector that OkHttp and HttpURLConnection use) until close().
     */
    public BankServer useAsHttpsProxy() {
        for (String key : new String[]{"https.proxyHost", "https.proxyPort"}) {
            previousProxy.put(key, System.getProperty(key));
        }
        System.setProperty("https.proxyHost", proxy.host());
        System.setProperty("https.proxyPort", String.valueOf(proxy.port()));
        return this;
    }

    public String proxyHost() {
        return proxy.host();
    }

    public int proxyPort() {
        return proxy.port();
    }

    /**
     * Adds or replaces the answer for a service path, e.g. "public/login" (any letter case). A path
     * ending in "/*" answers every path under it (the rest is Call.pathParam, e.g. an id).
     */
    public void route(String path, Route route) {
        routes.put(key(path), route);
    }

    /**
     * Adds an answer sent as the route makes it, without the bank's envelope: the identity
     * server's OpenID documents (e.g. ".well-known/openid-configuration").
     */
    public void plainRoute(String path, Route route) {
        route(path, route);
        plainRoutes.add(key(path));
    }

    private Route find(String path, Call call) {
        String key = key(path);
        Route route = routes.get(key);
        int slash = key.lastIndexOf('/');
        if (route == null && slash > 0) {
            route = routes.get(key.substring(0, slash) + "/*");
            if (route != null) {
                String raw = path.startsWith("/") ? path.substring(1) : path;
                call.pathParam = raw.substring(slash + 1);
            }
        }
        return route;
    }

    /** "METHOD path" of each request received, in order. */
    public List<String> received() {
        return new ArrayList<>(received);
    }

    /** Paths asked for that no area answers. */
    public List<String> unanswered() {
        return new ArrayList<>(unanswered);
    }

    String newSession(String login) {
        String id = java.util.UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, login);
        return id;
    }

    void endSession(String id) {
        if (id != null) {
            sessions.remove(id);
        }
    }

    String sessionLogin(String id) {
        return id == null ? null : sessions.get(id);
    }

    private static String key(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.toLowerCase(Locale.ROOT);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        received.add(exchange.getRequestMethod() + " " + path);
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        int status = 200;
        JsonObject answer;
        boolean encrypted = false;
        Call call = null;
        try {
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            // A body the app's network layer encrypted (RequestEncrypted: {"Data": ...}).
            if (body.size() == 1 && body.has("Data") && body.get("Data").isJsonPrimitive()) {
                String plain = Wire.decrypt(body.get("Data").getAsString(), Wire.appKey());
                if (plain != null) {
                    body = JsonParser.parseString(plain).getAsJsonObject();
                    encrypted = true;
                }
            }
            call = new Call(this, exchange, path, body);
            Route route = find(path, call);
            if (route == null) {
                unanswered.add(path);
                throw new BankError(404, "404", "No such service: " + path);
            }
            JsonElement result = route.answer(call);
            answer = plainRoutes.contains(key(path)) ? result.getAsJsonObject() : Wire.ok(result);
            if (call.operationId != null && !plainRoutes.contains(key(path))) {
                answer.addProperty("OperationId", call.operationId);
            }
            if (call.progress != null && !plainRoutes.contains(key(path))) {
                JsonObject progress = new JsonObject();
                progress.addProperty("Status", call.progress);
                answer.add("Progress", progress);
            }
            if (call.message != null && !plainRoutes.contains(key(path))) {
                answer.getAsJsonArray("Messages").add(Wire.obj("Code", "0", "Message", call.message));
            }
        } catch (BankError e) {
            status = e.httpStatus;
            answer = Wire.error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = Wire.error("400", "Bad request: " + e);
        }
        String out = answer.toString();
        if (encrypted) {
            JsonObject wrapped = new JsonObject();
            wrapped.addProperty("Data", Wire.encrypt(out, Wire.appKey()));
            out = wrapped.toString();
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        if (call != null && call.newSessionId != null) {
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + call.newSessionId + "; Path=/; Secure; HttpOnly");
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
        exchange.close();
    }

    private static SSLContext sslContext() throws IOException {
        String file = System.getProperty("bankserver.keyStore");
        if (file == null) {
            throw new IOException("bankserver.keyStore is not set (pom.xml surefire argLine)");
        }
        try (InputStream in = new FileInputStream(file)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, STORE_PASSWORD.toCharArray());
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore, STORE_PASSWORD.toCharArray());
            // The first TLS provider of the JVM: under Robolectric that is Conscrypt, which the app's
            // client side uses too (the JDK's own TLS classes cannot start after Conscrypt is first).
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException("Cannot read " + file, e);
        }
    }

    @Override
    public void close() {
        for (Map.Entry<String, String> entry : previousProxy.entrySet()) {
            if (entry.getValue() == null) {
                System.clearProperty(entry.getKey());
            } else {
                System.setProperty(entry.getKey(), entry.getValue());
            }
        }
        previousProxy.clear();
        proxy.close();
        https.stop(0);
        executor.shutdownNow();
    }
}
