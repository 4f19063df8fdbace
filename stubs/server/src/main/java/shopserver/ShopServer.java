package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Replacement for the shop server that the app talks to (it can't be had here). The app reaches it
 * as its HTTP proxy (http.proxyHost / http.proxyPort), its host names staying as written; calls are
 * routed by path, or by host and path where the two app versions mean different things by one path.
 * https comes through the same proxy port, tunnelled to a TLS listener with the same routes; its
 * certificate (shop.p12, password "shopserver") is the one the tests' trust store holds. The
 * pictures the seed data names are placeholders under shopserver/r/, served at their path.
 */
public class ShopServer {
    public interface Route {
        /** The reply: a JSON value, or raw bytes for a file. */
        Object handle(Request request) throws Exception;
    }

    private final Db db;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;
    private HttpsServer tls;
    private ProxyFront front;

    private ShopServer() {
        db = new Db();
        db.addSeed("seed.json");
        AccountRoutes.register(this);
        OldAccountRoutes.register(this);
        OldShopRoutes.register(this);
        FundsRoutes.register(this);
        BuyingRoutes.register(this);
        UserRoutes.register(this);
        OrderRoutes.register(this);
        LoginRoutes.register(this);
        HomeRoutes.register(this);
        OldTabRoutes.register(this);
    }

    /** Starts a server on the seed data, on a free port of this machine. */
    public static ShopServer start() throws IOException {
        ShopServer shop = new ShopServer();
        shop.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        shop.server.createContext("/", shop::serve);
        shop.server.start();
        shop.tls = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        shop.tls.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        shop.tls.createContext("/", shop::serve);
        shop.tls.start();
        shop.front = new ProxyFront(shop.server.getAddress().getPort(), shop.tls.getAddress().getPort());
        return shop;
    }

    private static SSLContext tlsContext() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shopserver/shop.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "shopserver".toCharArray());
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, "shopserver".toCharArray());
            // the first provider's TLS: under Robolectric that is Conscrypt, whose EC parameters
            // keep the JDK's own TLS from starting
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The proxy port: plain HTTP, and CONNECT for https. */
    public int port() {
        return front.port();
    }

    public void stop() {
        front.stop();
        tls.stop(0);
        server.stop(0);
    }

    public Db db() {
        return db;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public void route(String host, String path, Route route) {
        routes.put(host + path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            Route route = routes.get(request.host + request.path);
            if (route == null) {
                route = routes.get(request.path);
            }
            byte[] picture = route == null ? picture(request.path) : null;
            if (picture != null) {
                reply(exchange, 200, request.path.endsWith(".png") ? "image/png" : "image/jpeg", picture);
                return;
            }
            if (route == null) {
                JsonObject error = new JsonObject();
                error.addProperty("error", "no such path: " + request.path);
                reply(exchange, 404, "application/json;charset=UTF-8", gson.toJson(error).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object result;
            synchronized (db) {
                result = route.handle(request);
            }
            if (result instanceof byte[]) {
                reply(exchange, 200, "application/octet-stream", (byte[]) result);
            } else {
                reply(exchange, 200, "application/json;charset=UTF-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /**
     * The placeholder picture shipped for an image address (resources shopserver/r/..., one solid
     * shape each), on any host; null when there is none.
     */
    private static byte[] picture(String path) throws IOException {
        if (!path.startsWith("/r/") || path.contains("..")) {
            return null;
        }
        try (InputStream in = ShopServer.class.getResourceAsStream("/shopserver" + path)) {
            return in == null ? null : Request.readAll(in);
        }
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
